#!/bin/bash
# Makes R (and ButterKnife's R2) from src/main/res and the unpacked AARs with Debian's aapt,
# puts the AARs' classes on the class path and writes Robolectric's test config.
set -e
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"; GEN="$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$GEN"
RES=(); PKGS=()
for a in "$T"/aars/*.aar; do d="${a%.aar}"; [ -d "$d" ] || unzip -qo "$a" -d "$d"; done
for d in "$T"/aars/*/; do
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*')
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && unzip -qo "$j" -x 'META-INF/*'); done
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && PKGS+=("$p")
done
python3 "$B/build/jetify.py" $(ls -d "$T"/classes/*/ | grep -v '/android/$\|/androidx/$')
OWN=com.draveno.common:com.draveno.main:com.draveno.detail:com.draveno.homework:com.draveno.inside:com.draveno.shop:com.draveno.education
EXTRA=$(IFS=:; echo "${PKGS[*]}"):$OWN
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m -J "$GEN" -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -F "$T/resources.ap_"
for p in detail homework inside main shop; do
  d="$GEN/com/draveno/$p"; sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.jalnetia.edu
P
