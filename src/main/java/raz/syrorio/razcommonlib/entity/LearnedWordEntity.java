/*
 * Holds a word and a book id in private fields that can only be read through getters, and
 * implements Parcelable. Within this class only the Parcel constructor assigns the fields, so an
 * instance from the empty constructor returns null from both getters. The write and read sides use
 * the same order.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学过的单词
 */
public class LearnedWordEntity implements Parcelable {
    private String word;
    private String bookId;

    /**
     * Leaves word and bookId null.
     */
    public LearnedWordEntity() {
    }

    public String getWord() {
        return word;
    }

    public String getBookId() {
        return bookId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes word, then bookId; the constructor must read them in this order.
        dest.writeString(this.word);
        dest.writeString(this.bookId);
    }

    protected LearnedWordEntity(Parcel in) {
        this.word = in.readString();
        this.bookId = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<LearnedWordEntity> CREATOR = new Parcelable.Creator<LearnedWordEntity>() {
        @Override
        public LearnedWordEntity createFromParcel(Parcel source) {
            return new LearnedWordEntity(source);
        }

        @Override
        public LearnedWordEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new LearnedWordEntity[size];
        }
    };
}
