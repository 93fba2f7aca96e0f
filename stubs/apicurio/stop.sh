#!/usr/bin/env bash
# Stops the Apicurio Registry stand-in that start.sh beside this file started (by the pid it wrote).
set -u
here=$(cd "$(dirname "$0")" && pwd)
. "$here/../host.sh"
state=${APICURIO_STATE_DIR:-/tmp/cdcreader-apicurio}
stop_host "apicurio stand-in" "$state" registry.pid 10
