#!/bin/bash
# Does the Android tool chain's part of the build (run by Maven in generate-sources, argument: the
# project folder): explodes the AndroidX AARs, makes the database from src/main/sql, links the
# resources with Debian's aapt into R classes and a resource apk, and tells Robolectric where they are.
set -euo pipefail
base=$1
out=$base/target
rm -rf "$out/exploded" "$out/assets" "$out/generated-sources/r"
mkdir -p "$out/exploded" "$out/assets/db" "$out/generated-sources/r" "$out/classes" \
    "$out/test-classes/com/android/tools"

# Each AAR, and its classes.jar, unpacked in parallel.
for aar in "$out"/aars/*.aar; do
    dir=$out/exploded/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" && if [ -f classes.jar ]; then
        mkdir classes && cd classes && jar xf ../classes.jar; fi) &
done
wait

overlays=()
packages=()
for dir in "$out"/exploded/*; do
    [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$out/classes/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads ids only as <item type="id">.
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        overlays+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

cp -r "$base/src/main/assets/." "$out/assets/"
sqlite3 "$out/assets/db/dbKural.sqlite" < "$base/src/main/sql/thirukkural.sql"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${overlays[@]}" -A "$out/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.jalbeno.thirukkural
EOF
