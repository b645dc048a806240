#!/usr/bin/env bash
# Stages the sources that the build compiles: src/main/java less the paths listed in
# build/staged-out.txt (one path a line, relative to src/main/java; a folder leaves out
# all below it; '#' starts a comment). The list only shrinks as files come into the build.
# Usage: tools/stage-sources.sh <basedir> <build-dir> [<list>] ["<path> ..."]
# With paths (relative to src/main/java), only what lies below them is staged (a part built alone).
set -euo pipefail
BASEDIR=$(cd "${1:?usage: stage-sources.sh <basedir> <build-dir> [list] [paths]}" && pwd)
BUILD=${2:?usage: stage-sources.sh <basedir> <build-dir> [list] [paths]}
LIST=${3:-$BASEDIR/build/staged-out.txt}
ONLY=${4:-}
SRC=$BASEDIR/src/main/java
OUT=$BUILD/staged-src
patterns=$(mktemp)
trap 'rm -f "$patterns"' EXIT
if [ -f "$LIST" ]; then sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's#/$##' -e 's#^#./#' "$LIST" > "$patterns"; fi
roots=(.)
if [ -n "$ONLY" ]; then
  # a part built alone: just these paths, whatever the list says
  roots=(); : > "$patterns"
  for p in $ONLY; do roots+=("./${p%/}"); done
fi
rm -rf "$OUT"
mkdir -p "$OUT"
# tar keeps the files' times, so unchanged sources stay unchanged for the compilers
(cd "$SRC" && tar --anchored -cf - --exclude-from="$patterns" "${roots[@]}") | tar -C "$OUT" -xf -
echo "stage-sources.sh: $(find "$OUT" -type f | wc -l) of $(find "$SRC" -type f | wc -l) source files staged"
