#!/bin/bash
# Runs Debian's aapt over the app's resources and every unpacked AAR's: writes R for
# com.parau.videochat and for each AAR package (and androidx.databinding.library) into
# <target>/generated-sources/r, and the resource apk Robolectric reads, <target>/resources.ap_.
set -e
aars="$1"; target="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
args=(-S "$root/src/main/res")
packages=androidx.databinding.library
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$package" ] && packages="$packages:$package"
done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
