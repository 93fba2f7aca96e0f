#!/usr/bin/env bash
# Starts the Apicurio Registry stand-in (RegistryStandIn.java beside this file, run by the JDK's source
# launcher) on 127.0.0.1:8081 in the background; the serde's apicurio.registry.url is then
# http://127.0.0.1:8081/apis/registry/v3. Does nothing if the port already answers. Stop it with stop.sh.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${APICURIO_PORT:-8081}
state=${APICURIO_STATE_DIR:-/tmp/cdcreader-apicurio}
. "$here/../host.sh"

if answers "$port"; then echo "apicurio stand-in: already up on 127.0.0.1:$port"; exit 0; fi
mkdir -p "$state"
nohup java -Xmx128m "$here/RegistryStandIn.java" "$port" > "$state/registry.log" 2>&1 < /dev/null &
pid=$!
echo "$pid" > "$state/registry.pid"
wait_up "apicurio stand-in" "$port" "$pid" "$state/registry.log" 30
