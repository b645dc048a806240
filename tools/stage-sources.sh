#!/usr/bin/env bash
# Stages the sources that the build compiles: src/main/java less the paths listed in
# build/staged-out.txt (one path a line, relative to src/main/java; a folder leaves out
# all below it; '#' starts a comment). The list only shrinks as files come into the build.
# Usage: tools/stage-sources.sh <basedir> <build-dir>
set -euo pipefail
BASEDIR=$(cd "${1:?usage: stage-sources.sh <basedir> <build-dir>}" && pwd)
BUILD=${2:?usage: stage-sources.sh <basedir> <build-dir>}
SRC=$BASEDIR/src/main/java
LIST=$BASEDIR/build/staged-out.txt
OUT=$BUILD/staged-src
patterns=$(mktemp)
trap 'rm -f "$patterns"' EXIT
if [ -f "$LIST" ]; then sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's#/$##' -e 's#^#./#' "$LIST" > "$patterns"; fi
rm -rf "$OUT"
mkdir -p "$OUT"
# tar keeps the files' times, so unchanged sources stay unchanged for the compilers
(cd "$SRC" && tar --anchored --no-wildcards-match-slash -cf - --exclude-from="$patterns" .) | tar -C "$OUT" -xf -
echo "stage-sources.sh: $(find "$OUT" -type f | wc -l) of $(find "$SRC" -type f | wc -l) source files staged"
