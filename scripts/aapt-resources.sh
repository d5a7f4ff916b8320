#!/usr/bin/env bash
# Android resource + AAR step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#   usage: aapt-resources.sh <basedir> <build dir> <android-all jar>
# Needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res), unzip, javap.
# Input : <build>/aars/<scope>/*.aar (maven-dependency-plugin copy-dependencies, useSubDirectoryPerScope)
#         <basedir>/src/main/{AndroidManifest.xml,res,assets}
# Output: <build>/classes/...            classes.jar (+ libs/*.jar) of every compile/runtime/provided AAR
#         <build>/test-classes/...       classes of test-only AARs, com/android/tools/test_config.properties
#         <build>/generated-sources/aapt R.java of the app (aapt -J) and of each AAR package (from its R.txt)
#         <build>/robolectric/resources.ap_  binary resources (+assets) for Robolectric's binary mode
set -euo pipefail
export LC_ALL=C
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd); ANDROID_ALL=$3
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
W=$OUT/aapt-work
GEN=$OUT/generated-sources/aapt
APK=$OUT/robolectric/resources.ap_
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# Up to date? (nothing newer than the last run's stamp among the inputs)
if [ -f "$W/stamp" ] && [ -f "$APK" ] && [ -z "$(find "$BASE/pom.xml" "$BASE/scripts" "$MANIFEST" "$BASE/src/main/res" \
      $( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets" ) "$OUT/aars" -newer "$W/stamp" -print -quit)" ]; then
  echo "[aapt] up to date"; exit 0
fi
rm -rf "$W" "$GEN"; mkdir -p "$W/aar" "$GEN" "$OUT/classes" "$OUT/test-classes" "$(dirname "$APK")"

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1. Unpack AARs; merge their classes where Maven's class paths will see them.
RES_DIRS=(); ASSET_DIRS=(); LIBS=()
for scopedir in "$OUT"/aars/*/; do
  scope=$(basename "$scopedir")
  case $scope in test) dest=$OUT/test-classes ;; *) dest=$OUT/classes ;; esac
  for aar in "$scopedir"*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$W/aar/$name
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$dest"; done
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_DIRS+=("$d/res")
    [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && ASSET_DIRS+=("$d/assets")
    LIBS+=("$d")
  done
done
rm -f "$OUT"/classes/META-INF/MANIFEST.MF "$OUT"/classes/module-info.class "$OUT"/test-classes/META-INF/MANIFEST.MF "$OUT"/test-classes/module-info.class
echo "[aapt] ${#LIBS[@]} AARs unpacked, ${#RES_DIRS[@]} with resources"

# 2. Make aapt2-era library XML acceptable to the old aapt (on our copies only).
#    <id name="x"/>                       -> <item type="id" name="x"/>
#    <attr name="android:x" format="..."/> -> <attr name="android:x"/> (a reference may not redefine a format)
#    <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
if [ ${#RES_DIRS[@]} -gt 0 ]; then
  find "${RES_DIRS[@]}" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
    -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
fi
#    <macro name="m">value</macro> (aapt2 only, e.g. material 1.6+): substitute @macro/m everywhere, drop the macros.
if [ ${#RES_DIRS[@]} -gt 0 ] && grep -rqs '<macro ' "${RES_DIRS[@]}"; then
  grep -rhos '<macro name="[^"]*">[^<]*</macro>' "${RES_DIRS[@]}" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#\1\t\2#' > "$W/macros.tsv"
  grep -rlsE '@macro/|<macro ' "${RES_DIRS[@]}" | MACROS="$W/macros.tsv" xargs -r perl -i -e '
    open(M, "<", $ENV{MACROS}) or die; my %m; while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v; }
    local $/; while (my $t = <ARGV>) {
      $t =~ s#[ \t]*<macro name="[^"]*">[^<]*</macro>\n?##g;
      for (1..5) { $t =~ s#\@macro/(\w+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge; }
      print $t; }'
fi
APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=("$BASE/src/main/res")

# 3. Declare every @+id up front: aapt (unlike aapt2) rejects @id/x used before the file that creates it.
mkdir -p "$W/ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${APP_RES[@]}" "${RES_DIRS[@]}" 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$W/ids/values/ids.xml"

# 4. Framework resources newer than Debian's framework-res (API 29): android:lStar (API 31, core 1.7+),
#    @android:color/system_* (API 31, material 1.5+), ... Build a tiny extra "android" package
#    (aapt -x: package id 0x01) that declares them at their real ids, read from android.R.<type> in the
#    android-all jar, and pass it as a second -I. Values are placeholders: at run time Robolectric uses
#    SDK 35's own framework resources, so only the ids matter.
"$AAPT" dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' | sort -u > "$W/fw-res.txt"
find "$MANIFEST" "${APP_RES[@]}" "${RES_DIRS[@]}" -name '*.xml' -exec perl -0777 -ne 's/<!--.*?-->//gs;
    print "attr $1\n" while /name="android:([A-Za-z0-9_]+)"/g;
    print "attr $1\n" while /\sandroid:([A-Za-z0-9_]+)\s*=/g;
    print "attr $1\n" while /\?android:(?:attr\/)?([A-Za-z0-9_]+)/g;
    print "$1 $2\n" while /\@\*?android:([a-z]+)\/([A-Za-z0-9_.]+)/g;' {} + | sort -u > "$W/used-res.txt"
comm -23 "$W/used-res.txt" "$W/fw-res.txt" > "$W/missing-res.txt"
EXTRA_I=()
if [ -s "$W/missing-res.txt" ]; then
  X=$W/fwextra; mkdir -p "$X/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
  { echo '<resources>'
    while read -r type name; do
      [ -f "$W/android-r-$type.txt" ] || javap -cp "$ANDROID_ALL" -constants "android.R\$$type" 2>/dev/null \
        | sed -n 's/.* int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);/\1 \2/p' > "$W/android-r-$type.txt"
      id=$(awk -v a="${name//./_}" '$1==a {print $2}' "$W/android-r-$type.txt")
      if [ -z "$id" ]; then echo "[aapt] warning: android:$type/$name is in neither framework-res nor android.R.$type" >&2; continue; fi
      case $type in
        attr)     printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' "$name" ;;
        color)    printf '  <color name="%s">#00000000</color>\n' "$name" ;;
        dimen)    printf '  <dimen name="%s">0dp</dimen>\n' "$name" ;;
        string)   printf '  <string name="%s">%s</string>\n' "$name" "$name" ;;
        integer)  printf '  <integer name="%s">0</integer>\n' "$name" ;;
        bool)     printf '  <bool name="%s">false</bool>\n' "$name" ;;
        style)    printf '  <style name="%s"/>\n' "$name" ;;
        drawable) printf '  <drawable name="%s">#00000000</drawable>\n' "$name" ;;
        id)       printf '  <item type="id" name="%s"/>\n' "$name" ;;
        *) echo "[aapt] warning: no placeholder for android:$type/$name" >&2; continue ;;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
      echo "[aapt] framework $type android:$name (newer than framework-res API 29) declared as 0x$(printf %08x "$id")" >&2
    done < "$W/missing-res.txt"
    echo '</resources>'; } > "$X/res/values/values.xml"
  "$AAPT" package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/fwextra.apk"
  EXTRA_I=(-I "$X/fwextra.apk")
fi

# 5. Link: app res first (leftmost -S wins), then the generated ids, then every AAR's res as overlays.
S_ARGS=(); for r in "${APP_RES[@]}" "$W/ids" "${RES_DIRS[@]}"; do S_ARGS+=(-S "$r"); done
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS+=(-A "$BASE/src/main/assets")
for a in "${ASSET_DIRS[@]}"; do A_ARGS+=(-A "$a"); done
"$AAPT" package -f --auto-add-overlay -m -J "$GEN" --output-text-symbols "$W" \
  -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" -I "$FW" "${EXTRA_I[@]}" -F "$APK" 2> >(grep -v -e '^ResourceType W' -e 'Package not found for resource #0101' >&2)
APP_PKG=$(pkg_of "$MANIFEST")

# 5b. [com.lanlefen.lanlefen] The AR SDK's own resource module has no AAR, but com/lanlefen/R.java aliases its R,
#     whose entries are stock appcompat + coordinatorlayout resources. Hand step 6 a pseudo-library for it: the
#     union of those two AARs' R.txt (first entry of each name kept), so it gets their fields at the linked ids.
SDK_R=(); for d in "${LIBS[@]}"; do case $(basename "$d") in appcompat-[0-9]*|coordinatorlayout-[0-9]*) SDK_R+=("$d/R.txt") ;; esac; done
if [ ${#SDK_R[@]} -gt 0 ]; then
  mkdir -p "$W/aar/com.lanlefen.lanlefen"
  echo '<manifest package="com.lanlefen.lanlefen"/>' > "$W/aar/com.lanlefen.lanlefen/AndroidManifest.xml"
  awk '!seen[$1" "$2" "$3]++' "${SDK_R[@]}" > "$W/aar/com.lanlefen.lanlefen/R.txt"
  LIBS+=("$W/aar/com.lanlefen.lanlefen")
fi
# (end of 5b)

# 6. R.java for each library package, holding the fields its R.txt names, with the app's final ids
#    (what aapt --extra-packages would do, but small: no 2 MB copy of the whole table per package).
n=0
for d in "${LIBS[@]}"; do
  [ -s "$d/R.txt" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
  f=$GEN/${p//.//}/R.java; [ -f "$f" ] && continue   # two AARs may share a package
  mkdir -p "$(dirname "$f")"; n=$((n+1))
  awk -v pkg="$p" '
    FNR==NR { k=$2" "$3; $1=$2=$3=""; sub(/^ +/,""); v[k]=$0; next }   # app R.txt: kind type name value
    { k=$2" "$3
      if (k in v) val=v[k]; else { missing++; val=($1=="int[]"?"{}":"0") }   # symbol a dependency had at the version the AAR was built against
      lines[$2]=lines[$2] sprintf("    public static %s %s = %s;\n", ($1=="int[]"?"int[]":"int"), $3, val) }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in lines) printf "  public static final class %s {\n%s  }\n", t, lines[t]
          print "}"; if (missing) printf "[aapt] %s: %d R.txt entries not in the linked table (kept as 0 / {})\n", pkg, missing > "/dev/stderr" }
  ' "$W/R.txt" "$d/R.txt" > "$f"
done
echo "[aapt] R.java for $APP_PKG and $n library packages; resource APK $APK"

# 7. Robolectric (binary resources) reads this from the test class path.
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
touch "$W/stamp"
