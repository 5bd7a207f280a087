#!/usr/bin/env bash
# Packages src/main/res with aapt into <target>/resources.ap_ (what Robolectric loads), every
# resource keeping the id that the committed R.java gives it: a copy of res/ under <target> gets a
# values/public.xml pinning those ids, for the resources that exist, and an ids.xml declaring the
# ids that the layouts use. R.java itself is not made again.
set -euo pipefail
target=${1:-target}
res=$target/res
rm -rf "$res"
mkdir -p "$target"
cp -r src/main/res "$res"

grep -oh '@+id/[A-Za-z0-9_]*' "$res"/layout/*.xml | sort -u | sed 's|@+id/||' > "$target/layout-ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  sed 's|.*|    <item type="id" name="&"/>|' "$target/layout-ids"
  echo '</resources>'
} > "$res/values/ids.xml"

type=
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  while read -r line; do
    if [[ $line =~ class\ ([a-z]+)\ \{ ]]; then
      type=${BASH_REMATCH[1]}
    elif [[ $line =~ int\ ([A-Za-z0-9_]+)\ =\ (0x[0-9a-f]+) ]]; then
      name=${BASH_REMATCH[1]} id=${BASH_REMATCH[2]}
      case $type in
        drawable|layout|raw|mipmap|menu) compgen -G "$res/$type*/$name.*" > /dev/null || continue ;;
        id) grep -qx "$name" "$target/layout-ids" || continue ;;
        style) name=${name//_/.}; grep -q "<style name=\"$name\"" "$res"/values/*.xml || continue ;;
        *) grep -qE "<([a-z-]*-)?$type name=\"$name\"" "$res"/values/*.xml || continue ;;
      esac
      echo "    <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
    fi
  done < src/main/java/face/jeycorp/com/fancyface/R.java
  echo '</resources>'
} > "$res/values/public.xml"

aapt package -f --no-crunch -M src/main/AndroidManifest.xml -S "$res" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
