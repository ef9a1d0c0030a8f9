#!/usr/bin/env bash
# Sources, AAR classes and Android resources for a Maven build without Gradle or the Android SDK.
#  0. copies src/main/java, less the files and folders that build-excludes.txt names, to
#     target/main-src, which kotlinc and javac compile;
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has copied
# the AARs to target/aars/main (compile+runtime scope) and target/aars/test (test scope).
#
#  1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes
#     (test-only AARs: target/test-classes), where javac, kotlinc and surefire see them;
#  2. links src/main/res + each AAR's res/ against framework-res.apk (Debian package
#     android-framework-res, API 29) into target/android/resources.ap_, giving the resources
#     named in the committed src/main/java/<app pkg>/R.java the ids written there;
#  3. compiles the AARs' R classes (not the app's: that one is committed) into target/classes;
#  4. writes Robolectric's com/android/tools/test_config.properties.
#
# usage: build-android-res.sh <project basedir> <build dir> [javac] [aapt|aapt2]
#   aapt  (v1, default): ids fixed through a generated values/public.xml; aapt v1 insists that
#         type 0x01 is attr, so a committed type at 0x01 (aapt2 numbering: anim) moves elsewhere.
#   aapt2: ids fixed through --stable-ids; every committed id is kept.
# needs: Debian packages aapt (ships aapt and aapt2), android-framework-res, unzip
set -euo pipefail

BASEDIR=$(cd "${1:?project basedir}" && pwd)
TARGET=${2:?build dir}
JAVAC=${3:-javac}
AAPT=${4:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
OUT=$TARGET/android              # all this script makes, but classes and test_config
AARS=$OUT/aar/main               # one folder per unpacked AAR

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# unpack <dir of .aar copies> <unpack dir> <class output dir>. The copies are removed so that an
# AAR dropped from the pom does not linger (run `mvn clean` after version changes all the same).
unpack() {
  local aar dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$2/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    rm -f "$aar"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$3"; fi
    done
    # AAR values are written for aapt2; aapt v1 rejects <id name=".."/> and format= on android: attrs
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
  done
}

APP_PKG=$(manifest_package "$MANIFEST")
# The committed R classes: one resource table, some ids in hex and some in decimal.
COMMITTED_PKGS="com.dalnevik.tommy com.dalnevik.commons com.vallato.framework"
COMMITTED_R=()
for p in $COMMITTED_PKGS; do COMMITTED_R+=("$BASEDIR/src/main/java/${p//.//}/R.java"); done

# Sources to compile: src/main/java less the path prefixes in build-excludes.txt ('#' starts a comment;
# BUILD_EXCLUDES names another list), and the stand-ins in stubs/.
EXCLUDES=${BUILD_EXCLUDES:-$BASEDIR/build-excludes.txt}
rm -rf "$TARGET/main-src"
mkdir -p "$TARGET/main-src"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' |
  awk 'FNR == NR { sub(/#.*/, ""); gsub(/[ \t]+/, ""); if ($0 != "") ex[++n] = $0; next }
       { for (i = 1; i <= n; i++) if (index($0, ex[i]) == 1) next; print }' "$EXCLUDES" - |
  xargs -r -d '\n' cp --parents -t "$TARGET/main-src")
if [ -d "$BASEDIR/stubs" ]; then
  (cd "$BASEDIR/stubs" && find . -type f \( -name '*.kt' -o -name '*.java' \) | xargs -r -d '\n' cp --parents -t "$TARGET/main-src")
fi

rm -rf "$OUT"
mkdir -p "$OUT/assets" "$OUT/gen" "$TARGET/classes" "$TARGET/test-classes"
unpack "$TARGET/aars/main" "$AARS" "$TARGET/classes"
unpack "$TARGET/aars/test" "$OUT/aar/test" "$TARGET/test-classes"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"   # the "merged" manifest is the app's own

# Resource dirs by priority, app first; library packages get R classes; assets: app wins.
resdirs=("$APP_RES")
# While resources are being written: placeholders in .res-pending/ (untracked), which any real resource overrides.
if [ -d "$BASEDIR/.res-pending" ]; then resdirs+=("$BASEDIR/.res-pending"); fi
pkgs=()
for aar in "$AARS"/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  if [ -d "$aar/res" ]; then resdirs+=("${aar%/}/res"); fi
  if [ -d "$aar/res" ] || [ -s "$aar/R.txt" ]; then pkgs+=("$(manifest_package "$aar/AndroidManifest.xml")"); fi
  if [ -d "$aar/assets" ]; then cp -r "$aar/assets/." "$OUT/assets/"; fi
done
if [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$OUT/assets/"; fi
extra=$(printf '%s\n' "${pkgs[@]}" | { grep -vxF "$APP_PKG" || true; } | sort -u | paste -sd: -)

# link <id file to write: "type name id" lines> [extra aapt args...]
if [ "$(basename "$AAPT")" = aapt2 ]; then
  mkdir -p "$OUT/flat"
  overlays=()                                  # aapt2: the last -R wins, so the app goes last
  for ((i = ${#resdirs[@]} - 1; i >= 0; i--)); do
    "$AAPT" compile --dir "${resdirs[$i]}" -o "$OUT/flat/$i.zip"
    overlays+=(-R "$OUT/flat/$i.zip")
  done
  link() {
    local ids=$1; shift
    "$AAPT" link --auto-add-overlay -I "$FRAMEWORK_RES" --manifest "$OUT/AndroidManifest.xml" \
      "${overlays[@]}" --emit-ids "$ids.raw" "$@"
    sed -E 's#^[^:]+:([^/]+)/(.+) = (0x[0-9a-fA-F]+)$#\1 \2 \3#' "$ids.raw" > "$ids"
  }
else
  res=(); for d in "${resdirs[@]}"; do res+=(-S "$d"); done   # aapt v1: the leftmost -S wins
  link() {
    local ids=$1; shift
    "$AAPT" package -f --auto-add-overlay --no-version-vectors -I "$FRAMEWORK_RES" \
      -M "$OUT/AndroidManifest.xml" "$@" "${res[@]}" -P "$ids.raw"
    sed -n -E 's#.*<public type="([^"]+)" name="([^"]+)" id="([^"]+)".*#\1 \2 \3#p' "$ids.raw" > "$ids"
  }
fi

# Pass 1: link once to learn every resource's real name (R.java turns '.' into '_').
if [ "$(basename "$AAPT")" = aapt2 ]; then link "$OUT/pass1-ids.txt" -o "$OUT/pass1.ap_"; else link "$OUT/pass1-ids.txt"; fi

# The ids to ask for ("type name id"), from the committed R.java; every decision goes to
# id-report.txt. Committed names without a resource are skipped. For aapt v1, which aborts with
# "First type is not attr!" unless type 0x01 is attr or empty, every type gets a fixed type id:
# a committed type at 0x01 other than attr moves to a free type id (same entry numbers), and
# a type the committed R.java lacks gets a free type id.
awk -v report="$OUT/id-report.txt" -v v1="$([ "$(basename "$AAPT")" = aapt2 ] && echo 0 || echo 1)" '
  function hex(s,   i, n) { s = tolower(s); n = 0; for (i = 1; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1; return n }
  function hex2(n) { return substr("0123456789abcdef", int(n / 16) + 1, 1) substr("0123456789abcdef", n % 16 + 1, 1) }
  function free_type(   t) { for (t = 2; t < 256; t++) if (!(t in used)) { used[t] = 1; return t } }
  FNR == NR {                                    # pass-1 ids: every resource, real name
    j = $2; gsub(/[.:]/, "_", j); real[$1 "/" j] = $2
    if (!($1 in first)) { first[$1] = $2; types[++ntypes] = $1 }
    next
  }
  /static[ \t]+(final[ \t]+)?class[ \t]+[A-Za-z_]+/ {  # committed R.java
    match($0, /class[ \t]+[A-Za-z_]+/); type = substr($0, RSTART, RLENGTH); sub(/class[ \t]+/, "", type); next
  }
  type != "styleable" && /int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*(0x[0-9a-fA-F]+|[0-9]+)/ {
    match($0, /int[ \t]+[A-Za-z0-9_]+/); f = substr($0, RSTART, RLENGTH); sub(/int[ \t]+/, "", f)
    if (match($0, /0x[0-9a-fA-F]+/)) id = tolower(substr($0, RSTART, RLENGTH))
    else { match($0, /=[ \t]*[0-9]+/); d = substr($0, RSTART, RLENGTH); gsub(/[^0-9]/, "", d); id = sprintf("0x%08x", d + 0) }
    if (key_seen[type "/" f]++) next
    tid = hex(substr(id, 5, 2)); used[tid] = 1; ctype[type] = tid
    n_c++; c_type[n_c] = type; c_field[n_c] = f; c_id[n_c] = id
  }
  END {
    for (t in ctype) if (v1 && ctype[t] == 1 && t != "attr") { moved[t] = free_type(); newtype[t] = moved[t] } else newtype[t] = ctype[t]
    for (i = 1; i <= n_c; i++) {
      t = c_type[i]; key = t "/" c_field[i]
      if (!(key in real)) { print "missing  " key " " c_id[i] > report; continue }
      id = "0x7f" hex2(newtype[t]) substr(c_id[i], 7, 4)
      print t, real[key], id
      pinned[t] = 1
      if (t in moved) print "moved    " key " " c_id[i] " -> " id > report
      else print "kept     " key " " c_id[i] > report
    }
    for (k = 1; v1 && k <= ntypes; k++) {
      t = types[k]; if (t in pinned) continue
      if (!(t in newtype) || newtype[t] == 1) newtype[t] = free_type()
      print t, first[t], "0x7f" hex2(newtype[t]) "0000"
      print "type     " t " -> 0x7f" hex2(newtype[t]) " (no resource of it in the committed R.java)" > report
    }
  }' "$OUT/pass1-ids.txt" "${COMMITTED_R[@]}" > "$OUT/planned-ids.txt"
grep -E '^(moved|missing) ' "$OUT/id-report.txt" | sed 's/^/committed R.java: /' >&2 || true

# Pass 2 with those ids: the resource apk (for Robolectric) and R.java for every library package.
if [ "$(basename "$AAPT")" = aapt2 ]; then
  awk -v pkg="$APP_PKG" '{ print pkg ":" $1 "/" $2 " = " $3 }' "$OUT/planned-ids.txt" > "$OUT/stable-ids.txt"
  link "$OUT/final-ids.txt" --stable-ids "$OUT/stable-ids.txt" -A "$OUT/assets" \
    --java "$OUT/gen" --extra-packages "$extra" -o "$OUT/resources.ap_"
else
  mkdir -p "$OUT/public/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    awk '{ print "  <public type=\"" $1 "\" name=\"" $2 "\" id=\"" $3 "\" />"
           if ($1 == "id") print "  <item type=\"id\" name=\"" $2 "\" />" }' "$OUT/planned-ids.txt"  # else an @+id one is "not defined"
    echo '</resources>'; } > "$OUT/public/values/public.xml"
  link "$OUT/final-ids.txt" -S "$OUT/public" -A "$OUT/assets" \
    -m -J "$OUT/gen" --extra-packages "$extra" -F "$OUT/resources.ap_"
fi

# Every planned id must have come out as planned.
awk 'FNR == NR { want[$0] = 1; next } { delete want[$0] }
     END { for (w in want) { print "id not kept: " w > "/dev/stderr"; bad = 1 } exit bad }' \
  "$OUT/planned-ids.txt" "$OUT/final-ids.txt"

# The committed R classes stay; compile the libraries' R classes only.
for p in $COMMITTED_PKGS; do rm -f "$OUT/gen/${p//.//}/R.java"; done
find "$OUT/gen" -name R.java > "$OUT/r-sources.txt"
"$JAVAC" -nowarn -encoding UTF-8 -d "$TARGET/classes" @"$OUT/r-sources.txt"

# Robolectric reads this from the test class path.
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
