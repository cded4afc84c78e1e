#!/usr/bin/env bash
# Unpacks each AAR into aar/<groupId.artifactId>/ and its classes.jar (and libs/*.jar) into classes/.
set -euo pipefail
shopt -s nullglob
target=$1
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  rm -rf "$target/aar/$name" && mkdir -p "$target/aar/$name"
  unzip -q -o "$f" -d "$target/aar/$name"
  for j in "$target/aar/$name"/classes.jar "$target/aar/$name"/libs/*.jar; do
    rc=0; unzip -q -o "$j" -d "$target/classes" -x 'META-INF/*' || rc=$?
    [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ]
  done
done
