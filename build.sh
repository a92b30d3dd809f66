set -e
# Links the resources with the ids of R.java, then builds and runs the tests under Robolectric.
m=~/.m2/repository; mvn -q test-compile
awk '/class [a-z]+ /{t=$5}/ = 0x/{sub(";","",$6);print "com.sellerex.books3722:"t"/"$4" = "$6}' src/main/java/com/sellerex/books3722/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.apk target/res.zip
unzip -qo $m/androidx/test/monitor/*/*.aar classes.jar -d target && unzip -qo target/classes.jar -d target/test-classes
mvn test
