#!/bin/sh
# Prepares the three Zaltavel databases named in 002_zaltavel/Config.xml (run as root):
#  - starts MariaDB (apt-get install mariadb-server) with lower_case_table_names=1, unless it runs,
#  - creates the MariaDB databases and their user, and loads their schemas (tables are recreated),
#  - makes the Derby database of the Generic data in 002_zaltavel/ anew and loads its schema.
# Running it again leaves empty, working databases.
set -e
SQL=$(cd "$(dirname "$0")" && pwd)
APP=$(dirname "$SQL")
CNF=/etc/mysql/mariadb.conf.d/99-zaltavel.cnf
DATADIR=/var/lib/mysql

# value of attribute $1 in Config.xml
attr() { sed -n "s/.*[[:space:]]$1=\"\([^\"]*\)\".*/\1/p" "$APP/Config.xml" | head -n 1; }

ping_db() { mariadb-admin --connect-timeout=2 ping >/dev/null 2>&1; }
lctn() { mariadb -N -B -e 'SELECT @@lower_case_table_names' 2>/dev/null || echo none; }

start_db() {
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	[ -d "$DATADIR/mysql" ] || mariadb-install-db --user=mysql --skip-test-db --datadir="$DATADIR" >/dev/null
	setsid nohup mysqld_safe --user=mysql >/var/log/zaltavel-mariadb.log 2>&1 < /dev/null &
	i=0
	until ping_db; do
		i=$((i+1)); [ $i -le 60 ] || return 1
		sleep 1
	done
}

stop_db() {
	mariadb-admin shutdown 2>/dev/null || true
	i=0
	while ping_db || [ -e /run/mysqld/mysqld.pid ]; do
		i=$((i+1)); [ $i -le 60 ] || break
		sleep 1
	done
	! ping_db || { echo "MariaDB does not stop: root must reach it over its socket" >&2; exit 1; }
}

# 1. MariaDB with lower_case_table_names=1 (the code spells table names in mixed case)
printf '[mysqld]\nlower_case_table_names = 1\n' > "$CNF"
if ping_db && [ "$(lctn)" != 1 ]; then
	echo "restarting MariaDB with lower_case_table_names=1"
	stop_db
fi
ping_db || start_db || true
if [ "$(lctn)" != 1 ]; then
	# a data folder made without the setting, which the server does not take: make it anew
	echo "reinitialising $DATADIR with lower_case_table_names=1"
	stop_db
	mv "$DATADIR" "$DATADIR.old.$(date +%s)"
	mkdir -p "$DATADIR" && chown mysql:mysql "$DATADIR"
	start_db
fi
[ "$(lctn)" = 1 ] || { echo "MariaDB is not running with lower_case_table_names=1" >&2; exit 1; }

# 2. the MariaDB databases (Generic too, for a Config.xml that puts it on MySql), user, schemas
for X in Generic LinkState Topology; do
	DB=$(attr ${X}DBName); USR=$(attr ${X}DBUserId); PW=$(attr ${X}DBPassword)
	mariadb -e "CREATE DATABASE IF NOT EXISTS \`$DB\`;
		CREATE USER IF NOT EXISTS '$USR'@'localhost' IDENTIFIED BY '$PW';
		CREATE USER IF NOT EXISTS '$USR'@'127.0.0.1' IDENTIFIED BY '$PW';
		ALTER USER '$USR'@'localhost' IDENTIFIED BY '$PW';
		ALTER USER '$USR'@'127.0.0.1' IDENTIFIED BY '$PW';
		GRANT ALL ON \`$DB\`.* TO '$USR'@'localhost';
		GRANT ALL ON \`$DB\`.* TO '$USR'@'127.0.0.1';"
	mariadb "$DB" < "$SQL/$(echo $X | tr 'A-Z' 'a-z')-mariadb.sql"
	echo "MariaDB database $DB ready (user $USR)"
done

# 3. the Derby database of the Generic data, in 002_zaltavel/ (the client's working directory)
DB=$(attr GenericDBName)
V=10.16.1.1
M2=${HOME:-/root}/.m2/repository/org/apache/derby
CP=""
for J in derby derbytools derbyshared; do
	F=$APP/target/lib/$J-$V.jar
	[ -f "$F" ] || F=$M2/$J/$V/$J-$V.jar
	[ -f "$F" ] || mvn -B -q dependency:get -Dartifact=org.apache.derby:$J:$V >/dev/null
	CP=$CP:$F
done
cd "$APP"
rm -rf "$APP/$DB"
OUT=$(printf "connect 'jdbc:derby:%s;create=true';\nrun '%s';\n" "$DB" "$SQL/generic-derby.sql" |
	java -cp "$CP" -Dderby.system.home="$APP" org.apache.derby.tools.ij)
if echo "$OUT" | grep -q 'ERROR'; then echo "$OUT" >&2; exit 1; fi
# the client may run as the owner of 002_zaltavel/, not as root
chown -R "$(stat -c %u:%g "$APP")" "$APP/$DB" "$APP/derby.log" 2>/dev/null || true
echo "Derby database $APP/$DB ready"
