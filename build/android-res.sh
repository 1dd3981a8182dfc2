#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AAR libraries are copied into target/aars:
# unpacks them, puts their classes on the class path (target/classes), packages the app's and the libraries'
# resources with aapt into target/resources.ap_, writes R for the app and every library package,
# and tells Robolectric where the packaged resources, manifest and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd); t=target
mkdir -p $t/classes $t/generated-sources/r $t/assets $t/classes/com/android/tools
res=(-S src/main/res); pkgs=()
for a in $t/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." $t/assets/
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A $t/assets -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/$t/assets
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.dramebex.lcp.messenger
PROPS
