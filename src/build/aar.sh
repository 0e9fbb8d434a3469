#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): puts the classes of the AARs that Maven copied into
# <build dir>/aars onto the classpath, and runs Debian's aapt over the app's and the AARs' resources to make every
# R class (into <build dir>/src, beside the sources that Maven copied there) and the resource package that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
T=${1:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res" "$T/src"
packages=com.obronia.ba:com.obronia.ol
res=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name/
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d "$T/classes" 
  done
  [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ] || continue
  cp -r "$dir"res "$T/aar-res/$name"
  # Android 10's aapt reads neither <id name=".."/>, nor a format on android: attributes, nor "@id/" before "@+id/"
  find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$T/aar-res/$name")
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -n 1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$FRAMEWORK" --extra-packages "$packages" -J "$T/src" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.dravevan.demo
PROPS
