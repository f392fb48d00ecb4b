#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into $1/aar:
#  - classes.jar (and libs/*.jar, META-INF with its .kotlin_module files too) into $1/classes;
#  - res/ into $1/res/<name>/res, with the package of its manifest in $1/res/<name>/package.
# Two rewrites let Debian's aapt 1 link the library resources: format="…" is dropped from
# declarations of android: attributes, <id name> is written as <item type="id" name>, and forward "@id/" references in layouts become "@+id/".
set -euo pipefail
out=$1
rm -rf "$out/res" "$out/tmp"
mkdir -p "$out/classes" "$out/res" "$out/tmp"
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  t="$out/tmp/$name"
  unzip -q -o "$aar" -d "$t"
  [ -f "$t/classes.jar" ] && unzip -q -o "$t/classes.jar" -d "$out/classes" >/dev/null
  for j in "$t"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes" >/dev/null; done
  if [ -d "$t/res" ] && [ -n "$(ls -A "$t/res")" ]; then
    mkdir -p "$out/res/$name"
    mv "$t/res" "$out/res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/AndroidManifest.xml" | head -1 > "$out/res/$name/package"
    find "$out/res/$name/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' -e 's/<id name=/<item type="id" name=/g' {} +
    find "$out/res/$name/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
rm -rf "$out/tmp"
