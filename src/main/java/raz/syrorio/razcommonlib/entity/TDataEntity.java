/*
 * Holds one answer option of a quiz item and passes it through a Parcel. The option has an id, an
 * index, a title, whether it is an answer and whether it was chosen. Equality uses index alone, so
 * lists of options are matched by index.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TDataEntity implements Parcelable {
    public long id;
    public int index;
    public boolean is_answer;
    /**
     * isChose has no accessor, but it is written to and read from the Parcel like the other
     * fields.
     */
    public boolean isChose;
    public String title;

    public TDataEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean is_answer() {
        return is_answer;
    }

    public void setIs_answer(boolean is_answer) {
        this.is_answer = is_answer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static Creator<TDataEntity> getCREATOR() {
        return CREATOR;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof TDataEntity){
            TDataEntity entity = (TDataEntity) obj;
            // Only index decides equality: two options with index 2 are equal even when their ids
            // or titles differ.
            if(this.index==entity.index)return true;
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, title, index, is_answer, isChose differs from the field order above.
        // TDataEntity(Parcel) must follow this order, not the declaration order.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.index);
        dest.writeByte(this.is_answer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChose ? (byte) 1 : (byte) 0);
    }

    protected TDataEntity(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.index = in.readInt();
        this.is_answer = in.readByte() != 0;
        this.isChose = in.readByte() != 0;
    }

    public static final Creator<TDataEntity> CREATOR = new Creator<TDataEntity>() {
        @Override
        public TDataEntity createFromParcel(Parcel source) {
            return new TDataEntity(source);
        }

        @Override
        public TDataEntity[] newArray(int size) {
            return new TDataEntity[size];
        }
    };
}
