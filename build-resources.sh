#!/usr/bin/env bash
# Called by pom.xml in generate-sources, after the AARs are copied to target/aar: unpacks them,
# puts their classes on the class paths, compiles all resources with Debian's aapt and tells
# Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/unpacked
for aar in $t/aar/*/*.aar; do
  d=$t/unpacked/$(basename "$aar" .aar)
  out=$t/classes
  case $aar in $t/aar/test/*) out=$t/test-classes ;; esac
  mkdir -p "$d" "$out" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  rm -rf "$out/META-INF"
  [ $out = $t/classes ] || rm -rf "$d/res"
done
rm -rf $t/aar

# aapt2-only syntax in the AARs' resources, rewritten for aapt v1.
find $t/unpacked -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find $t/unpacked -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

res=()
for d in $t/unpacked/*/res; do
  case $d in */com.android.support.*) ;; *) res+=(-S "$d") ;; esac
done
pkgs=$(grep -rhaoE '[a-z][a-z0-9_]*(/[a-z][A-Za-z0-9_]*)*/R[$][a-z]+' --include='*.class' $t/classes \
  | sed 's#/R[$].*##' | sort -u | grep -vx -e android -e com/rallerel/vermaassociates | tr / . | paste -sd:)
mkdir -p $t/generated-sources/aapt $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $t/generated-sources/aapt --extra-packages "$pkgs" -F $t/resources.ap_
# The app keeps its own R.java, whose ids res/values/public.xml pins.
rm $t/generated-sources/aapt/com/rallerel/vermaassociates/R.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" com.rallerel.vermaassociates \
  > $t/test-classes/com/android/tools/test_config.properties
