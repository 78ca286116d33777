#!/usr/bin/env bash
# Unpacks the support-library AARs that Maven copied to target/aar, puts their classes on the class
# paths (target/classes, target/test-classes) and runs aapt over the app's and the libraries'
# resources, writing the R classes and target/resources.ap_ for Robolectric.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    echo "android-prepare: aapt and $framework are needed: apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
fi

unpack() { # jar or aar, destination, exclusion pattern
    if command -v unzip >/dev/null; then
        if unzip -Z1 "$1" | grep -q "^$3"; then
            unzip -qo "$1" -d "$2" -x "$3*"
        else
            unzip -qo "$1" -d "$2"
        fi
    else
        (mkdir -p "$2" && cd "$2" && jar xf "$1" && rm -rf "$3")
    fi
}

for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    mkdir -p "$classes"
    for aar in "$target"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        if [ ! -e "$dir/.exploded" ] || [ "$aar" -nt "$dir/.exploded" ]; then
            rm -rf "$dir"
            unpack "$aar" "$dir" "META-INF/"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -e "$jar" ] && unpack "$jar" "$classes" "META-INF/"
            done
            touch "$dir/.exploded"
        fi
    done
done

manifest=$base/src/main/AndroidManifest.xml
out=$target/resources.ap_
if [ -e "$out" ] && [ -z "$(find "$manifest" "$0" "$base/src/main/res" "$base/src/main/assets" "$target/aar/main" -newer "$out" 2>/dev/null | head -1)" ]; then
    exit 0
fi

args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/main/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "${dir%/}/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${args[@]}" \
    -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$out"
