/*
 * Holds one book page: a long id, orientation as a string, the page text and its translation. It
 * is Parcelable so page lists can travel inside a BookDetailEntity parcel through writeTypedList.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BookPagesEntity implements Parcelable {


    /**
     * id : 3
     * orientation : 21
     * translation : 我们运动球跑在小哥保罗，露西和大狗特德看球赛。
     */

    public long id;
    public String orientation;
    public String page_content;
    public String translation;

    public BookPagesEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A long then three strings; the Parcel constructor reads them in this same order.
        // orientation is a String here, while BookDetailEntity keeps its orientation as an int.
        dest.writeLong(this.id);
        dest.writeString(this.orientation);
        dest.writeString(this.page_content);
        dest.writeString(this.translation);
    }

    protected BookPagesEntity(Parcel in) {
        // Reads mirror the writes above one for one; a new field must go at the same position on
        // both sides.
        this.id = in.readLong();
        this.orientation = in.readString();
        this.page_content = in.readString();
        this.translation = in.readString();
    }

    public static final Parcelable.Creator<BookPagesEntity> CREATOR = new Parcelable.Creator<BookPagesEntity>() {
        @Override
        public BookPagesEntity createFromParcel(Parcel source) {
            return new BookPagesEntity(source);
        }

        @Override
        public BookPagesEntity[] newArray(int size) {
            return new BookPagesEntity[size];
        }
    };
}
