#!/bin/bash
# Unpacks the AndroidX AARs into target/classes, makes R and the resource table with Debian's aapt,
# and makes the stand-in server's self-signed certificate.
set -e
cd "$(dirname "$0")"
T=${1:-target}
mkdir -p $T/classes $T/generated-sources/r
res=(-S src/main/res -S stubs/res)
pkgs=()
for aar in $T/aars/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d.part"; unzip -qo "$aar" -d "$d.part"
        [ -d "$d.part/res" ] && find "$d.part/res" -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
        mv "$d.part" "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' > /dev/null
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J $T/generated-sources/r \
    -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -F $T/twibbonmaker.ap_
if [ ! -f $T/standin.p12 ]; then
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
        -ext SAN=dns:frames.example,dns:cdn.frames.example,dns:config.example,dns:events.example \
        -keystore $T/standin.p12 -storetype PKCS12 -storepass standin -keypass standin
fi
