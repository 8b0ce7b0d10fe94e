#!/usr/bin/env bash
# Does the Android build's part that Maven lacks: jetifies the AARs still on the support library,
# unpacks every AAR (classes into target/classes, res for aapt), and runs Debian's aapt, which makes R
# for the app and each library package plus the resource package that Robolectric loads.
# Args: target dir, framework-res.apk, class path of the jetifier.
set -euo pipefail
T=$1; FRAMEWORK=$2; JETIFIER_CP=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
X=$T/aar-x
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/robolectric/com/android/tools"
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$X/$name
    [ -f "$dir/.done" ] && continue
    src=$aar
    # an AAR that refers to the support library without holding any of it was built on it
    if unzip -p "$aar" classes.jar > "$T/probe.jar" 2>/dev/null && unzip -p "$T/probe.jar" | grep -a 'android/support/' > /dev/null \
            && ! unzip -l "$T/probe.jar" | grep 'android/support/' > /dev/null; then
        src=$T/aar-x/$name-jetified.aar
        java -cp "$JETIFIER_CP" "$ROOT/build/Jetify.java" "$aar" "$src"
    fi
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$src" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes"
    done
    # aapt v1 rejects <id name=".."/> in values: the same declaration as an item
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    touch "$dir/.done"
done
rm -f "$T/probe.jar"
args=(-S "$ROOT/src/main/res")
pkgs=()
for dir in "$X"/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" "${args[@]}" \
    -A "$ROOT/src/main/assets" -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/app.apk"
cat > "$T/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.fgxmao.zuiju
PROPS
