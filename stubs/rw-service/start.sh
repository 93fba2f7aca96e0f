#!/usr/bin/env bash
# Starts the RW service stand-in (RwServiceStandIn.java beside this file, run by the JDK's source
# launcher) on 127.0.0.1:8082 in the background; the reader's rw.service.host is then
# http://127.0.0.1:8082. Does nothing if the port already answers. Stop it with stop.sh.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${RW_SERVICE_PORT:-8082}
state=${RW_SERVICE_STATE_DIR:-/tmp/cdcreader-rw-service}
. "$here/../host.sh"

if answers "$port"; then echo "rw-service stand-in: already up on 127.0.0.1:$port"; exit 0; fi
mkdir -p "$state"
nohup java -Xmx128m "$here/RwServiceStandIn.java" "$port" > "$state/rw-service.log" 2>&1 < /dev/null &
pid=$!
echo "$pid" > "$state/rw-service.pid"
wait_up "rw-service stand-in" "$port" "$pid" "$state/rw-service.log" 30
