#!/bin/bash
# Unpacks each AAR of target/aar-files into target/aars/<name>, and its classes.jar
# (and any libs/*.jar inside it) into target/classes. Skips AARs already unpacked.
set -e
target="$1"
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  # aapt v1 knows no <id name=".."/> (newer AARs write ids so): spell them as items.
  [ -d "$dir/res/values" ] && sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
  touch "$dir/.done"
done
