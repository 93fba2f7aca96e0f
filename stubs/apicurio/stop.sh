#!/usr/bin/env bash
# Stops the Apicurio Registry stand-in that start.sh beside this file started (by the pid it wrote).
set -u
state=${APICURIO_STATE_DIR:-/tmp/cdcreader-apicurio}
if [ -f "$state/registry.pid" ]; then
    pid=$(cat "$state/registry.pid")
    kill "$pid" 2>/dev/null
    for _ in $(seq 10); do kill -0 "$pid" 2>/dev/null || break; sleep 1; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
fi
rm -rf "$state"
echo "apicurio stand-in: stopped"
