#!/usr/bin/env bash
# One command from a clean checkout: builds everything and runs the tests.
#   bash build-tools/build.sh [extra mvn args]
# Installs Debian's aapt and android-framework-res when they are missing (the resource step needs them).
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
if [ ${#need[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -q
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q "${need[@]}"
fi
exec mvn -B "$@" test
