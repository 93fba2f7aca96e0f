#!/usr/bin/env bash
# Stops the s3rver that start.sh beside this file started (by the pid it wrote) and removes its data.
set -u
here=$(cd "$(dirname "$0")" && pwd)
. "$here/../host.sh"
state=${S3_STATE_DIR:-/tmp/cdcreader-s3}
stop_host "s3" "$state" s3rver.pid 10
