#!/usr/bin/env bash
# Starts the real Apache Kafka broker (org.apache.kafka:kafka_2.13 4.1.2, fetched from Maven Central
# by pom.xml beside this file) as one KRaft node, broker and controller in one process, on
# 127.0.0.1:9092 (controller on 9093), in the background. Its data lives in a fresh temp dir, formatted
# with a random cluster id. Does nothing if the broker already answers. Stop it with stop.sh.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${KAFKA_PORT:-9092}
state=${KAFKA_STATE_DIR:-/tmp/cdcreader-kafka}
. "$here/../host.sh"

if answers "$port"; then echo "kafka: already up on 127.0.0.1:$port"; exit 0; fi
if [ -f "$state/kafka.pid" ] && kill -0 "$(cat "$state/kafka.pid")" 2>/dev/null; then
    pid=$(cat "$state/kafka.pid")   # started before and still coming up: only wait for it below
else
    [ -f "$here/target/lib/kafka_2.13-4.1.2.jar" ] \
        || mvn -q -B -Dstyle.color=never -f "$here/pom.xml" dependency:copy-dependencies -DincludeScope=runtime -DoutputDirectory="$here/target/lib"
    rm -rf "$state" && mkdir -p "$state"
    cat > "$state/server.properties" <<PROPS
process.roles=broker,controller
node.id=1
controller.quorum.voters=1@127.0.0.1:$((port + 1))
listeners=PLAINTEXT://127.0.0.1:$port,CONTROLLER://127.0.0.1:$((port + 1))
advertised.listeners=PLAINTEXT://127.0.0.1:$port
controller.listener.names=CONTROLLER
inter.broker.listener.name=PLAINTEXT
listener.security.protocol.map=PLAINTEXT:PLAINTEXT,CONTROLLER:PLAINTEXT
log.dirs=$state/data
num.partitions=1
offsets.topic.replication.factor=1
transaction.state.log.replication.factor=1
transaction.state.log.min.isr=1
share.coordinator.state.topic.replication.factor=1
share.coordinator.state.topic.min.isr=1
group.initial.rebalance.delay.ms=0
PROPS
    cp="$here/target/lib/*"
    java -cp "$cp" kafka.tools.StorageTool format -c "$state/server.properties" \
        -t "$(java -cp "$cp" kafka.tools.StorageTool random-uuid)" > "$state/format.log" 2>&1 \
        || { cat "$state/format.log"; exit 1; }
    nohup java -Xmx512m -Dorg.apache.logging.log4j.level=INFO -cp "$cp" kafka.Kafka "$state/server.properties" \
        > "$state/kafka.log" 2>&1 < /dev/null &
    pid=$!
    echo "$pid" > "$state/kafka.pid"
fi
wait_up "kafka" "$port" "$pid" "$state/kafka.log" 90
