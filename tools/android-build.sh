#!/usr/bin/env bash
# What the Android Gradle plugin would do, for Maven: unpacks the AARs that maven-dependency-plugin
# copied into target/aar/<main|test> onto the class path, and (main) builds R and the resource
# table with Debian's aapt, plus the file through which Robolectric finds the manifest and table.
set -euo pipefail
kind=$1
target=$2
root=$(cd "$(dirname "$0")/.." && pwd)
classes=$target/classes
[ "$kind" = test ] && classes=$target/test-classes
mkdir -p "$classes"
work=$target/aar/$kind-unpacked
rm -rf "$work"
mkdir -p "$work"
packages=()
res_args=()
for aar in "$target"/aar/"$kind"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # META-INF stays: Kotlin finds top-level functions through its *.kotlin_module files.
        [ -f "$jar" ] && unzip -q -o "$jar" -x META-INF/MANIFEST.MF -d "$classes" 2>/dev/null
    done
    [ "$kind" = main ] || continue
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    if [ -d "$dir/res" ]; then
        # Debian's aapt is v1 at API 29: it knows neither <id name="x"/> nor android:lStar.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' \
            -e '/android:lStar/d' {} +
        res_args+=(-S "$dir/res")
    fi
done
[ "$kind" = main ] || exit 0

gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=app.gwo.shotclean
EOF
