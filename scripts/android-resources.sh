#!/usr/bin/env bash
# Run by Maven in generate-sources, after dependency:build-classpath wrote target/aars.txt.
# Puts each AAR's classes into target/classes, packs the app's and the AARs' resources with
# Debian's aapt (aapt1) into target/mtmapp.ap_ for Robolectric, and writes an R class for each
# library package with the ids aapt gave. The app's own R.java is the checked-in one.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/aapt-r" "$t/ids"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/aapt-r" "$t/ids/values"

res=(-S src/main/res)
for a in $(tr ':' ' ' < "$t/aars.txt"); do
  d="$t/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
  done
  [ -d "$d/res" ] || continue
  # aapt1 knows API 29's attributes only: drop folders qualified -v30 and up.
  for f in "$d"/res/*; do
    if [[ $f =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] >= 30 )); then rm -rf "$f"; fi
  done
  # Forms aapt1 rejects: <id name=""/>, format= on a re-declared android: attr, a percentage dimen.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' \
    -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item type="dimen" name="\1">\2</item>#g' {} +
  res+=(-S "$d/res")
done

# An id used as @id/x before any @+id/x, or made only by @+id/x, must be declared in values.
{
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "$t"/aar/*/res | sed 's#.*/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$t/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res[@]}" -S "$t/ids" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/mtmapp.ap_" --output-text-symbols "$t" -J "$t/aapt-r"

# Each library's R: the names of its own R.txt, with the final values from aapt's R.txt.
for d in "$t"/aar/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  out="$t/generated-sources/r/${pkg//.//}"
  mkdir -p "$out"
  sort -k2,2 -s "$d/R.txt" | awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); final[key] = $0; next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    {
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      v = ($2 " " $3) in final ? final[$2 " " $3] : ($1 == "int[]" ? "{ }" : "0")
      if ($1 == "int[]") v = "new int[] " v
      print "    public static final " $1 " " $3 " = " v ";"
    }
    END { print "  }"; print "}" }' "$t/R.txt" - > "$out/R.java"
done
