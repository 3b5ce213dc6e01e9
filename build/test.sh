#!/bin/bash
# Builds the app and runs its Robolectric tests against the app-server replacement (stubs/server).
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/server/start.sh
trap 'bash stubs/server/stop.sh' EXIT
mvn -B test -Dserver.jvm.args="$(tr '\n' ' ' < target/server/jvm.args)" "$@"
