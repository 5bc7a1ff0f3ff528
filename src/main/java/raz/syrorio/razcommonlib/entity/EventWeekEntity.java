/*
 * One week of an event: its number, image, lock status, read count and total, made Parcelable so
 * it can be passed between screens. The write and read sides share one field order.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动的一周
 */
public class EventWeekEntity implements Parcelable {
    public int week;
    public String img_url;
    public int status; // 0:没解锁
    public int read_num;
    public int total;

    public EventWeekEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: int, string, then three ints; the constructor must mirror it exactly.
        dest.writeInt(this.week);
        dest.writeString(this.img_url);
        dest.writeInt(this.status);
        dest.writeInt(this.read_num);
        dest.writeInt(this.total);
    }

    /**
     * Consumes the Parcel from its current position in the write order; called by CREATOR.
     */
    protected EventWeekEntity(Parcel in) {
        this.week = in.readInt();
        this.img_url = in.readString();
        this.status = in.readInt();
        this.read_num = in.readInt();
        this.total = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<EventWeekEntity> CREATOR = new Parcelable.Creator<EventWeekEntity>() {
        @Override
        public EventWeekEntity createFromParcel(Parcel source) {
            return new EventWeekEntity(source);
        }

        @Override
        public EventWeekEntity[] newArray(int size) {
            return new EventWeekEntity[size];
        }
    };
}
