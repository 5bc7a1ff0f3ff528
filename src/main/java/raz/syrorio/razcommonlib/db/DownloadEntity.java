/*
 * Holds one row of the DOWNLOAD_ENTITY table as fourteen boxed fields. Every field can be null,
 * and DownloadEntityDao turns a null into an unbound, NULL column. DownloadEntityDao reads and
 * writes the fields only through the getters, the setters and the full constructor. The public
 * fields are also open to direct access, and that access bypasses nothing, because the accessors
 * hold no logic.
 */
package raz.syrorio.razcommonlib.db;

public class DownloadEntity {
    /**
     * Stays null until the entity is inserted. DownloadEntityDao.updateKeyAfterInsert then copies
     * the SQLite row id here, and hasKey treats a non-null value as already stored.
     */
    public Long id;
    public Integer status;
    public Long pid;
    public String student_number;
    public String zipfile;
    public String pic;
    public String book_name;
    public Integer orientation;
    public Integer bid;
    public String cat_name;
    public Long time;
    public String username;
    public String subject;
    public String taskId;
    /**
     * Parameter order must match the column ordinals 0 to 13 in DownloadEntityDao.Properties,
     * because readEntity passes the cursor values positionally. Swapping two of the many String
     * parameters would compile and silently put values into the wrong fields.
     */
    public DownloadEntity(Long id, Integer status, Long pid, String student_number,
            String zipfile, String pic, String book_name, Integer orientation, Integer bid,
            String cat_name, Long time, String username, String subject, String taskId) {
        this.id = id;
        this.status = status;
        this.pid = pid;
        this.student_number = student_number;
        this.zipfile = zipfile;
        this.pic = pic;
        this.book_name = book_name;
        this.orientation = orientation;
        this.bid = bid;
        this.cat_name = cat_name;
        this.time = time;
        this.username = username;
        this.subject = subject;
        this.taskId = taskId;
    }

    /**
     * Leaves every field null. DownloadEntityDao's in-place readEntity can then fill such an
     * instance from a cursor row.
     */
    public DownloadEntity() {
    }

    public Integer getBid() {
        return this.bid;
    }

    public String getBook_name() {
        return this.book_name;
    }

    public String getCat_name() {
        return this.cat_name;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getOrientation() {
        return this.orientation;
    }

    public String getPic() {
        return this.pic;
    }

    public Long getPid() {
        return this.pid;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getStudent_number() {
        return this.student_number;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public Long getTime() {
        return this.time;
    }

    public String getUsername() {
        return this.username;
    }

    public String getZipfile() {
        return this.zipfile;
    }

    public void setBid(Integer bid) {
        this.bid = bid;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStudent_number(String student_number) {
        this.student_number = student_number;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZipfile(String zipfile) {
        this.zipfile = zipfile;
    }
}
