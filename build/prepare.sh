#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Arguments: the excluded source files (one a line,
# relative to src/main/java) and the android-all jar that Maven resolved.
#  1. links src/main/java and stubs/ into target/sources, leaving the excluded files out;
#  2. unpacks the AARs that target/aars.txt and target/test-aars.txt list (written in initialize)
#     into target/classes and target/test-classes;
#  3. makes R with aapt2 for the app and each library, and the resource table Robolectric loads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
excluded=$1
android_all=$2
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources
rm -rf "$t/sources" && mkdir -p "$t/sources"
declare -A skip
while read -r f; do [ -n "$f" ] && skip[$f]=1; done <<< "$excluded"
for src in src/main/java stubs; do
    [ -d "$root/$src" ] || continue
    (cd "$root/$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
        [ -n "${skip[$f]:-}" ] && continue
        mkdir -p "$t/sources/$(dirname "$f")"
        ln -s "$root/$src/$f" "$t/sources/$f"
    done
done

# 2. AARs
mkdir -p "$t/aar" "$t/aar-classes" "$t/aar-test-classes" "$t/classes" "$t/test-classes" "$t/res-zips"
unpack() { # list-file destination [names to leave out]
    { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
        [ -n "$aar" ] || continue
        name=$(basename "$aar" .aar)
        [ -n "${3:-}" ] && grep -qxF "$name" "$3" && continue
        d=$t/aar/$name
        if [ ! -d "$d" ]; then
            mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        fi
        if [ ! -f "$d/.unpacked" ]; then
            for jar in "$d"/classes.jar "$d"/libs/*.jar; do
                [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
            done
            touch "$d/.unpacked"
        fi
        echo "$name"
    done
}
unpack "$t/aars.txt" "$t/aar-classes" > "$t/aar-names.txt"
unpack "$t/test-aars.txt" "$t/aar-test-classes" "$t/aar-names.txt" > /dev/null
cp -r "$t/aar-classes/." "$t/classes/"
cp -r "$t/aar-test-classes/." "$t/test-classes/"

# 3. Resources
overlays=()
while read -r name; do
    d=$t/aar/$name
    [ -d "$d/res" ] || continue
    z=$t/res-zips/$name.zip
    [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
done < "$t/aar-names.txt"
rm -f "$t/res-zips/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$t/res-zips/app.zip"
overlays+=(-R "$t/res-zips/app.zip")
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r" "$t/robolectric"
aapt2 link --auto-add-overlay -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
    "${overlays[@]}" --java "$t/generated-sources/r" \
    --output-text-symbols "$t/robolectric/R.txt" -o "$t/robolectric/resources.ap_"

# Each library's own R class: its R.txt symbols with the linked ids.
while read -r name; do
    d=$t/aar/$name
    [ -s "$d/R.txt" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ ! -f "$t/generated-sources/r/${pkg//.//}/R.java" ] || continue
    mkdir -p "$t/generated-sources/r/${pkg//.//}"
    awk -v pkg="$pkg" '
        NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
        { k = $2 " " $3; if (k in val && !(k in seen)) { seen[k] = 1; byType[$2] = byType[$2] sprintf("        public static %s %s = %s;\n", arr[k] ? "int[]" : "int", $3, val[k]) } }
        END {
            print "package " pkg ";\npublic final class R {"
            for (ty in byType) printf "    public static final class %s {\n%s    }\n", ty, byType[ty]
            print "}"
        }' "$t/robolectric/R.txt" "$d/R.txt" > "$t/generated-sources/r/${pkg//.//}/R.java"
done < "$t/aar-names.txt"

# Robolectric: where the manifest, the resources and android-all are.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/robolectric/resources.ap_
android_custom_package=com.ixrotor.stringzz
EOF
echo "org.robolectric\\:android-all\\:15-robolectric-14663667-2=$android_all" > "$t/test-classes/robolectric-deps.properties"
