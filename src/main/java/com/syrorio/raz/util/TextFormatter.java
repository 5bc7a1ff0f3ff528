/*
 * Formats text for display, mainly to colour a reading score result. parseScoreDetails turns a
 * JSON score report into a map from each scored text unit to its ordered scores. applyScoreColors
 * walks that map, uses findMatchIndex to find the nth occurrence of each key in a TextView, and
 * colours it by that occurrence's score. The other helpers are independent of one another: they
 * strip listed special characters and curly quotes, highlight keywords as whole words, indent
 * paragraphs with full-width spaces, and map single digits to Chinese numerals.
 */
package com.syrorio.raz.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextFormatter {
    /**
     * 评分中文本评分颜色显示
     */
    public static SpannableStringBuilder applyScoreColors(TextView tv, Map<String, CharScore> charScoreMap) {
        String displayedString = tv.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(displayedString);
        for (Map.Entry<String, TextFormatter.CharScore> entry : charScoreMap.entrySet()) {
            String key = entry.getKey();
            TextFormatter.CharScore value = entry.getValue();

            // Scores are used in JSON order, so the ith score colours the ith occurrence of the
            // key in the displayed text; an occurrence that findMatchIndex cannot find is skipped.
            for (int i = 1; i <= value.count; i++) {
                int position = findMatchIndex(displayedString, i, key);
                if (position < 0) continue;
                ForegroundColorSpan span;
                // Below 60 is red, 80 or more is green, and 60 to 79 keeps the current text
                // colour; e.g. scores [55, 85] colour the first match red and the second green.
                if (value.scores.get(i - 1) < 60) {
                    span = new ForegroundColorSpan(0xffff0000);
                } else if (value.scores.get(i - 1) >= 80) {
                    span = new ForegroundColorSpan(0xff00ff00);
                } else {
                    span = new ForegroundColorSpan(tv.getCurrentTextColor());
                }
                // normalizeForMatch turns each unwanted character into exactly one space, so match
                // positions line up with the displayed string.
                builder.setSpan(span, position, position + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(builder);
        return builder;
    }


    public static String normalizeForMatch(String src) {
        // Lower-cases the text and turns every character other than an apostrophe, a digit, a-z, a
        // period or a question mark into one space; e.g. "Hi, Tom!" becomes "hi  tom ".
        return src.toLowerCase().replaceAll("[^'0-9a-z.?]", " ");
    }

    public static String cleanText(String text) {
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(text)) return "";
        String UNPRINTABLE_REGEX =
                "[\u007f-\u009f]|"
                        + "\u00ad|"
                        + "[\u0483-\u0489]|"
                        + "[\u0559-\u055a]|"
                        + "\u058a|"
                        + "[\u0591-\u05bd]|"
                        + "\u05bf|"
                        + "[\u05c1-\u05c2]|"
                        + "[\u05c4-\u05c7]|"
                        + "[\u0606-\u060a]|"
                        + "[\u063b-\u063f]|"
                        + "\u0674|"
                        + "[\u06e5-\u06e6]|"
                        + "\u070f|"
                        + "[\u076e-\u077f]|"
                        + "\u0a51|"
                        + "\u0a75|"
                        + "\u0b44|"
                        + "[\u0b62-\u0b63]|"
                        + "[\u0c62-\u0c63]|"
                        + "[\u0ce2-\u0ce3]|"
                        + "[\u0d62-\u0d63]|"
                        + "\u135f|"
                        + "[\u200b-\u200f]|"
                        + "[\u2028-\u202e]|"
                        + "\u2044|"
                        + "\u2071|"
                        + "[\uf701-\uf70e]|"
                        + "[\uf710-\uf71a]|"
                        + "\ufb1e|"
                        + "[\ufc5e-\ufc62]|"
                        + "\ufeff|"
                        + "\ufffc";

        // Every character in the listed ranges is replaced by a single space.
        Pattern pattern = Pattern.compile(UNPRINTABLE_REGEX);
        String g = pattern.matcher(text).replaceAll(" ");
        // Each curly single quote, together with any spaces after it, becomes a plain apostrophe,
        // and an em dash becomes a hyphen; e.g. "don’ t" becomes "don't".
        String result = g.replaceAll("’ *", "'")
                .replaceAll("‘ *", "'")
                .replaceAll("\u002D", "-")
                .replaceAll("—", "-");
        return result;
    }

    public static Map<String, CharScore> parseScoreDetails(String content) {
        Map<String, CharScore> charScoreMap = new HashMap<>();
        // Empty input returns an empty map; a JSON error is printed rather than thrown, and the
        // entries parsed before it are kept.
        if (TextUtils.isEmpty(content)) return charScoreMap;
        try {
            JSONObject sentenceScoreObj = new JSONObject(content);
            if (sentenceScoreObj.has("details")) {
                JSONArray details = sentenceScoreObj.getJSONArray("details");
                for (int i = 0; i < details.length(); i++) {
                    JSONObject wordObj = details.getJSONObject(i);
                    if (wordObj.has("snt_details")) {
                        JSONArray charDetails = wordObj.getJSONArray("snt_details");
                        for (int j = 0; j < charDetails.length(); j++) {
                            JSONObject charObj = charDetails.getJSONObject(j);
                            // A key that repeats across words shares one entry whose scores list
                            // grows in order; e.g. two entries for "a" scoring 70 and then 50 give
                            // scores [70, 50] and count 2.
                            String text = charObj.getString("char");
                            int score = charObj.getInt("score");
                            if (charScoreMap.containsKey(text)) {
                                CharScore charScore = charScoreMap.get(text);
                                // A score is recorded only when the enclosing word object has its
                                // own score field, but the value stored is the character's score;
                                // count is then set to the list size.
                                if (wordObj.has("score")) {
                                    charScore.scores.add(score);
                                }
                                charScore.count = charScore.scores.size();
                            } else {
                                CharScore charScore = new CharScore(text);
                                if (wordObj.has("score")) {
                                    charScore.scores.add(score);
                                }
                                charScore.count = charScore.scores.size();
                                charScoreMap.put(text, charScore);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return charScoreMap;
    }

    /**
     * Holds the scores for one key: after parsing, count equals the size of scores, and
     * applyScoreColors reads scores by occurrence index.
     */
    public static class CharScore {
        public String text;
        public int count;
        public List<Integer> scores;

        public CharScore(String text) {
            this.text = text;
            this.count = 0;
            this.scores = new ArrayList<>();
        }
    }

    public static int findMatchIndex(String paragraph, int n, String Word) {
        Pattern p;

        paragraph = normalizeForMatch(paragraph);
        // The key is lower-cased and compiled as a regular expression, so characters such as . or
        // ? in it keep their regex meaning.
        p = Pattern.compile(Word.toLowerCase());
        Matcher m = p.matcher(paragraph);
        int wordsCount = 0;
        LogUtils.logWarning("Matcher:| " + Word + "|");
        // Counts matches from left to right and returns the start of the nth one, or -1 when there
        // are fewer than n; e.g. "a" with n=2 in "a cat" returns 3.
        while (m.find()) {
            wordsCount++;
            if (m.group(0) != "") {
                if (wordsCount == n) {
                    return m.start();
                }
            }
        }
        return -1;
    }


    public static SpannableString highlightKeywords(List<String> keywords, String text, int color) {
        try {
            if (TextUtils.isEmpty(text)) {
                return new SpannableString("");
            }
            SpannableString spanText = new SpannableString(text);
            if (keywords == null || keywords.size() == 0) return spanText;
            for (int i = 0; i < keywords.size(); i++) {
                String keyword = keywords.get(i);

                // Word boundaries on both sides make only whole-word, case-insensitive matches
                // count; e.g. the trimmed keyword "cat" colours "Cat" but not "category".
                Pattern pattern = Pattern.compile("\\b" + keyword.trim() + "\\b", Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spanText.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spanText;
        } catch (Exception e) {
            if (TextUtils.isEmpty(text)) {
                return new SpannableString("");
            } else {
                return new SpannableString(text);
            }
        }
    }


    public static String indentParagraphs(String text) {
        Pattern p = Pattern.compile("\n+");
        Matcher m = p.matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (m.find()) {
            // Each run of newlines is kept and followed by two full-width spaces, and the text
            // start gets the same two; e.g. "A\n\nB" gives each of A and B a leading indent.
            m.appendReplacement(buffer, m.group() + "　　");
        }
        m.appendTail(buffer);
        return "　　" + buffer.toString();
    }


    public static String toChineseNumeral(int number) {
        String candidate = "";
        // Only 0 to 9 map to a numeral; any other number returns an empty string.
        switch (number) {
            case 0:
                candidate = "零";
                break;
            case 1:
                candidate = "一";
                break;
            case 2:
                candidate = "二";
                break;
            case 3:
                candidate = "三";
                break;
            case 4:
                candidate = "四";
                break;
            case 5:
                candidate = "五";
                break;
            case 6:
                candidate = "六";
                break;
            case 7:
                candidate = "七";
                break;
            case 8:
                candidate = "八";
                break;
            case 9:
                candidate = "九";
                break;
        }
        return candidate;
    }
}
