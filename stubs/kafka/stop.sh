#!/usr/bin/env bash
# Stops the Kafka broker that start.sh beside this file started (by the pid it wrote) and removes its data.
set -u
state=${KAFKA_STATE_DIR:-/tmp/cdcreader-kafka}
if [ -f "$state/kafka.pid" ]; then
    pid=$(cat "$state/kafka.pid")
    kill "$pid" 2>/dev/null
    for _ in $(seq 30); do kill -0 "$pid" 2>/dev/null || break; sleep 1; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
fi
rm -rf "$state"
echo "kafka: stopped"
