#!/usr/bin/env bash
# Android's resource step, run by Maven (exec-maven-plugin) in generate-sources: unpacks each AAR
# that maven-dependency-plugin copied to target/aar, puts its classes into target/classes, and runs
# Debian's aapt over the app's resources and theirs. It writes the R classes to
# target/generated-sources/r and the resource apk that Robolectric loads to target/app.apk.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/r
mkdir -p generated-sources/r classes
res=() packages=()
for aar in aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir/res"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    # aapt v1 knows <item type="id"> but not the newer <id> tag.
    grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F app.apk
