#!/usr/bin/env bash
# Android build step for plain Maven (no Gradle, no Android SDK). Maven runs it in
# generate-sources (exec-maven-plugin), after maven-dependency-plugin has copied the AARs:
#   <build>/aar/main/*.aar   AARs of scope compile/runtime
#   <build>/aar/test/*.aar   AARs reachable only in test scope (androidx.test:monitor, ...)
#
# It
#   1. unzips each AAR once to <build>/aar/exploded/<group>.<artifact>-<version>/ and
#      extracts its classes.jar (and libs/*.jar) into target/classes, resp.
#      target/test-classes, so that kotlinc, javac and surefire see the AAR classes
#      (Maven puts no .aar on a class path);
#   2. compiles src/main/res together with every AAR's res/ with Debian's aapt (v1)
#      against Debian's framework-res.apk (API 29), into
#        <build>/generated-sources/aapt/**/R.java  (the app's package + every AAR's)
#        <build>/android/resources.apk             (resources.arsc, binary XML, the
#                                                    manifest and src/main/assets: what
#                                                    Robolectric loads, binary resources)
#        <build>/android/R.txt
#      Skipped when nothing changed since the last run.
#
# Usage: tools/android-res.sh <basedir> <build-dir>
# Env:   AAPT (default: aapt), ANDROID_FRAMEWORK_RES (default: Debian's framework-res.apk)
set -euo pipefail

BASEDIR=$(cd "${1:?usage: android-res.sh <basedir> <build-dir>}" && pwd)
BUILD=${2:?usage: android-res.sh <basedir> <build-dir>}
mkdir -p "$BUILD"
BUILD=$(cd "$BUILD" && pwd)
SELF=$BASEDIR/tools/android-res.sh

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/android
EXPLODED=$BUILD/aar/exploded

log() { echo "android-res.sh: $*"; }

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt and $FRAMEWORK_RES;" >&2
  echo "  install them (as root) with: bash .ci/install-android-tools.sh" >&2
  exit 1
fi

unzip_to() { # <zip> <dest dir>
  local rc=0
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2" || rc=$?
    # 11: nothing to extract (an empty jar)
    [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || { echo "unzip $1 failed ($rc)" >&2; exit 1; }
  else
    (cd "$2" && jar xf "$1")
  fi
}

# aapt v1 rejects some forms that aapt2 (Gradle) accepts; rewrite them (in copies):
#   values: <id name="x"/>                            -> <item type="id" name="x"/>
#   values: <attr format="float" name="android:alpha"/> inside a declare-styleable
#                                                      -> <attr name="android:alpha"/>
#   xml:    "@id/x" used before the "@+id/x" that declares it  -> "@+id/x"
aapt1_compat() { # <res dir>
  local f
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E \
      -e 's#<id([[:space:]]+)name="([^"]*)"[[:space:]]*/>#<item type="id"\1name="\2"/>#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="android:#<attr name="android:#g' \
      -e 's#<attr[[:space:]]+name="(android:[^"]*)"[[:space:]]+format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
  for f in "$1"/*/*.xml; do
    case "$f" in "$1"/values*) continue ;; esac
    [ -f "$f" ] || continue
    if grep -q '"@id/' "$f"; then sed -i 's#"@id/#"@+id/#g' "$f"; fi
  done
}

# --- 1. explode the AARs, put their classes on the class path ------------------------
main_aars=()
explode() { # <aar dir> <classes dir> <scope>
  local dir=$1 dest=$2 scope=$3 aar name x jar names=() stamp
  [ -d "$dir" ] || return 0
  for aar in "$dir"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    x=$EXPLODED/$name
    if [ ! -f "$x/.done" ]; then        # name has the version: contents never change
      rm -rf "$x"
      unzip_to "$aar" "$x"
      if [ -d "$x/res" ]; then aapt1_compat "$x/res"; fi
      touch "$x/.done"
    fi
    names+=("$name")
    if [ "$scope" = main ]; then main_aars+=("$x"); fi
  done
  # extract the classes again only when the set of AARs changed (or after a clean)
  stamp=$dest/META-INF/aar-classes.txt
  if [ -f "$stamp" ] && [ "$(printf '%s\n' ${names[@]+"${names[@]}"})" = "$(cat "$stamp")" ]; then
    return 0
  fi
  mkdir -p "$dest/META-INF"
  local n=0
  for name in ${names[@]+"${names[@]}"}; do
    for jar in "$EXPLODED/$name"/classes.jar "$EXPLODED/$name"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip_to "$jar" "$dest"
      n=$((n + 1))
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  printf '%s\n' ${names[@]+"${names[@]}"} > "$stamp"
  log "$n jar(s) of ${#names[@]} AAR(s) in ${dir#"$BUILD"/} extracted into ${dest#"$BUILD"/}"
}
explode "$BUILD/aar/main" "$BUILD/classes" main
explode "$BUILD/aar/test" "$BUILD/test-classes" test

# --- 2. resources ----------------------------------------------------------------------
aar_list=$(printf '%s\n' ${main_aars[@]+"${main_aars[@]}"})
inputs=("$RES" "$MANIFEST" "$SELF")
if [ -d "$ASSETS" ]; then inputs+=("$ASSETS"); fi
if [ -f "$OUT/resources.apk" ] && [ -d "$GEN" ] && [ -f "$OUT/aars.txt" ] \
   && [ "$aar_list" = "$(cat "$OUT/aars.txt")" ] \
   && [ -z "$(find "${inputs[@]}" -newer "$OUT/resources.apk" | head -n 1)" ]; then
  log "resources up to date"
  exit 0
fi

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT"
# the app's own res/ gets the same rewrites, in a copy
cp -R "$RES" "$OUT/res"
aapt1_compat "$OUT/res"

# aapt v1: the first -S wins, later ones are overlays; --auto-add-overlay adds what only
# they define. The app's resources come first, then each AAR's.
res_args=(-S "$OUT/res")
asset_args=()
if [ -d "$ASSETS" ]; then asset_args=(-A "$ASSETS"); fi
pkgs=()
for x in ${main_aars[@]+"${main_aars[@]}"}; do
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_args+=(-S "$x/res")
  fi
  if [ -d "$x/assets" ] && [ -n "$(ls -A "$x/assets")" ]; then
    echo "android-res.sh: warning: assets of $(basename "$x") are not packaged" >&2
  fi
  # every AAR with resources (listed in its R.txt) gets an R class in its own package
  if [ -s "$x/R.txt" ] && [ -f "$x/AndroidManifest.xml" ]; then
    pkg=$(manifest_package "$x/AndroidManifest.xml")
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  fi
done
app_pkg=$(manifest_package "$MANIFEST")
# the project's own packages that use an R of their own name
pkgs+=(lib.self com.bokecc.sdk.mobile.push.example com.bokecc.dwlivedemo)
extra=$(printf '%s\n' ${pkgs[@]+"${pkgs[@]}"} | grep -v -x -F "$app_pkg" | sort -u | paste -s -d: - || true)

log "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for $app_pkg and $(echo "$extra" | tr ':' '\n' | grep -c . || true) AAR package(s)"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.apk"
printf '%s\n' "$aar_list" > "$OUT/aars.txt"
log "wrote $(find "$GEN" -name R.java | wc -l) R.java, ${OUT#"$BASEDIR"/}/resources.apk ($(wc -c < "$OUT/resources.apk") bytes)"
