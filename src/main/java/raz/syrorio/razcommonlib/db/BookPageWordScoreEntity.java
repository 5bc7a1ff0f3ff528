/*
 * Plain data holder for one row of the word score table, mapped by BookPageWordScoreEntityDao. The
 * full constructor is used when the DAO builds a new object from a cursor row, and the setters
 * when it refills an existing one.
 */
package raz.syrorio.razcommonlib.db;

import java.util.List;

/**
 * 绘本某页中单词的历次得分(表 BOOK_PAGE_WORD_SCORE_ENTITY)
 */
public class BookPageWordScoreEntity {

    /**
     * Null until the row is inserted; the DAO then sets it to the generated row id.
     */
    public Long id;

    /**
     * 绘本页 id
     */
    public int bid;

    /**
     * 页内行号
     */
    public int page;

    /**
     * May be null; it is stored in a nullable TEXT column.
     */
    public String word;

    /**
     * 每次朗读的得分
     */
    public List<String> scores;

    public BookPageWordScoreEntity(Long id, int bid, int page, String word,
            List<String> scores) {
        this.id = id;
        this.bid = bid;
        this.page = page;
        this.word = word;
        this.scores = scores;
    }

    public BookPageWordScoreEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBid() {
        return this.bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public List<String> getScores() {
        return this.scores;
    }

    public void setScores(List<String> scores) {
        this.scores = scores;
    }
}
