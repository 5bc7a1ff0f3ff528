/*
 * Carries ten nullable practice values between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence. Boxed numbers go through writeValue/readValue and strings through
 * writeString/readString, which both carry null through unchanged. Any field added to one side has
 * to be added at the same position on the other side.
 */
package raz.syrorio.razcommonlib.db;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenLookPracticeEntity implements Parcelable {

    public Long pid;
    public Long id;

    // 当前播放的position
    public Integer currentPosition;

    // 当前的分数
    public String score;

    public String mp3Path;

    public String star;

    public Integer bid;

    public String fluency;

    public String integrity;

    public String pronunciation;


    /**
     * Reads pid, id, currentPosition, score, mp3Path, star, bid, fluency, integrity, pronunciation
     * in exactly the order writeToParcel writes them. Reading one out of order shifts every later
     * field and can fail on the casts. Each readValue returns the boxed value or null, and the
     * cast assumes the matching writeValue type.
     */
    protected ListenLookPracticeEntity(Parcel in) {
        pid = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        currentPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        score = in.readString();
        mp3Path = in.readString();
        star = in.readString();
        bid = (Integer) in.readValue(Integer.class.getClassLoader());
        fluency = in.readString();
        integrity = in.readString();
        pronunciation = in.readString();
    }


    public Integer getBid() {
        return this.bid;
    }

    /**
     * Zero means the parcel carries no file descriptors, which holds because every field is a
     * number or a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    public String getFluency() {
        return fluency;
    }

    public Long getId() {
        return id;
    }

    public String getIntegrity() {
        return integrity;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public Long getPid() {
        return pid;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getScore() {
        return score;
    }

    public String getStar() {
        return star;
    }

    public void setBid(Integer bid) {
        this.bid = bid;
    }

    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStar(String star) {
        this.star = star;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed number with its type, so the constructor's readValue can
        // return null or the right Long/Integer. The order written here is the order the Parcel
        // constructor must read.
        dest.writeValue(pid);
        dest.writeValue(id);
        dest.writeValue(currentPosition);
        dest.writeString(score);
        dest.writeString(mp3Path);
        dest.writeString(star);
        dest.writeValue(bid);
        dest.writeString(fluency);
        dest.writeString(integrity);
        dest.writeString(pronunciation);
    }

    /**
     * The Android framework calls CREATOR to rebuild instances. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<ListenLookPracticeEntity> CREATOR = new Creator<ListenLookPracticeEntity>() {
        @Override
        public ListenLookPracticeEntity createFromParcel(Parcel source) {
            return new ListenLookPracticeEntity(source);
        }

        @Override
        public ListenLookPracticeEntity[] newArray(int size) {
            return new ListenLookPracticeEntity[size];
        }
    };

    /**
     * Takes its parameters in the same order as the parcel layout. Several of them are adjacent
     * Strings, so swapped arguments would go unnoticed by the compiler.
     */
    public ListenLookPracticeEntity(Long pid, Long id, Integer currentPosition,
            String score, String mp3Path, String star, Integer bid, String fluency,
            String integrity, String pronunciation) {
        this.pid = pid;
        this.id = id;
        this.currentPosition = currentPosition;
        this.score = score;
        this.mp3Path = mp3Path;
        this.star = star;
        this.bid = bid;
        this.fluency = fluency;
        this.integrity = integrity;
        this.pronunciation = pronunciation;
    }

    /**
     * Leaves every field null. The setters then fill it one value at a time.
     */
    public ListenLookPracticeEntity() {
    }


}
