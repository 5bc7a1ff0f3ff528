/*
 * Wraps a single integer score so that a word's score lives in its own object.
 */
package app.speech.model;

/**
 * 分数信息
 *
 */
public class ScoreInfo {
    public int score;
}
