#!/usr/bin/env bash
# Links the app's resources with every unpacked AAR's (Debian's aapt), puts each AAR's
# classes.jar on the class path and writes Robolectric's test_config.properties.
# $1: the build directory, where maven-dependency-plugin copied the AARs into aar-files/.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aars
for aar in "$out"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "$aars/$name" ] || { mkdir -p "$aars/$name" && unzip -qo "$aar" -d "$aars/$name"; }
done
classes=$out/classes
mkdir -p "$classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
    dir=${dir%/}
    # the library's classes join the app's output folder, which every class path holds
    [ -f "$dir/classes.jar" ] && (cd "$classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*')
    # this aapt takes no <id name=.../>: write those as <item type="id" .../>
    if [ -d "$dir/res/values" ]; then
        sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values/*.xml
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$out/generated-sources/r" \
    -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.daltabex.vehicleownerinfo
PROPS
