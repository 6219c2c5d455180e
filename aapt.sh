#!/bin/bash
# Called by Maven (generate-sources): aapt.sh <basedir> <app package>
# - makes the assets: t4d8.zip (the database, from src/main/db/t4d8.sql) and the fonts that Font.java names
# - puts each aar's classes.jar into target/classes (test-scope aars: target/test-classes)
# - generates R.java for the app and for every library with a non-empty R.txt
# - builds target/resources.ap_ and com/android/tools/test_config.properties for Robolectric
set -euo pipefail
B=$1; PKG=$2; T=$B/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v sqlite3 >/dev/null && command -v zip >/dev/null || { echo "needs: apt-get install -y sqlite3 zip" >&2; exit 1; }
rm -rf "$T/aar" "$T/generated-sources/r" "$T/assets" "$T/db"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/assets" "$T/db"

# database: one entry .t4d8, stored with its sizes in the local header (CheckDatabasesTask reads getSize())
sqlite3 "$T/db/.t4d8" < "$B/src/main/db/t4d8.sql"
(cd "$T/db" && zip -q -X "$T/assets/t4d8.zip" .t4d8)

# fonts: Debian's fonts-arabeyes and fonts-comfortaa under the names Font.java gives; a free font for the others
AE=/usr/share/fonts/truetype/fonts-arabeyes; CO=/usr/share/fonts/truetype/comfortaa
PLACEHOLDER=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf
declare -A SHIPPED=(
  [comfortaa.ttf]=$CO/Comfortaa-Regular.ttf [comfortaa_bold.ttf]=$CO/Comfortaa-Bold.ttf [comfortaa_light.ttf]=$CO/Comfortaa-Light.ttf
  [ae_cortoba.ttf]=ae_Cortoba [ae_nagham.ttf]=ae_Nagham [ae_ostorah.ttf]=ae_Ostorah [ae_dimnah.ttf]=ae_Dimnah
  [ae_furat.ttf]=ae_Furat [ae_granada.ttf]=ae_Granada [ae_kayrawan.ttf]=ae_Kayrawan [ae_mashq.ttf]=ae_Mashq
  [ae_mashq_bold.ttf]=ae_Mashq-Bold [ae_nada.ttf]=ae_Nada [ae_petra.ttf]=ae_Petra [ae_rasheeq_bold.ttf]=ae_Rasheeq-Bold
  [ae_sindibad.ttf]=ae_Sindbad [ae_Japan.ttf]=ae_Japan [ae_Jet.ttf]=ae_Jet [ae_arab.ttf]=ae_Arab [ae_graph.ttf]=ae_Graph
  [ae_metal.ttf]=ae_Metal [ae_nice.ttf]=ae_Nice [ae_salem.ttf]=ae_Salem [ae_shado.ttf]=ae_Shado
  [ae_al_battar.ttf]=ae_AlBattar [ae_al_hor.ttf]=ae_AlHor [ae_al_manzomah.ttf]=ae_AlManzomah [ae_electron.ttf]=ae_Electron
  [ae_haramain.ttf]=ae_Haramain [ae_hor.ttf]=ae_Hor [ae_tholoth.ttf]=ae_Tholoth [ae_al_yermook.ttf]=ae_AlYarmook
  [ae_hani.ttf]=ae_Hani [ae_khalid.ttf]=ae_Khalid [ae_ouhod.ttf]=ae_Ouhod-Bold [ae_rehan.ttf]=ae_Rehan
  [ae_sharjah.ttf]=ae_Sharjah [ae_tarablus.ttf]=ae_Tarablus
)
for f in $(grep -ohE '"fonts/[^"]+"' "$B/src/main/java/fr/ixvetia/app/time4dhikr/datas/Font.java" | tr -d '"' | sort -u); do
  src=${SHIPPED[$(basename "$f")]:-$PLACEHOLDER}
  [[ $src == /* ]] || src=$AE/$src.ttf
  [ -f "$src" ] || { echo "needs: apt-get install -y fonts-arabeyes fonts-comfortaa fonts-dejavu-core ($src)" >&2; exit 1; }
  mkdir -p "$T/assets/$(dirname "$f")"; cp "$src" "$T/assets/$f"
done

res=(); pkgs=(fr.ixvetia.apps.time4dhikr)
for scope in main test; do
  [ $scope = main ] && out=$T/classes || out=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ $scope = main ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$B/src/main/res" "${res[@]}" -A "$T/assets" \
  -J "$T/generated-sources/r" "${extra[@]}" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
