#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs Maven resolved onto the class paths, then runs Debian's aapt
# over the app's and the AARs' resources to make R (app and libraries) and the resource APK Robolectric loads.
# $1: the project folder; $2: framework-res.apk to link against; $3: the build folder (default target).
set -euo pipefail
base=$1
framework=$2
t=${3:-$base/target}
aars=$t/aars
rm -rf "$aars" "$t/merged-assets" "$t/generated-sources/r"
mkdir -p "$aars" "$t/merged-assets" "$t/generated-sources/r" "$t/classes" "$t/test-classes" \
    "$t/test-config/com/android/tools"

unjar() { # $1 jar, $2 folder
    unzip -qo "$1" -d "$2"
    rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}

IFS=: read -r -a compile_aars < "$t/aar-compile.txt" || true
IFS=: read -r -a test_aars < "$t/aar-test.txt" || true
res_args=()
packages=()
i=0
for aar in "${compile_aars[@]}"; do
    [ -n "$aar" ] || continue
    i=$((i + 1))
    d=$aars/$i
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$t/classes"
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unjar "$jar" "$t/classes"; done
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/merged-assets/"
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "${test_aars[@]}"; do
    [ -n "$aar" ] || continue
    case ":$(cat "$t/aar-compile.txt"):" in *":$aar:"*) continue ;; esac
    i=$((i + 1))
    d=$aars/$i
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$t/test-classes"
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/merged-assets/"

mkdir -p "$base/stubs/res/values"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" -S "$base/stubs/res" "${res_args[@]}" \
    -A "$t/merged-assets" \
    -I "$framework" \
    -J "$t/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$t/resources.ap_"

cat > "$t/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.tz.tzresource
EOF
