#!/usr/bin/env bash
# Stops the Kafka broker that start.sh beside this file started (by the pid it wrote) and removes its data.
set -u
here=$(cd "$(dirname "$0")" && pwd)
. "$here/../host.sh"
state=${KAFKA_STATE_DIR:-/tmp/cdcreader-kafka}
stop_host "kafka" "$state" kafka.pid 30
