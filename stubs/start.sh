#!/bin/sh
# Starts MoBilScan in MicroEmulator's window, in the emulated Bluetooth world of stubs/bluecove.emulator.properties
# (stand-in OBD adapters) with the stand-in vendor server of stubs/whitelist.txt, reached through the JVM's HTTP
# proxy setting. Builds first if needed. The vendor server's log is target/vendor.log.
# No display? apt-get install -y xvfb, then: xvfb-run -a stubs/start.sh
cd "$(dirname "$0")/.." || exit 1
VERSION=1.0.0
if [ ! -f target/mobilscan-$VERSION.jar ] || [ ! -f target/mobilscan-$VERSION-stubs.jar ]; then
    mvn -q -B package -DskipTests || exit 1
fi
PORT=${VENDOR_PORT:-8089}
CP=target/mobilscan-$VERSION-stubs.jar:target/lib/microemulator.jar:target/lib/microemu-jsr-75.jar:target/lib/bluecove.jar:target/lib/bluecove-emu.jar
java -cp "$CP" standin.VendorServer "$PORT" stubs/whitelist.txt target/vendor.log &
VENDOR=$!
trap 'kill $VENDOR 2>/dev/null' EXIT INT TERM
sleep 1
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -Dbluecove.connect.timeout=5000 -cp "$CP" \
    standin.Launcher stubs/bluecove.emulator.properties target/mobilscan-$VERSION.jar --quit "$@" ZaldeRa.MoBilScan
