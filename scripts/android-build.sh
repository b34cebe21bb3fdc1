#!/usr/bin/env bash
# Android build steps Maven lacks: puts the classes of each AAR on the class path, links the
# resources with Debian's aapt (R for the app and for every AAR package, resources.ap_), and
# writes Robolectric's test_config.properties. Called by the pom in generate-sources.
# Usage: scripts/android-build.sh <framework-res.apk> [build folder, default target]
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=${2:-target}
rdir=$t/generated-sources/r
mkdir -p $t/classes $t/aar-res "$rdir"
res_args=(); packages=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$t/aar-res/$name
  if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -qq -o "$out/classes.jar" -d $t/classes
    for jar in "$out"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d $t/classes; done
    # Debian's aapt rejects <id name="x"/> in values files.
    [ -d "$out/res" ] && find "$out/res" -name '*.xml' -path '*values*' -exec \
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    touch "$out/.done"
  fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] && res_args+=(-S "$out/res")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets --extra-packages "$extra" -I "$framework" -F $t/resources.ap_ -J "$rdir"
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $t/resources.ap_)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
