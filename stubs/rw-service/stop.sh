#!/usr/bin/env bash
# Stops the RW service stand-in that start.sh beside this file started (by the pid it wrote).
set -u
state=${RW_SERVICE_STATE_DIR:-/tmp/cdcreader-rw-service}
if [ -f "$state/rw-service.pid" ]; then
    pid=$(cat "$state/rw-service.pid")
    kill "$pid" 2>/dev/null
    for _ in $(seq 10); do kill -0 "$pid" 2>/dev/null || break; sleep 1; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
fi
rm -rf "$state"
echo "rw-service stand-in: stopped"
