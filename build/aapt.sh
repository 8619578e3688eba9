#!/usr/bin/env bash
# Unpacks the AARs (their classes go on the class path through target/classes), then makes R
# (for the app and for every AAR with resources) and the resource APK that Robolectric reads.
# Usage: build/aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
mkdir -p "$target/gen" "$target/classes"
res=(); pkgs=()
for file in "$target"/aar-files/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)"
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar"; mkdir -p "$aar"
    unzip -q -o "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$extra" -J "$target/gen" -F "$target/resources.ap_"
