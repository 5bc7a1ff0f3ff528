/*
 * Parcelable result for one practice question: time taken, position and whether the answer was
 * correct, written and read back field by field.
 */
package com.syrorio.raz.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WordPractiseUpload implements Parcelable {

    public long duration;
    public int position;
    public boolean isCorrect;

    public WordPractiseUpload() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order long, int, byte must match the read order in the Parcel constructor.
        dest.writeLong(this.duration);
        dest.writeInt(this.position);
        dest.writeByte(this.isCorrect ? (byte) 1 : (byte) 0);
    }

    protected WordPractiseUpload(Parcel in) {
        this.duration = in.readLong();
        this.position = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        this.isCorrect = in.readByte() != 0;
    }

    /**
     * The Parcel machinery uses CREATOR to rebuild single instances and arrays.
     */
    public static final Parcelable.Creator<WordPractiseUpload> CREATOR = new Parcelable.Creator<WordPractiseUpload>() {
        @Override
        public WordPractiseUpload createFromParcel(Parcel source) {
            return new WordPractiseUpload(source);
        }

        @Override
        public WordPractiseUpload[] newArray(int size) {
            return new WordPractiseUpload[size];
        }
    };
}
