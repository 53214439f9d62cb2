#!/usr/bin/env bash
# Puts the AARs' classes on the class path, runs aapt for R and the resource package, and
# writes the build-system file that Robolectric reads.
#   bash tools/android-prepare.sh <basedir> <build directory>
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_DIR=$TARGET/aar
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/aapt"

res_args=(-S "$BASE/src/main/res")
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
packages=()
while read -r line; do
  # e.g.   com.android.support:appcompat-v7:aar:28.0.0:compile:/path/appcompat-v7-28.0.0.aar
  entry=$(echo "$line" | sed 's/ -- .*//' | tr -d ' ')
  IFS=: read -r group artifact type version scope file <<<"$entry"
  [ "$type" = aar ] || continue
  dir=$AAR_DIR/$group.$artifact
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
  fi
  if [ "$scope" = test ]; then out=$TARGET/test-classes; else out=$TARGET/classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  [ "$scope" = test ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [[ " ${packages[*]-} " == *" $pkg "* ]] || packages+=("$pkg")
  fi
done < <(grep ':aar:' "$AAR_DIR/aars.txt")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$TARGET/generated-sources/aapt" \
  -F "$TARGET/app-resources.ap_"
# this R class is kept in the sources as it is (its id is pinned in res/values/public.xml)
rm -f "$TARGET/generated-sources/aapt/com/tencent/bugly/nativecrashreport/R.java"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/app-resources.ap_
android_custom_package=com.zendavel.pa
PROPS
