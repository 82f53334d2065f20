#!/bin/bash
# Run by Maven in process-sources: fetches the AndroidX AARs non-transitively, unpacks their classes
# into target/classes, links every resource with Debian's aapt and writes Robolectric's test config.
set -e
AARS="androidx.activity:activity:1.13.0 androidx.appcompat:appcompat:1.7.1
androidx.appcompat:appcompat-resources:1.7.1 androidx.arch.core:core-runtime:2.2.0
androidx.compose.foundation:foundation-android:1.11.2 androidx.compose.foundation:foundation-layout-android:1.11.2
androidx.compose.runtime:runtime-android:1.11.2 androidx.compose.runtime:runtime-retain-android:1.11.2
androidx.compose.runtime:runtime-saveable-android:1.11.2 androidx.compose.ui:ui-android:1.11.2
androidx.compose.ui:ui-geometry-android:1.11.2 androidx.compose.ui:ui-graphics-android:1.11.2
androidx.compose.ui:ui-text-android:1.11.2 androidx.compose.ui:ui-unit-android:1.11.2
androidx.core:core:1.18.0 androidx.core:core-ktx:1.18.0 androidx.core:core-viewtree:1.0.0
androidx.customview:customview-poolingcontainer:1.0.0 androidx.emoji2:emoji2:1.4.0
androidx.emoji2:emoji2-views-helper:1.2.0 androidx.fragment:fragment:1.6.2
androidx.lifecycle:lifecycle-livedata-core:2.11.0 androidx.lifecycle:lifecycle-runtime-android:2.11.0
androidx.lifecycle:lifecycle-runtime-compose-android:2.11.0 androidx.lifecycle:lifecycle-viewmodel-android:2.11.0
androidx.lifecycle:lifecycle-viewmodel-savedstate-android:2.11.0 androidx.loader:loader:1.0.0
androidx.navigation:navigation-common-android:2.10.0 androidx.navigation:navigation-compose-android:2.10.0
androidx.navigation:navigation-dynamic-features-fragment:2.10.0
androidx.navigation:navigation-dynamic-features-runtime:2.10.0 androidx.navigation:navigation-fragment:2.10.0
androidx.navigation:navigation-runtime-android:2.10.0 androidx.navigationevent:navigationevent-android:1.1.2
androidx.savedstate:savedstate-android:1.5.0 androidx.savedstate:savedstate-compose-android:1.5.0
androidx.vectordrawable:vectordrawable:1.1.0 com.bugsnag:bugsnag-android-core:6.26.0
com.google.android.play:feature-delivery:2.1.0 androidx.test:monitor:1.8.0"
T=$PWD/target
mkdir -p $T/gen $T/aar $T/classes/com/android/tools
{
    echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration>
<outputDirectory>$T/aars</outputDirectory><artifactItems>"
    for a in $AARS; do
        IFS=: read g n v <<< "$a"
        echo "<artifactItem><groupId>$g</groupId><artifactId>$n</artifactId><version>$v</version><type>aar</type></artifactItem>"
    done
    echo "</artifactItems></configuration></plugin></plugins></build></project>"
} > $T/aars.xml
mvn -B -q -f $T/aars.xml dependency:copy
RES=() PACKAGES=()
for aar in $T/aars/*.aar; do
    dir=$T/aar/$(basename $aar .aar)
    rm -rf $dir && unzip -q -o $aar -d $dir
    [ -f $dir/classes.jar ] && unzip -q -o $dir/classes.jar -d $T/classes
    PACKAGES+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
    if [ -d $dir/res ]; then
        find $dir/res -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' -e '/<attr name="android:lStar"\/>/d' {} +
        RES+=(-S $dir/res)
    fi
done
aapt p -f -m -J $T/gen -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages $(IFS=:; echo "${PACKAGES[*]}") -F $T/r.ap_
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $T/r.ap_ \
    > $T/classes/com/android/tools/test_config.properties
