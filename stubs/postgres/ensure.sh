#!/usr/bin/env bash
# Makes sure the machine's own PostgreSQL (127.0.0.1:5432, trust auth, user postgres) runs, with what
# Debezium's PostgreSQL connector needs: wal_level=logical and room for replication slots and WAL
# senders. Starts the cluster if it is down; sets a value (ALTER SYSTEM) and restarts only where the
# running server does not have it already, so a second run changes nothing.
set -euo pipefail
cluster_version=$(ls /etc/postgresql | sort -V | tail -n 1)
cluster() { pg_ctlcluster --skip-systemctl-redirect "$cluster_version" main "$1"; }
sql() { psql -h 127.0.0.1 -p 5432 -U postgres -d postgres -XAtq -c "$1"; }
wait_ready() {
    for _ in $(seq 30); do pg_isready -h 127.0.0.1 -p 5432 -q && return 0; sleep 1; done
    echo "postgres: 127.0.0.1:5432 did not answer in 30 s"; exit 1
}

pg_isready -h 127.0.0.1 -p 5432 -q || cluster start
wait_ready
changed=0
[ "$(sql 'SHOW wal_level')" = logical ] || { sql "ALTER SYSTEM SET wal_level = logical"; changed=1; }
for setting in max_replication_slots max_wal_senders; do
    [ "$(sql "SHOW $setting")" -ge 20 ] || { sql "ALTER SYSTEM SET $setting = 20"; changed=1; }
done
if [ $changed = 1 ]; then
    cluster restart
    wait_ready
fi
echo "postgres: up on 127.0.0.1:5432, wal_level=$(sql 'SHOW wal_level')," \
    "max_replication_slots=$(sql 'SHOW max_replication_slots'), max_wal_senders=$(sql 'SHOW max_wal_senders')"
