#!/usr/bin/env bash
# Writes R.java for the app and for every AAR with resources, and the resource package resources.ap_.
# Arguments: the repository's top folder, the unpacked AARs' folder, the R source folder, the package to write.
set -euo pipefail
top=$1 aars=$2 rdir=$3 apk=$4
args=() pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$rdir" "$(dirname "$apk")"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${args[@]}" -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$apk" --extra-packages "$extra"
# The first commit holds com.obvovia.fifdeg.Manifest; keep that copy.
rm -f "$rdir/com/obvovia/fifdeg/Manifest.java"
