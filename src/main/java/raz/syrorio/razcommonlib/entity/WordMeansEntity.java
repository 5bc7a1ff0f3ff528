package raz.syrorio.razcommonlib.entity;

import java.util.List;

import raz.syrorio.razcommonlib.db.Parts;

/**
 * Dictionary entry for a word. from_book lists the books it appears in, and per the sample each
 * parts entry pairs a name with its means.
 */
public class WordMeansEntity {

    /**
     * from_book : [{"bid":1782,"book_name":"英卡牛津自然拼读3","page":21,"orientation":0}]
     * parts : [{"name":"n.","means":["雪茄","雪茄香烟"]}]
     * ph_am : sɪ'ɡɑr
     * pronounce : rì
     * paraphrase : n.雪茄(cigar的复数); 雪茄形物体; 薄片巧克力卷;
     * word : cigars
     */

    public String ph_am;
    public String pronounce;
    public String paraphrase;
    public String word;
    public List<WordBookEntity> from_book;
    public List<Parts> parts;
}
