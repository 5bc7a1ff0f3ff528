/*
 * Builds an EvalRequest from a SectionInfo: it stamps the app version, English and mode 0, copies
 * the offsets and word total, and turns each scored item into a WordItem.
 */
package app.speech.model;

import app.speech.BuildConfig;

import java.util.ArrayList;

public class RequestBuilder {

    public String requestId = "";
    public String userId;
    public String sessionId;
    public String sentenceId;
    public String audioPath;
    public SectionInfo config;

    /**
     * With a null config, the indexes and word count stay 0 and sentences is an empty list rather
     * than null. Example: startOffset 2, endOffset 5, totalWords 3 and one item {char "hi", score
     * 80} give startIndex 2, endIndex 5, wordCount 3 and a single WordItem "hi" scoring 80.
     */
    public EvalRequest build() {
        EvalRequest rt = new EvalRequest();
        rt.version = BuildConfig.VERSION_NAME;
        rt.language = "en";
        rt.mode = 0;
        if (this.config != null) {
            rt.startIndex = this.config.startOffset;
            rt.endIndex = this.config.endOffset;
            rt.wordCount = this.config.totalWords;
        }
        rt.sentences = new ArrayList<WordItem>();
        if (this.config != null && this.config.sentences != null) {
            for (PhonemeItem item : this.config.sentences) {
                WordItem wordItem = new WordItem();
                wordItem.word = item.phoneme;
                ScoreInfo scoreInfo = new ScoreInfo();
                scoreInfo.score = item.score;
                wordItem.scoreInfo = scoreInfo;

                if (item != null && item.children != null) {
                    // The list is shared, not copied, so later changes to it appear in both
                    // objects.
                    wordItem.syllables = item.children;
                }

                rt.sentences.add(wordItem);
            }
        }
        return rt;
    }
}
