#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (the test
# AARs' to target/test-classes), their resources through Debian's aapt with the app's, which
# writes R for every package and the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T="$PWD/target"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=""
PKGS=""
for AAR in "$T"/aars/*.aar; do
    D="${AAR%.aar}"
    rm -rf "$D" && mkdir -p "$D" && unzip -qo "$AAR" -d "$D"
    case "$(basename "$D")" in
        monitor|espresso-idling-resource) unzip -qo "$D/classes.jar" -d "$T/test-classes"; continue ;;
    esac
    [ -f "$D/classes.jar" ] && unzip -qo "$D/classes.jar" -d "$T/classes"
    [ -d "$D/res" ] && RES="$RES -S $D/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$D/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" -J "$T/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=equalizer.eq.bass.booster.equalizer
PROPS
