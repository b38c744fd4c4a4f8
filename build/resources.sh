#!/usr/bin/env bash
# Maven build step (antrun, generate-sources): unpacks the AARs that copy-dependencies put under
# target/aars, makes R and the resources apk with Debian's aapt, and writes Robolectric's
# test_config.properties. Usage: resources.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=()
for aar in "$target"/aars/main/*/*.aar "$target"/aars/test/*/*.aar; do
    dir=${aar%.aar}
    name=$(basename "$dir")
    out=$target/classes
    if [[ $aar == "$target/aars/test/"* ]]; then
        # Robolectric's own test-scope AARs go to the test classes only.
        [ -d "$target/aars/main/$name-aar" ] && continue
        out=$target/test-classes
    fi
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ "$out" = "$target/classes" ]; then
        # aapt 1 does not know aapt2's <id name="x"/> shorthand.
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
        res+=(-S "$dir/res")
    fi
    if [ "$out" = "$target/classes" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -A "$base/src/main/assets" \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.alpha.mods.dragons.advanced
PROPS
