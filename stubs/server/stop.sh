#!/usr/bin/env bash
# Stops the stand-in app server started by stubs/server/start.sh (the pid in target/server/server.pid).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
pidfile="$(cd "$here/../.." && pwd)/target/server/server.pid"
[ -f "$pidfile" ] || { echo "orange server not running"; exit 0; }
pid="$(cat "$pidfile")"
if kill -0 "$pid" 2>/dev/null; then
  kill "$pid"
  for _ in $(seq 1 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
  kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
  echo "orange server stopped (pid $pid)"
else
  echo "orange server not running"
fi
rm -f "$pidfile"
