#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here (run by exec-maven-plugin in generate-sources,
# and by tools/check.sh):
#  1. puts the classes of every AAR dependency on the class path (target/classes, test-only AARs in target/test-classes);
#  2. compiles src/main/res with the AARs' res using Debian's aapt2 against Debian's API-29 framework-res.apk,
#     writes R for the app's R packages and for each library package, and the resource apk that Robolectric reads;
#  3. copies src/main/java, and src/test/java with the backend and Play services stand-ins (stubs/backend/java,
#     stubs/playservices/java), without the parts not yet built (pom.xml <not.yet.built>) to
#     target/app-src and target/test-src;
#  4. generates the kotlinx.android.synthetic accessors from the layouts (tools/kae-stubs.py).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
APP_PACKAGE=com.eltetix.app
# The R packages the code imports (one merged table: every package gets the same ids).
EXTRA_PACKAGES=com.melnemex:com.melnemex.core.resources:com.melnemex.core.ds:com.melnemex.core.data:com.melnemex.core.payments:com.melnemex.core.session:com.melnemex.works:com.melnemex.fit:com.melnemex.beauty:com.melnemex.relax:com.melnemex.laundry:com.melnemex.feature.selecthub:com.melnemex.feature.turnscheduled:com.melnemex.feature.turndetail:com.melnemex.feature.detail:com.melnemex.feature.verticalnotavailable:com.melnemex.feature.access:com.melnemex.library.onboarding:com.melnemex.library.coupon:com.melnemex.library.libfaqs
MAX_RES_VERSION=29

mkdir -p $T/android/aar $T/android/flat $T/generated-sources/r $T/generated-sources/kae \
  $T/generated-test-resources/robolectric/com/android/tools

# 1. AAR classes and res (cached per AAR file).
unpack() { # $1 aar, $2 classes dir
  local aar=$1 name; name=$(basename "$aar" .aar)
  local dir=$T/android/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      local keep=() d v
      for d in "$dir"/res/*/; do
        [ -d "$d" ] || continue
        v=$(basename "$d" | grep -oE -- '-v[0-9]+' | tail -1 | tr -d -- '-v' || true)
        [ -n "$v" ] && [ "$v" -gt $MAX_RES_VERSION ] && continue
        keep+=("$d")
      done
      mkdir -p "$dir/res-kept"
      for d in "${keep[@]}"; do cp -r "$d" "$dir/res-kept/"; done
      if [ ${#keep[@]} -gt 0 ]; then aapt2 compile --dir "$dir/res-kept" -o "$T/android/flat/$name.zip"; fi
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$2" 2>/dev/null || true
  done
}
# The class directories are made anew each run, so no class of an earlier build (or of a part since left out) stays.
rm -rf $T/classes $T/test-classes; mkdir -p $T/classes $T/test-classes
LIBRES=()
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/all/*.aar; do
  [ -e "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done
for aar in $T/aars/main/*.aar; do
  n=$(basename "$aar" .aar); [ -f "$T/android/flat/$n.zip" ] && LIBRES+=(-R "$T/android/flat/$n.zip")
done

# 2. App res + link.
rm -f $T/android/app-res.zip
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o $T/android/app-res.zip
fi
APPRES=(); [ -f $T/android/app-res.zip ] && APPRES=(-R $T/android/app-res.zip)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${LIBRES[@]}" "${APPRES[@]}" --custom-package $APP_PACKAGE --extra-packages $EXTRA_PACKAGES \
  --java $T/generated-sources/r --output-text-symbols $T/android/R.txt -o $T/android/resources.ap_
python3 tools/lib-r.py $T/android/R.txt $T/android/aar $T/generated-sources/r $APP_PACKAGE:$EXTRA_PACKAGES
cat > $T/generated-test-resources/robolectric/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(realpath $T)/android/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF


# 3. Sources (and their tests) of the parts already in the build.
rm -rf $T/app-src $T/test-src; mkdir -p $T/app-src $T/test-src
python3 - "${NOT_YET_BUILT:-}" <<'PY'
import os, sys, shutil
excl = [l.strip().rstrip('/') for l in sys.argv[1].splitlines() if l.strip() and not l.strip().startswith('#')]
out = os.environ.get('BUILD_DIR', 'target')
for src, dst in (('src/main/java', out + '/app-src'), ('src/test/java', out + '/test-src'),
                 ('stubs/backend/java', out + '/test-src'), ('stubs/playservices/java', out + '/test-src')):
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        for f in files:
            p = os.path.normpath(os.path.join(rel, f))
            if any(p == e or p.startswith(e + '/') for e in excl):
                continue
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            os.link(os.path.join(root, f), os.path.join(dst, p))
PY

# 4. kotlinx.android.synthetic accessors.
rm -rf $T/generated-sources/kae; mkdir -p $T/generated-sources/kae
if [ -d src/main/res/layout ]; then
  python3 tools/kae-stubs.py src/main/res/layout $T/generated-sources/kae $T/app-src stubs/src/main/java $T/classes
fi
