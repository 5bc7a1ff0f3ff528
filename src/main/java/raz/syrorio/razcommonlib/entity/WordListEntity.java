/*
 * Pairs a title with a words string, read by Gson from JSON and passed between Android components
 * as a Parcelable.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WordListEntity implements Parcelable {

    /**
     * title:"xxxxx",
     * words:"yyyyy",
     */

    public String title;
    public String words;

    public WordListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * title is written before words, and the constructor reads them in that order; both are
     * strings, so changing one side alone would swap them without error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.words);
    }

    protected WordListEntity(Parcel in) {
        this.title = in.readString();
        this.words = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<WordListEntity> CREATOR = new Creator<WordListEntity>() {
        @Override
        public WordListEntity createFromParcel(Parcel source) {
            return new WordListEntity(source);
        }

        @Override
        public WordListEntity[] newArray(int size) {
            return new WordListEntity[size];
        }
    };
}
