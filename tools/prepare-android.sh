#!/bin/bash
# Build step run by exec-maven-plugin in generate-sources (see pom.xml):
#  1. copies src/main/java to target/src-main, less the files that the pom's exclusion list names
#     (so that neither javac's sourcepath nor the Kotlin compiler sees them);
#  2. unpacks each AAR that maven-dependency-plugin copied to target/aar: classes.jar (and libs/*.jar)
#     into target/classes, res/ and AndroidManifest.xml into target/aar/<name>/;
#  3. runs aapt: com.syrorio.raz.R, the libraries' R classes and target/resources.ap_;
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Usage: prepare-android.sh "<excluded paths, whitespace separated>"
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf $t/src-main
mkdir -p $t/src-main $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
cp -r src/main/java/. $t/src-main/
for f in ${1:-}; do
  [ -e "$t/src-main/$f" ] || { echo "prepare-android: excluded file not found: $f" >&2; exit 1; }
  rm -f "$t/src-main/$f"
done

res_args=()
packages=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d $t/classes 2>/dev/null || [ $? -eq 11 ]; }
    done
    touch "$dir/.unpacked"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

extra=$(IFS=:; echo "${packages[*]}")
# assets go into the resource apk too: Robolectric reads an app's assets (fonts) from there
assets=src/main/assets
[ -d $assets ] || { assets=$t/assets; mkdir -p $assets; }
aapt package -f -m --auto-add-overlay \
  -A $assets \
  -J $t/generated-sources/r \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -I $framework \
  -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/$assets
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.syrorio.raz
EOF
