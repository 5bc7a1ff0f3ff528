/*
 * Carries the word list's sort mode and whether paraphrases are shown, both set by the
 * constructor.
 */
package com.syrorio.raz.util.event;

/**
 * 单词本设置（排序方式、是否显示释义）变化
 */
public class CategoryItem {
    public int sortMode;
    public boolean showParaphrase;

    public CategoryItem(int sortMode, boolean showParaphrase) {
        this.sortMode = sortMode;
        this.showParaphrase = showParaphrase;
    }
}
