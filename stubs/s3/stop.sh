#!/usr/bin/env bash
# Stops the s3rver that start.sh beside this file started (by the pid it wrote) and removes its data.
set -u
state=${S3_STATE_DIR:-/tmp/cdcreader-s3}
if [ -f "$state/s3rver.pid" ]; then
    pid=$(cat "$state/s3rver.pid")
    kill "$pid" 2>/dev/null
    for _ in $(seq 10); do kill -0 "$pid" 2>/dev/null || break; sleep 1; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
fi
rm -rf "$state"
echo "s3: stopped"
