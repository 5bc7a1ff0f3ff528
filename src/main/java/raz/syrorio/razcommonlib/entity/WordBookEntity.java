package raz.syrorio.razcommonlib.entity;

/**
 * One place a word appears, listed under from_book in WordMeansEntity.
 */
public class WordBookEntity {

    /**
     * page : 2
     * bid : 5f66653e-dda5-4af8-a064-bf5d24f4309c
     * orientation:状态：0横图，1竖图
     * book_name : 英卡牛津自然拼读阅读3
     * example : ThisisMr.ThemFisherman.
     * word : fisherman
     */

    public int page;
    /**
     * A string here, unlike the int bid in WordCardEntity.
     */
    public String bid;
    public int orientation;//0横版，1竖版
    public String book_name;
    public String example;
    public String word;
}
