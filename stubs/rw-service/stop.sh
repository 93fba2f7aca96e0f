#!/usr/bin/env bash
# Stops the RW service stand-in that start.sh beside this file started (by the pid it wrote).
set -u
here=$(cd "$(dirname "$0")" && pwd)
. "$here/../host.sh"
state=${RW_SERVICE_STATE_DIR:-/tmp/cdcreader-rw-service}
stop_host "rw-service stand-in" "$state" rw-service.pid 10
