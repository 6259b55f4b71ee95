#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB and Redis on localhost, and creates the
# database and user the program uses. Safe to run more than once.
set -eu
if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1 \
	|| ! command -v redis-server >/dev/null 2>&1; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update -q
	apt-get install -y -q mariadb-server redis-server
fi

if ! redis-cli -h 127.0.0.1 ping >/dev/null 2>&1; then
	redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --dir /tmp
fi
for i in $(seq 1 30); do redis-cli -h 127.0.0.1 ping >/dev/null 2>&1 && break; sleep 1; done

if ! mysqladmin ping --silent >/dev/null 2>&1; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	[ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
	(mysqld_safe --user=mysql --bind-address=127.0.0.1 >/dev/null 2>&1 &)
fi
for i in $(seq 1 60); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done

mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS weltato DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'weltato'@'localhost' IDENTIFIED BY 'weltato';
CREATE USER IF NOT EXISTS 'weltato'@'127.0.0.1' IDENTIFIED BY 'weltato';
GRANT ALL PRIVILEGES ON weltato.* TO 'weltato'@'localhost';
GRANT ALL PRIVILEGES ON weltato.* TO 'weltato'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
echo "MariaDB and Redis are running on localhost"
