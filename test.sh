# Builds the app, links src/main/res at R.java's ids into target/app.apk, puts androidx.test:monitor's classes on the test class path and runs the tests.
set -e
mvn -B test-compile
m=~/.m2/repository
cd target
awk '/class/{t=$5}/int/{printf "com.ralnerex.science31157:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/ralnerex/science31157/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o app.apk --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets --stable-ids ids -I $m/org/robolectric/android-all/14*/*.jar res.zip
cd test-classes
jar xf $m/androidx/test/monitor/*/*.aar classes.jar
jar xf classes.jar
cd ../..
mvn -B surefire:test
