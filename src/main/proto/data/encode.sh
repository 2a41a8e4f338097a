#!/bin/sh
# Remakes the binary course assets and the full dictionary's zip under src/main/assets from the text
# forms beside this script, and the placeholder sounds under src/main/res/raw.
# Needs a protoc (any version: the wire format is the same); set PROTOC to pick one; the zip needs
# zip. Sounds need sox and are skipped without it.
set -e
cd "$(dirname "$0")"
PROTO=..
ASSETS=../../assets
RAW=../../res/raw
PROTOC=${PROTOC:-protoc}

# encode MESSAGE PROTO_FILE TEXT_FORM ASSET
encode() {
  mkdir -p "$(dirname "$ASSETS/$4")"
  "$PROTOC" -I "$PROTO" --encode="$1" "$PROTO/$2" < "$3" > "$ASSETS/$4"
}

encode lll.WorkflowProto        workflow.proto spanish_basic.txtpb               spanish_basic.bin
encode lll.Phrases              workflow.proto lessons/greetings.txtpb           lessons/greetings.bin
encode lll.Phrases              workflow.proto lessons/cafe.txtpb                lessons/cafe.bin
encode lll.SurveyQuestion       workflow.proto lessons/survey-level1.txtpb       lessons/survey-level1.bin
encode Lesson                   bot.proto      lessons/bot-greetings.txtpb       lessons/bot-greetings.bin
encode Lesson                   bot.proto      lessons/bot-cafe.txtpb            lessons/bot-cafe.bin
encode lll.GameSequence         game.proto     games/detective.txtpb             games/detective.bin
encode lll.CommonErrorData      workflow.proto es-confused.txtpb                 es-confused.txt
encode lll.DayPhrasesCollection workflow.proto daily/es-dailywords-1-10.txtpb    daily/es-dailywords-1-10.txt
encode lll.DayPhrasesCollection workflow.proto daily/es-dailywords-10-15.txtpb   daily/es-dailywords-10-15.txt
encode lll.ConversationProto    workflow.proto conversations/en_el_cafe.txtpb    conversations/en_el_cafe

# The full dictionary package (AppConfig.overrideToken "local:dictionary/es-en.zip"): the folder es-en
# zipped, with fixed dates so the zip comes out the same each time.
mkdir -p "$ASSETS/dictionary"
rm -f "$ASSETS/dictionary/es-en.zip"
TZ=UTC touch -t 202601010000 es-en/properties.txt es-en/es-en.txt
TZ=UTC zip -q -X "$ASSETS/dictionary/es-en.zip" es-en/properties.txt es-en/es-en.txt

# Placeholder sound effects played by LearnApplication.loadSoundEffects: 0.2 s tones.
if command -v sox >/dev/null 2>&1; then
  mkdir -p "$RAW"
  tone() { sox -R -D -n -r 22050 -c 1 -b 16 "$RAW/$1.wav" synth 0.2 sine "$2" fade 0.01 0.2 0.05 vol 0.5; }
  tone correct_answer_1_037559134         880
  tone score_up                           660-990
  tone wrong_answer_notification_03_038806364 220
  tone ringtone_marimba_signal_034495620  523
  tone jubilant_fanfare_2_000848311       784
else
  echo "sox not found: sounds in $RAW left as they are" >&2
fi
