#!/usr/bin/env bash
# Starts the stand-in for the app's server (stubs/server, see src/orangeserver/Main.java):
# compiles it into target/server/classes, makes a certificate for the app's host names on first
# use (keystore + truststore in target/server/), writes target/server/hosts (every host -> loopback,
# for -Djdk.net.hosts.file) and target/server/jvm.args (the -D options the app's JVM needs), starts
# it in the background (console: target/server/server.log, pid: target/server/server.pid) and
# waits until it answers. HTTPS on 443 and HTTP on 80 (root needed), or HTTPS_PORT / HTTP_PORT, and the
# files (the update package) over HTTPS on 8443, the port that data.json's version url names.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
root="$(cd "$here/../.." && pwd)"
out="$root/target/server"
gson="${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar}"
https_port="${HTTPS_PORT:-443}"
http_port="${HTTP_PORT:-80}"
hosts="app.example samplefinance.example sts.example app.host.example app.newsportal.example app.sample-host.example demo-bucket.example localhost"

if [ -f "$out/server.pid" ] && kill -0 "$(cat "$out/server.pid")" 2>/dev/null; then
  echo "orange server already running (pid $(cat "$out/server.pid"))"
  exit 0
fi
# The server's one library, gson, is fetched through Maven when the local repository lacks it.
if [ ! -f "$gson" ] && [ -z "${GSON_JAR:-}" ]; then
  mvn -B -q -f "$root/pom.xml" dependency:get -Dartifact=com.google.code.gson:gson:2.8.9 -Dtransitive=false
fi
[ -f "$gson" ] || { echo "gson jar not found: $gson (set GSON_JAR)" >&2; exit 1; }
mkdir -p "$out/classes"

stamp="$out/classes/orangeserver/Main.class"
if [ ! -f "$stamp" ] || [ -n "$(find "$here/src" -name '*.java' -newer "$stamp")" ]; then
  javac -encoding UTF-8 -nowarn -d "$out/classes" -cp "$gson" $(find "$here/src" -name '*.java')
fi

# Certificate: made once, kept with its password in target/server/storepass.
if [ ! -f "$out/server.p12" ] || [ ! -f "$out/truststore.jks" ] || [ ! -f "$out/storepass" ]; then
  pass="$(od -An -tx1 -N12 /dev/urandom | tr -d ' \n')"
  san="$(printf 'dns:%s,' $hosts)"
  keytool -genkeypair -alias orange -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=app.example, O=Orange stand-in server" -ext "SAN=${san%,}" \
    -storetype PKCS12 -keystore "$out/server.p12.new" -storepass "$pass" -keypass "$pass" >/dev/null 2>&1
  keytool -exportcert -rfc -alias orange -keystore "$out/server.p12.new" -storepass "$pass" -file "$out/server.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias orange -file "$out/server.crt" -storetype JKS \
    -keystore "$out/truststore.jks.new" -storepass "$pass" >/dev/null 2>&1
  mv -f "$out/server.p12.new" "$out/server.p12"
  mv -f "$out/truststore.jks.new" "$out/truststore.jks"
  printf '%s\n' "$pass" > "$out/storepass"
fi
pass="$(cat "$out/storepass")"

printf '127.0.0.1 %s\n' "$hosts" > "$out/hosts"
printf '%s\n' "-Djdk.net.hosts.file=$out/hosts" "-Djavax.net.ssl.trustStore=$out/truststore.jks" \
  "-Djavax.net.ssl.trustStorePassword=$pass" "-Djavax.net.ssl.trustStoreType=JKS" > "$out/jvm.args"

nohup java -cp "$out/classes:$gson" orangeserver.Main "$here/data.json" "$out/server.p12" "$pass" \
  "$https_port" "$http_port" > "$out/server.log" 2>&1 < /dev/null &
echo $! > "$out/server.pid"

for _ in $(seq 1 100); do
  if ! kill -0 "$(cat "$out/server.pid")" 2>/dev/null; then
    echo "orange server failed to start:" >&2
    cat "$out/server.log" >&2
    exit 1
  fi
  if grep -q '^orange stand-in server:' "$out/server.log" \
     && (exec 3<>"/dev/tcp/127.0.0.1/$https_port") 2>/dev/null \
     && (exec 3<>"/dev/tcp/127.0.0.1/$http_port") 2>/dev/null; then
    if ! command -v curl >/dev/null \
       || curl -sf --cacert "$out/server.crt" --resolve "app.example:$https_port:127.0.0.1" \
            "https://app.example:$https_port/api/v1/configs" >/dev/null; then
      echo "orange server up (pid $(cat "$out/server.pid")); JVM options in $out/jvm.args"
      exit 0
    fi
  fi
  sleep 0.2
done
echo "orange server did not answer in time; see $out/server.log" >&2
exit 1
