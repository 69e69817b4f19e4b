#!/bin/bash
# The app's start: the backend stand-in (stubs/server) on its sample data, then the app in
# Robolectric (AppStart), which prints the screens it goes through and writes target/screen.png.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/stub-server
javac -d target/stub-server stubs/server/StubServer.java
java -cp target/stub-server StubServer 0 stubs/server/data > target/stub-server.log &
trap "kill $!" EXIT
until grep -q listening target/stub-server.log 2>/dev/null; do sleep 0.2; done
HOST=$(grep -o 'http://[^ ]*' target/stub-server.log | head -1)
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dedu.host="$HOST"
echo "== requests the stand-in server got:"
tail -n +2 target/stub-server.log
