/*
 * Holds one book record nested in WakeEarsEntity (id, name, picture and orientation) and parceled
 * as part of that entity.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WakeEarsToadyBookEntity implements Parcelable {

    /**
     * bid : 6
     * name : 图书名字
     * pic : 图书图片
     */

    public int bid;
    public String name;
    public String pic;
    /**
     * orientation is absent from the sample JSON above, so Gson leaves it at 0 when the key is
     * missing.
     */
    public int orientation;//0横版，1竖版

    public WakeEarsToadyBookEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int, string, string, int in declaration order, and the constructor reads the same
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bid);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeInt(this.orientation);
    }

    protected WakeEarsToadyBookEntity(Parcel in) {
        this.bid = in.readInt();
        this.name = in.readString();
        this.pic = in.readString();
        this.orientation = in.readInt();
    }

    public static final Creator<WakeEarsToadyBookEntity> CREATOR = new Creator<WakeEarsToadyBookEntity>() {
        @Override
        public WakeEarsToadyBookEntity createFromParcel(Parcel source) {
            return new WakeEarsToadyBookEntity(source);
        }

        @Override
        public WakeEarsToadyBookEntity[] newArray(int size) {
            return new WakeEarsToadyBookEntity[size];
        }
    };
}
