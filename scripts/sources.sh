#!/usr/bin/env bash
# Copies the first commit's sources into target/built-src, leaving out what left-out.txt lists:
# the build compiles that copy (see README, "What stays out of the build").
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/built-src
rm -rf "$out"
mkdir -p "$out"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | LC_ALL=C sort) \
    | LC_ALL=C comm -23 - <(grep -v '^#' left-out.txt | sed '/^[[:space:]]*$/d' | LC_ALL=C sort) \
    | tar -C src/main/java -cf - -T - | tar -C "$out" -xf -
