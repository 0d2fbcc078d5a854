#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# compiles the app's and their resources with Debian's aapt into target/app.apk and R.java.
set -e
cd "$(dirname "$0")"
T=target
res=(-S src/main/res)
pkgs=()
for aar in $T/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    if [ -f "$d/R.txt" ]; then
        [ -d "$d/res" ] && res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
# aapt 10 reads neither of these newer forms.
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -E \
    's#<id name=#<item type="id" name=#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
# android:lStar (API 31) is missing from the API 29 framework that aapt links against.
mkdir -p $T/lstar/res/values $T/r
echo '<manifest package="android"/>' > $T/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x0101064a"/></resources>' \
    > $T/lstar/res/values/public.xml
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar.apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I $T/lstar.apk -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/app.apk \
    2> $T/aapt.log || { cat $T/aapt.log; exit 1; }
