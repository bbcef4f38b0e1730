# Unpacks the AARs; Debian's aapt makes R.java and Robolectric's apk.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
cd target
mkdir -p r
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo $aar -d $dir
    unzip -qo $dir/classes.jar -d classes
    [ -d $dir/res ] && res+=" -S $dir/res"
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -J r -F resources.apk -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    --extra-packages ${packages#:} -I /usr/share/android-framework-res/framework-res.apk
