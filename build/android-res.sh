#!/usr/bin/env bash
# Android resources for a plain Maven build: unpacks the AAR dependencies, puts their classes on the class path,
# compiles the app's and the libraries' resources with Debian's aapt (v1) against framework-res.apk, writes R for
# the app and for every library package, and points Robolectric at the resource table.
# Called by the pom in generate-sources:  android-res.sh BASEDIR TARGET RUNTIME_CP_FILE TEST_CP_FILE FRAMEWORK_RES
set -euo pipefail

base=$1; target=$2; runtime_cp=$3; test_cp=$4; framework=$5
out=$target/android
gen=$target/generated-sources/android

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "android-res.sh: '$tool' is missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-res.sh: $framework is missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$out" "$gen"
mkdir -p "$out/aar" "$out/ids/res/values" "$out/assets" "$gen" "$target/classes" "$target/test-classes" "$target/tmp"

manifest=$base/src/main/AndroidManifest.xml
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)

# 1. AARs, in Maven's class-path order: unpack, and put their classes on the compile or the test class path.
tr ':' '\n' < "$runtime_cp" > "$out/runtime.lst"
n=0
res_args=()
lib_packages=()
while IFS= read -r jar; do
  case "$jar" in *.aar) ;; *) continue ;; esac
  n=$((n + 1))
  name=$(basename "$jar" .aar)
  dir=$out/aar/$(printf '%03d' $n)-$name
  mkdir -p "$dir"
  unzip -qo "$jar" -d "$dir"
  if grep -qxF "$jar" "$out/runtime.lst"; then dest=$target/classes; else dest=$target/test-classes; fi
  for classes in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$classes" ] && unzip -qo "$classes" -d "$dest"
  done
  if [ -d "$dir/res" ]; then
    # aapt2-only syntax in values files, written the aapt v1 way
    find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then cp -rn "$dir/assets/." "$out/assets/" 2>/dev/null || true; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -d "$dir/res" -o -f "$dir/R.txt" ] && lib_packages+=("$pkg")
done < <(tr ':' '\n' < "$test_cp")

# 2. App assets first (the first copy wins), then the libraries' (copied above, without overwriting).
if [ -d "$base/src/main/assets" ]; then
  mv "$out/assets" "$out/assets.lib"
  mkdir -p "$out/assets"
  cp -r "$base/src/main/assets/." "$out/assets/"
  cp -rn "$out/assets.lib/." "$out/assets/" 2>/dev/null || true
  rm -rf "$out/assets.lib"
fi

# 3. Forward @id/ references, which aapt v1 refuses before the @+id/ that declares them.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' "$base/src/main/res" "$out/aar" 2>/dev/null | sed -E 's#"@id/([^"]*)"#\1#' | sort -u |
    while read -r id; do echo "  <item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > "$out/ids/res/values/ids.xml"

# 4. aapt: the app's res first (it wins), then the libraries', then the forward ids.
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -S "$base/src/main/res" "${res_args[@]}" -S "$out/ids/res" \
  -A "$out/assets" \
  -I "$framework" \
  -J "$gen" -F "$out/resources.ap_" \
  --output-text-symbols "$out"

# 5. R for every library package: classes that extend the app's R classes, so their ids are the same.
app_r=$gen/${app_package//.//}/R.java
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$app_r"
kinds=$(sed -n -E 's/^ *public static class ([a-z_]+) \{/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${lib_packages[@]}" | sort -u); do
  [ "$pkg" = "$app_package" ] && continue
  dir=$gen/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends $app_package.R.$k {}"; done
    echo "}"
  } > "$dir/R.java"
  rm -f "$target/classes/${pkg//.//}/R.class" "$target/classes/${pkg//.//}"/R\$*.class
done

# 6. Robolectric reads the resource table and the manifest from here (binary resources mode).
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_package
EOF
