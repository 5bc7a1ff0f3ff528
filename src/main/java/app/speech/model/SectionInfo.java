/*
 * Input for RequestBuilder: paragraph count, offsets, word total and a list of scored items.
 */
package app.speech.model;

import java.util.ArrayList;

/**
 * 段配置信息
 *
 */
public class SectionInfo {

    public int paragraphCount;

    public int startOffset;

    public int endOffset;

    public ArrayList<PhonemeItem> sentences;

    public int totalWords;
}
