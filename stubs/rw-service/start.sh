#!/usr/bin/env bash
# Starts the RW service stand-in (RwServiceStandIn.java beside this file, run by the JDK's source
# launcher) on 127.0.0.1:8082 in the background; the reader's rw.service.host is then
# http://127.0.0.1:8082. Does nothing if the port already answers. Stop it with stop.sh.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${RW_SERVICE_PORT:-8082}
state=${RW_SERVICE_STATE_DIR:-/tmp/cdcreader-rw-service}
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

if answers "$port"; then echo "rw-service stand-in: already up on 127.0.0.1:$port"; exit 0; fi
mkdir -p "$state"
nohup java -Xmx128m "$here/RwServiceStandIn.java" "$port" > "$state/rw-service.log" 2>&1 < /dev/null &
pid=$!
echo "$pid" > "$state/rw-service.pid"
for _ in $(seq 30); do
    if answers "$port"; then echo "rw-service stand-in: up on 127.0.0.1:$port (pid $pid, log $state/rw-service.log)"; exit 0; fi
    kill -0 "$pid" 2>/dev/null || { cat "$state/rw-service.log"; echo "rw-service stand-in: exited while starting"; exit 1; }
    sleep 1
done
echo "rw-service stand-in: 127.0.0.1:$port did not answer in 30 s (log $state/rw-service.log)"; exit 1
