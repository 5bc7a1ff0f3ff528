/*
 * Holds one task for a book: its ids, status fields, times, book details, score details and a
 * download progress.
 */
package raz.syrorio.razcommonlib.entity;

public class TaskEntity {
    public int id;
    public boolean isDownloadComplete;
    /**
     * Defaults to -1, so a task whose progress has never been set can be told apart from one at 0.
     */
    public int progress = -1;
    public String student_task_id;
    public String pub_id;
    public BookDetailEntity book_detail;
    public int task_status;
    public String share_list_addr;
    public int status;
    public int is_start;
    public String create_time;
    public String begin_time;
    public String end_time;
    public ScoreInfoEntity score_detail;
    public long updateProgressTime;
    public int star;
    public String is_share;

    public String[] getArrMp3() {
        return arrMp3;
    }

    public void setArrMp3(String[] arrMp3) {
        this.arrMp3 = arrMp3;
    }

    /**
     * Unlike the other fields, arrMp3 is private and reached only through getArrMp3 and setArrMp3.
     */
    private String[] arrMp3;
}
