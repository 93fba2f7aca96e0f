#!/usr/bin/env bash
# Starts s3rver (npm package s3rver 3.7.1, installed by package.json beside this file), a small
# S3-compatible server, as the S3 host that the reader's AWS uploader talks to through
# aws.endpoint.url.s3 (http://localhost:9000). Listens on 127.0.0.1:9000 in the background, keeps its
# objects in /tmp/cdcreader-s3/data and creates the bucket cdcreader (bucket.name's default) at start.
# Does nothing if the port already answers. Stop it with stop.sh.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${S3_PORT:-9000}
bucket=${S3_BUCKET:-cdcreader}
state=${S3_STATE_DIR:-/tmp/cdcreader-s3}
. "$here/../host.sh"

if answers "$port"; then echo "s3: already up on 127.0.0.1:$port"; exit 0; fi
[ -f "$here/node_modules/s3rver/bin/s3rver.js" ] \
    || (cd "$here" && npm install --no-package-lock --no-audit --no-fund --loglevel=error)
mkdir -p "$state/data"
nohup node "$here/node_modules/s3rver/bin/s3rver.js" -a 127.0.0.1 -p "$port" -d "$state/data" \
    --configure-bucket "$bucket" > "$state/s3rver.log" 2>&1 < /dev/null &
pid=$!
echo "$pid" > "$state/s3rver.pid"
wait_up "s3" "$port" "$pid" "$state/s3rver.log" 30 ", bucket $bucket"
