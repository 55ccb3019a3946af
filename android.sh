#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin:copy has put every androidx
# artifact into target/aars. Needs Debian's aapt + android-framework-res, unzip and the JDK's javac.
#  1. classes of every AAR (classes.jar, libs/*.jar) and androidx jar -> target/classes, which is on
#     kotlinc's, javac's and surefire's class paths (Maven puts no AAR on a class path itself); the
#     test-only ones (target/test-aars) -> target/test-classes, out of what main code compiles against;
#  2. all res dirs (app first) linked by aapt into target/resources.ap_, which Robolectric loads
#     (src/test/resources/com/android/tools/test_config.properties), and R.java for the app and for
#     every library whose R.txt is non-empty -> javac -> target/classes.
set -euo pipefail
T=target; A=$T/aar
mkdir -p $T/classes $T/test-classes $T/r $A
S=(-S src/main/res); P=()
for f in $T/aars/* $T/test-aars/*; do
  n=$(basename "${f%.*}"); C=$T/classes; [[ $f == $T/test-aars/* ]] && C=$T/test-classes
  if [[ $f == *.jar ]]; then unzip -qo "$f" -d $C; continue; fi
  rm -rf $A/$n; unzip -qo "$f" -d $A/$n
  for j in $A/$n/classes.jar $A/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $C; done
  [ -s $A/$n/R.txt ] && P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $A/$n/AndroidManifest.xml))
  [ -d $A/$n/res ] || continue
  S+=(-S $A/$n/res)
  # aapt 1 (Android 10) knows neither the aapt2 shorthand <id name="x"/> nor android:lStar (API 31, androidx.core)
  find $A/$n/res -path '*/values*/*.xml' -exec sed -i -e '/<attr name="android:lStar"\/>/d' \
    -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' {} +
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${S[@]}" \
  --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" -J $T/r -F $T/resources.ap_
# androidx.core's code reads R.styleable.ColorStateListItem_android_lStar: point it at the lStar index
sed -i 's#^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' \
  $T/r/androidx/core/R.java
javac -nowarn -d $T/classes $(find $T/r -name '*.java')
