#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks each aar and puts its classes.jar into
# target/classes, then runs Debian's aapt over the app's and the libraries' res/ folders to write
# R.java (app package and every library package) and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/libres" "$T/test-classes/com/android/tools"
resdirs=() pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar) d="$T/aars/$name"
  if [ ! -f "$T/classes/.aar-$name" ]; then
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && (cd "$T/classes" && unzip -qo "../../$d/classes.jar")
    case "$name" in refresh-*)
      rm -rf "$T/jetify" && mkdir -p "$T/jetify" && unzip -qo "$d/classes.jar" -d "$T/jetify"
      java -cp "$T/tools/*" build/Jetify.java "$T/jetify" && cp -r "$T/jetify/." "$T/classes/" ;;
    esac
    touch "$T/classes/.aar-$name"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$T/libres/$name" && cp -r "$d/res" "$T/libres/$name"
    # aapt 1 rejects <id name="x"/> in library values.
    grep -rlE '<id name=' "$T/libres/$name" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
    resdirs+=(-S "$T/libres/$name")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -I "$FW" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=ash.fdgb.qgt
PROPS
