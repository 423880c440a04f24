#!/usr/bin/env bash
# Installs PostgreSQL from Debian's package if it is missing, starts it, creates the role and
# database named in src/main/resources/jdbc.properties and loads the schema. Safe to run twice.
set -euo pipefail
cd "$(dirname "$0")/src/main/resources"
prop() { sed -n "s/^jdbc\.$1=//p" jdbc.properties; }
user=$(prop username)
pass=$(prop password)
url=$(prop url)
db=${url##*/}
if ! command -v pg_ctlcluster >/dev/null; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
ver=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
[ -d "/etc/postgresql/$ver/main" ] || pg_createcluster "$ver" main
# A server killed just before this runs can still look alive for a moment: wait until one answers.
for _ in $(seq 30); do
	pg_isready -q && break
	pg_ctlcluster "$ver" main status >/dev/null || pg_ctlcluster "$ver" main start || true
	sleep 1
done
as_postgres() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -tAc "$1"; }
[ -n "$(as_postgres "SELECT 1 FROM pg_roles WHERE rolname = '$user'")" ] ||
	as_postgres "CREATE ROLE $user LOGIN PASSWORD '$pass'"
[ -n "$(as_postgres "SELECT 1 FROM pg_database WHERE datname = '$db'")" ] ||
	as_postgres "CREATE DATABASE $db OWNER $user"
PGPASSWORD=$pass PGOPTIONS="-c client_min_messages=warning" psql -q -h localhost -U "$user" -d "$db" -v ON_ERROR_STOP=1 -f schema.sql
