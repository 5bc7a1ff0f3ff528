/*
 * Holds one note's id, note, text and creation time, all strings, and implements Parcelable so
 * notes can be passed between screens. writeToParcel and the Parcel constructor handle the four
 * fields in one order. Because all four are strings, a reordering on one side would not fail; it
 * would silently swap values.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 笔记
 */
public class NoteBean implements Parcelable {
    public String id;
    public String note;
    public String text;
    public String create_time;

    /**
     * Leaves all four fields null.
     */
    public NoteBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, note, text, create_time; the constructor must read them in this sequence.
        dest.writeString(this.id);
        dest.writeString(this.note);
        dest.writeString(this.text);
        dest.writeString(this.create_time);
    }

    /**
     * Called by CREATOR; reads the four strings back in write order.
     */
    protected NoteBean(Parcel in) {
        this.id = in.readString();
        this.note = in.readString();
        this.text = in.readString();
        this.create_time = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<NoteBean> CREATOR = new Parcelable.Creator<NoteBean>() {
        @Override
        public NoteBean createFromParcel(Parcel source) {
            return new NoteBean(source);
        }

        @Override
        public NoteBean[] newArray(int size) {
            return new NoteBean[size];
        }
    };
}
