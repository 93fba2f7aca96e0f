#!/usr/bin/env bash
# Sourced by the start.sh and stop.sh of each host under stubs/: the port probe, the wait for a
# started host to answer, and the stop by the pid file that start.sh wrote.

# answers PORT: true once something listens on 127.0.0.1:PORT.
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

# wait_up NAME PORT PID LOG SECONDS [DETAIL]: exits 0 once 127.0.0.1:PORT answers; exits 1, showing
# the end of LOG, if PID ends first or SECONDS pass.
wait_up() {
    local name=$1 port=$2 pid=$3 log=$4 seconds=$5 detail=${6:-}
    for _ in $(seq "$seconds"); do
        if answers "$port"; then echo "$name: up on 127.0.0.1:$port$detail (pid $pid, log $log)"; exit 0; fi
        kill -0 "$pid" 2>/dev/null || { tail -n 30 "$log"; echo "$name: exited while starting"; exit 1; }
        sleep 1
    done
    echo "$name: 127.0.0.1:$port did not answer in $seconds s (log $log)"; exit 1
}

# stop_host NAME STATE PIDFILE SECONDS: stops the process whose pid is in STATE/PIDFILE (SIGTERM, then
# SIGKILL after SECONDS) and removes STATE.
stop_host() {
    local name=$1 state=$2 pidfile=$3 seconds=$4 pid
    if [ -f "$state/$pidfile" ]; then
        pid=$(cat "$state/$pidfile")
        kill "$pid" 2>/dev/null
        for _ in $(seq "$seconds"); do kill -0 "$pid" 2>/dev/null || break; sleep 1; done
        kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
    fi
    rm -rf "$state"
    echo "$name: stopped"
}
