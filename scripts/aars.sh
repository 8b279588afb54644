#!/usr/bin/env bash
# Run by Maven in target/: unpacks each AAR that copy-dependencies put in deps/ (classes into
# classes/, Robolectric's androidx.test ones into test-classes/) and compiles the app's and the
# AARs' resources with aapt into gen/ (R classes) and resources.ap_ (what Robolectric reads).
# Arguments: the project directory and framework-res.apk.
set -e
base=$1
rm -rf aars gen; mkdir -p aars gen classes test-classes
res=''; pkgs=''
for a in deps/*.aar; do
  n=$(basename "$a" .aar); mkdir "aars/$n"; unzip -qo "$a" -d "aars/$n"
  out=classes; case $n in androidx.test*) out=test-classes;; esac
  [ ! -f "aars/$n/classes.jar" ] || unzip -qo "aars/$n/classes.jar" -d $out -x 'META-INF/*'
  if [ -d "aars/$n/res" ]; then
    res="$res -S aars/$n/res"
    pkgs="${pkgs:+$pkgs:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aars/$n/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -A "$base/src/main/assets" -I "$2" -J gen --extra-packages "$pkgs" -F resources.ap_
