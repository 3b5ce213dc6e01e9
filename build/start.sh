#!/bin/bash
# The app's start: runs Orange in its host here, Robolectric, against the app-server replacement.
# MyApp is created from the manifest and MainActivity is launched; the visible texts are printed
# and a PNG of the screen is saved to target/screens/main.png.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/server/start.sh
trap 'bash stubs/server/stop.sh' EXIT
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dserver.jvm.args="$(tr '\n' ' ' < target/server/jvm.args)" -Dsurefire.useFile=false \
  -Dsurefire.redirectTestOutputToFile=false "$@"
