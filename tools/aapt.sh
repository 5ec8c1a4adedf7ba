#!/usr/bin/env bash
# Build step for the aar libraries that Maven copied to target/aars (the app's) and
# target/test-aars (the tests' too): each classes.jar is unpacked onto the classpath
# (target/classes, or target/test-classes for the tests' own), and one aapt run over the app's
# res/ and every library's res/ writes R for the app and each library package, and
# target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for f in "$t"/test-aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar/$n
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  if [ -e "$t/aars/$n.aar" ]; then
    (cd "$t/classes" && jar xf "$d/classes.jar")
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  else
    (cd "$t/test-classes" && jar xf "$d/classes.jar")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
