#!/bin/sh
# Stops the stand-in routers started by start.sh (the snmpsimd whose pid start.sh wrote).
RUN=${ZALTAVEL_ROUTERS_RUN:-/tmp/zaltavel-routers}
PID=$(cat "$RUN/snmpsimd.pid" 2>/dev/null) || exit 0
rm -f "$RUN/snmpsimd.pid"
grep -qs snmpsimd "/proc/$PID/cmdline" || exit 0
kill "$PID" 2>/dev/null || exit 0
for T in $(seq 1 20); do kill -0 "$PID" 2>/dev/null || exit 0; sleep 0.5; done
kill -9 "$PID" 2>/dev/null
exit 0
