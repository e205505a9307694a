#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar and compiles resources with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target X=target/aar-x
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $X $T/classes $T/test-classes $T/android/ids/values
rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
res=() libs=() pkgs=(com.razorpay)
for aar in $T/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") d=$X/$(basename "$aar" .aar)
  if [ ! -f $d.done ] || [ "$aar" -nt $d.done ] || [ scripts/android-build.sh -nt $d.done ]; then
    rm -rf $d && unzip -q -o "$aar" -d $d
    # aapt 1 cannot read newer value syntax: <id name=.../> and format= on android: attrs in styleables
    [ -d $d/res ] && find $d/res -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    touch $d.done
  fi
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  case $aar in
    *firebase-common*) unzip -q -o $d/classes.jar 'com/google/firebase/Timestamp*' -d $out; continue ;;
  esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out; done
  [ "$scope" = test ] && continue
  [ -d $d/res ] && res+=(-S $d/res)
  libs+=("$d")
done
# R only for the library packages whose classes use one (all of them: ~80 MB of R.java)
refs=$(for d in "${libs[@]}"; do unzip -p $d/classes.jar; done | grep -aoE '[A-Za-z0-9_/]+/R\$' | sort -u)
for d in "${libs[@]}"; do
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if grep -qx "${p//.//}/R\\$" <<<"$refs"; then pkgs+=("$p"); fi
done
# declare every @+id up front: aapt 1 rejects forward @id references between files
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $X/*/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#' || true
  echo '</resources>'; } > $T/android/ids/values/ids.xml
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --min-sdk-version 21 -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${res[@]}" -S $T/android/ids "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/aapt -F $T/android/resources.ap_
