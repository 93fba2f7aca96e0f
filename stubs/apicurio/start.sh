#!/usr/bin/env bash
# Starts the Apicurio Registry stand-in (RegistryStandIn.java beside this file, run by the JDK's source
# launcher) on 127.0.0.1:8081 in the background; the serde's apicurio.registry.url is then
# http://127.0.0.1:8081/apis/registry/v3. Does nothing if the port already answers. Stop it with stop.sh.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${APICURIO_PORT:-8081}
state=${APICURIO_STATE_DIR:-/tmp/cdcreader-apicurio}
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

if answers "$port"; then echo "apicurio stand-in: already up on 127.0.0.1:$port"; exit 0; fi
mkdir -p "$state"
nohup java -Xmx128m "$here/RegistryStandIn.java" "$port" > "$state/registry.log" 2>&1 < /dev/null &
pid=$!
echo "$pid" > "$state/registry.pid"
for _ in $(seq 30); do
    if answers "$port"; then echo "apicurio stand-in: up on 127.0.0.1:$port (pid $pid, log $state/registry.log)"; exit 0; fi
    kill -0 "$pid" 2>/dev/null || { cat "$state/registry.log"; echo "apicurio stand-in: exited while starting"; exit 1; }
    sleep 1
done
echo "apicurio stand-in: 127.0.0.1:$port did not answer in 30 s (log $state/registry.log)"; exit 1
