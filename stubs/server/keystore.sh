#!/usr/bin/env bash
# Makes the backend stand-in's key store (PKCS12, password "backend"): one self-signed certificate whose names
# are the hosts of the hosts file. The app's tests use the same file as their trust store.
set -euo pipefail
hosts=$1 store=$2
[ -f "$store" ] && [ "$store" -nt "$hosts" ] && exit 0
san=$(awk '$1 !~ /^#/ && NF > 1 {printf "%sdns:%s", (n++ ? "," : ""), $2}' "$hosts")
mkdir -p "$(dirname "$store")" && rm -f "$store"
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend.example \
  -ext "SAN=$san" -keystore "$store" -storetype PKCS12 -storepass backend -keypass backend
