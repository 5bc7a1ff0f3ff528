/*
 * One error type option, all strings except isCheck, which defaults to false.
 */
package raz.syrorio.razcommonlib.entity;

public class QuestionEntity {
    public String error_type_id;
    public String error_name;
    public String is_edit; // 1:可输入
    public String input_note;
    public String error_words;
    public String book_voice_id;
    public boolean isCheck;
}
