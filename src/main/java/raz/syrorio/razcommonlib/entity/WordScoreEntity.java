/*
 * Pairs one word with its scores, both held as strings.
 */
package raz.syrorio.razcommonlib.entity;

public class WordScoreEntity {
    public String word;
    public String scores;

    public WordScoreEntity(String word, String scores) {
        this.word = word;
        this.scores = scores;
    }
}
