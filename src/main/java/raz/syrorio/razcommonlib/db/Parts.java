/*
 * Holds one part-of-speech entry and its meaning for a word, stored in the PARTS table through
 * PartsDao. It is also Parcelable, so it can be written to and rebuilt from an Android Parcel. The
 * DAO uses the full and empty constructors, while CREATOR uses the Parcel constructor.
 */
package raz.syrorio.razcommonlib.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单词的词性和释义(属于 WordTransEntity)
 */
public class Parts implements Parcelable {

    /**
     * Null until inserted; PartsDao then fills it with the generated row id.
     */
    public Long id;

    /**
     * 所属单词(WordTransEntity 的 id)
     */
    public Long wordId;

    /**
     * 词性
     */
    public String part;

    /**
     * 释义
     */
    public String means;

    public Parts(Long id, Long wordId, String part, String means) {
        this.id = id;
        this.wordId = wordId;
        this.part = part;
        this.means = means;
    }

    public Parts() {
    }

    protected Parts(Parcel in) {
        // readValue is used for the Long fields so a null written by writeValue comes back as null
        // rather than failing as a primitive would.
        id = (Long) in.readValue(Long.class.getClassLoader());
        wordId = (Long) in.readValue(Long.class.getClassLoader());
        part = in.readString();
        means = in.readString();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWordId() {
        return this.wordId;
    }

    public void setWordId(Long wordId) {
        this.wordId = wordId;
    }

    public String getPart() {
        return this.part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getMeans() {
        return this.means;
    }

    public void setMeans(String means) {
        this.means = means;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; changing one without
        // the other shifts every field.
        dest.writeValue(id);
        dest.writeValue(wordId);
        dest.writeString(part);
        dest.writeString(means);
    }

    public static final Parcelable.Creator<Parts> CREATOR = new Parcelable.Creator<Parts>() {
        @Override
        public Parts createFromParcel(Parcel in) {
            return new Parts(in);
        }

        @Override
        public Parts[] newArray(int size) {
            return new Parts[size];
        }
    };
}
