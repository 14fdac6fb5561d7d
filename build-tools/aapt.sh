#!/usr/bin/env bash
# Compile the app's + all AARs' resources with Debian's aapt (v1).
# usage: aapt.sh <src/main dir (manifest + res)> <build dir> <exploded aar root> <android-all jar>
#   outputs (under <build dir>): generated-sources/r/**/R.java, res.apk, aar-res/, android-ext/
set -euo pipefail
MAIN=$(realpath "$1"); T=$(mkdir -p "$2" && realpath "$2"); AARS=$(realpath "$3"); ANDROID_ALL=$(realpath "$4")
TOOLS=$(dirname "$(realpath "$0")")
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "aapt/framework-res missing: run apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T"

# 1. library res, rewritten for aapt v1
rm -rf "$T/aar-res"
java "$TOOLS/ResPrep.java" normalize "$AARS" "$T/aar-res" "$MAIN/res"

# 2. a tiny "android" package holding API 30-35 framework resources (real ids) that API-29 framework-res lacks
if [ ! -f "$T/android-ext/ext.apk" ] || [ "$ANDROID_ALL" -nt "$T/android-ext/ext.apk" ]; then
  rm -rf "$T/android-ext"; mkdir -p "$T/android-ext"
  aapt dump resources "$FW" 2>/dev/null | grep -oE 'android:[a-z]+/[A-Za-z0-9_.]+' | sort -u > "$T/android-ext/api29-names.txt"
  java "$TOOLS/ResPrep.java" ext "$ANDROID_ALL" "$T/android-ext/api29-names.txt" "$T/android-ext"
  aapt package -f -x -M "$T/android-ext/AndroidManifest.xml" -S "$T/android-ext/res" -F "$T/android-ext/ext.apk"
fi

# 3. app res first (wins), then libraries (res-dirs.txt lists the app's normalized copy first)
S=()
while read -r d; do S+=(-S "$d"); done < "$T/aar-res/res-dirs.txt"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" "${S[@]}" \
  -I "$FW" -I "$T/android-ext/ext.apk" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T" \
  --min-sdk-version 24 --target-sdk-version 35 \
  -F "$T/res.apk" 2> >(grep -v -E 'ResourceType W|Package not found for resource #010' >&2)
# 4. library R classes (only their own symbols, final ids of this app)
APP_PKG=$(grep -o 'package="[^"]*"' "$MAIN/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
java "$TOOLS/ResPrep.java" rgen "$T/R.txt" "$AARS" "$T/generated-sources/r" "$APP_PKG"
echo "aapt: $(find "$T/generated-sources/r" -name R.java | wc -l) R.java files, $(stat -c %s "$T/res.apk") bytes res.apk"
