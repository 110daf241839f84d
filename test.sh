set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target/res/values target/test-classes
awk 'BEGIN { print "<resources>" } / class / { type = $5 }
/static int/ && type !~ /color|xml/ { sub(";", "", $6)
  if (type == "id") print "<item type=\"id\" name=\"" $4 "\"/>"
  print "<public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>" }
END { print "</resources>" }' src/main/java/com/ralnerex/science13924/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
  -I target/lib/android-all-*.jar -F target/res.apk
unzip -p target/lib/monitor-*.aar classes.jar > target/monitor.jar
unzip -o -q target/monitor.jar -d target/test-classes
mvn -q test
