/*
 * Evaluation request that adds language, mode, word count and per-word results to the base fields.
 */
package app.speech.model;

import java.util.ArrayList;

/**
 * 请求数据模型
 *
 */
public class EvalRequest extends BaseRequest {
    public String language;
    public int mode;
    public int wordCount;
    public ArrayList<WordItem> sentences;
}
