#!/bin/sh
# Installs, configures and (re)starts the MariaDB server, then loads the schema and the dw login.
set -e
cd "$(dirname "$0")"
if ! dpkg -s mariadb-server mariadb-client >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server mariadb-client
fi
cat > /etc/mysql/mariadb.conf.d/99-dw.cnf <<'CNF'
[mysqld]
log-bin
binlog-format=statement
init_connect='INSERT INTO dw.accesslog VALUES(CONNECTION_ID(), CURRENT_USER())'
CNF
service mariadb restart
mysql < src/main/resources/schema.sql
mysql -e "CREATE USER IF NOT EXISTS dw@localhost IDENTIFIED BY 'dw';
GRANT ALL ON dw.* TO dw@localhost;
GRANT BINLOG MONITOR, REPLICATION SLAVE ON *.* TO dw@localhost;"
