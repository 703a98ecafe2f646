#!/usr/bin/env bash
# Links the app's resources with the libraries' by Debian's aapt: writes R for every package that
# the code names, target/resources.ap_ and the test_config.properties that lets Robolectric find
# them. Also unpacks each AAR's classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# R packages that the project's code imports beside its own (com.fenvevia.karaoke).
packages=(com.fenvevia.byd_music_false_skin com.fenvevia.musicview com.fenvevia.widget com.fenvevia.animation
          com.fenvevia.viewsup com.lordaren.ktv.mv com.lordaren.ktv.buildaar zenvivik.compat)
mkdir -p "$T/aar-res" "$T/classes" "$T/generated-sources/r"
libres=()
for aar in "$T"/aars/*.aar; do
    d="$T/aar-res/$(basename "$aar" .aar)"
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d" && mkdir -p "$d"
        unzip -q -o "$aar" -d "$d" 'res/*' AndroidManifest.xml classes.jar 2>/dev/null || true
        # The smart refresh libraries still name the support library: map them to AndroidX.
        case "$d" in
            */refresh-*) java -cp "$T/asm/asm.jar:$T/asm/asm-commons.jar" scripts/Jetify.java "$d/classes.jar" "$d/jetified.jar" \
                && mv "$d/jetified.jar" "$d/classes.jar" ;;
        esac
        # Of META-INF only the Kotlin module files, through which kotlinc finds top-level functions.
        [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' >/dev/null \
            && unzip -qq -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" >/dev/null 2>&1 || true
        # aapt 1 reads no <id name="x"/> in values files, no format on a framework attr, and no
        # @id/x that a layout declares further down.
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
        touch "$d/.done"
    fi
    [ -d "$d/res" ] && libres+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
    "${assets[@]}" -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.fenvevia.karaoke
PROPS
