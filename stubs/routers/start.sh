#!/bin/sh
# Stand-in for the OSPF routers the program interrogates: starts Debian's snmpsimd (apt-get install snmpsim)
# serving one data file per router, router 127.0.0.1N on 127.0.0.1N:161, community public (see README.md).
# Runs in the background, waits until every router answers an SNMP get; exits non-zero if one does not.
# Run as root (port 161); ZALTAVEL_ROUTERS_RUN sets the run folder (default /tmp/zaltavel-routers).
HERE=$(cd "$(dirname "$0")" && pwd)
RUN=${ZALTAVEL_ROUTERS_RUN:-/tmp/zaltavel-routers}
ROUTERS="127.0.0.11 127.0.0.12 127.0.0.13 127.0.0.14 127.0.0.15"
"$HERE/stop.sh"
rm -rf "$RUN/data" "$RUN/cache"
mkdir -p "$RUN/data/public" "$RUN/cache"
N=0; ENDPOINTS=""
for R in $ROUTERS; do
    cp "$HERE/$R.snmprec" "$RUN/data/public/1.3.6.1.6.1.1.$N.snmprec"
    ENDPOINTS="$ENDPOINTS --agent-udpv4-endpoint=$R:161"
    N=$((N+1))
done
chmod -R a+rX "$RUN"
chown nobody:nogroup "$RUN/cache"
/usr/bin/snmpsimd --v2c-arch --data-dir="$RUN/data" --cache-dir="$RUN/cache" $ENDPOINTS \
    --process-user=nobody --process-group=nogroup >"$RUN/snmpsimd.log" 2>&1 &
echo $! >"$RUN/snmpsimd.pid"
for T in $(seq 1 30); do
    if /usr/bin/python3 - $ROUTERS <<'PY'
import sys
from pysnmp.hlapi import *
for r in sys.argv[1:]:
    e, s, i, v = next(getCmd(SnmpEngine(), CommunityData('public', mpModel=0), UdpTransportTarget((r, 161), timeout=1, retries=0),
                             ContextData(), ObjectType(ObjectIdentity('1.3.6.1.2.1.1.1.0'))))
    if e or s: sys.exit(1)
PY
    then echo "routers up: $ROUTERS"; exit 0; fi
    kill -0 "$(cat "$RUN/snmpsimd.pid")" 2>/dev/null || break
    sleep 1
done
echo "routers did not answer; see $RUN/snmpsimd.log" >&2
"$HERE/stop.sh"
exit 1
