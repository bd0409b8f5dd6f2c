#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars, makes them fit aapt1 and runs aapt (R classes, resources.ap_).
set -e
cd "$(dirname "$0")/.."
T=$PWD/target A=$T/aar
rm -rf "$A" "$T/generated-sources/r"; mkdir -p "$A" "$T/classes" "$T/test-aar/com/android/tools" "$T/generated-sources/r"
S= P=
for f in "$T"/aars/*.aar; do
  d=$A/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  case $d in */monitor-*|*/espresso-idling-resource-*) c=$T/test-aar;; *) c=$T/classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$c"; done
  [ $c = "$T/classes" ] || continue
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] || continue
  S="$S -S $d/res"
  for v in "$d"/res/values*/*.xml; do
    [ -f "$v" ] || continue
    sed -i -e 's/<id name=\("[^"]*"\)[^>]*\/>/<item type="id" name=\1\/>/g' \
      -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' "$v"
    awk '/<declare-styleable/{i=1; delete a} /<\/declare-styleable/{i=0} i && /<attr [^>]*\/>/{n=$0; sub(/.*name="/,"",n); sub(/".*/,"",n); if (n in a) next; a[n]=1} 1' "$v" > "$v.t" && mv "$v.t" "$v"
  done
  for l in "$d"/res/layout*/*.xml; do [ -f "$l" ] && sed -i 's/"@id\//"@+id\//g' "$l"; done
done
[ -d src/main/assets ] && S="$S -A src/main/assets"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $S \
  -J "$T/generated-sources/r" --extra-packages "$(echo "${P#:}" | tr : '\n' | sort -u | paste -sd:)" -F "$T/resources.ap_"
rm -f "$T/generated-sources/r/com/selvevel/imageenhancer/R.java"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selvevel.imageenhancer\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-aar/com/android/tools/test_config.properties"
