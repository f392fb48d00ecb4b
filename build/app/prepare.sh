#!/usr/bin/env bash
# Prepares what the compilers and Robolectric read, from the project's root ($1) into target ($2):
#  - $2/src: src/main/java less the files that build/excluded-sources.txt lists (one path a line,
#    relative to src/main/java; # starts a comment);
#  - R.java of the app and of each library (aapt, with the libraries' res unpacked by build/libs)
#    and $2/app.ap_, the resource apk that Robolectric reads in its binary mode;
#  - com/android/tools/test_config.properties on the test class path.
set -euo pipefail
root=$1
out=$2
libres="$root/build/libs/target/res"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$out/src" "$out/generated-sources/r"
mkdir -p "$out/src" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$out/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$root/build/excluded-sources.txt" | sort -u > "$out/excluded.txt"
comm -23 "$out/all-sources.txt" "$out/excluded.txt" > "$out/included.txt"
tar -C "$root/src/main/java" -cf - -T "$out/included.txt" | tar -C "$out/src" -xf -

args=()
pkgs=()
for d in "$libres"/*/; do
  args+=(-S "$d/res")
  p=$(cat "$d/package")
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/app.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=ru.dravalia.writebyvoice
PROPS
