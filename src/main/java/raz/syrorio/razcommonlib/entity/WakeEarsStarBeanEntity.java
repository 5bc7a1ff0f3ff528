/*
 * Describes one day in the star and bean list of WakeEarsEntity, read by Gson and parceled as an
 * element of that list through writeTypedList.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WakeEarsStarBeanEntity implements Parcelable {

    /**
     * light_today : 0
     * star_pic : 第1天点亮星星图片
     * chinese_day : 六
     * bean_num : 1
     */

    @SerializedName("light_today")
    public int lightToady;
    @SerializedName("is_today")
    public int isToday;
    @SerializedName("star_pic")
    public String starPic;
    @SerializedName("chinese_day")
    public String chineseDay;
    @SerializedName("bean_num")
    public int beanNum;

    public WakeEarsStarBeanEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from declaration order, starting with starPic and beanNum; the
     * constructor mirrors this sequence exactly, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.starPic);
        dest.writeInt(this.beanNum);
        dest.writeInt(this.lightToady);
        dest.writeString(this.chineseDay);
        dest.writeInt(this.isToday);
    }

    /**
     * Reads two strings and three ints interleaved: starPic, then beanNum, then lightToady.
     * Swapping beanNum and lightToady would still compile but misassign the values.
     */
    protected WakeEarsStarBeanEntity(Parcel in) {
        this.starPic = in.readString();
        this.beanNum = in.readInt();
        this.lightToady = in.readInt();
        this.chineseDay = in.readString();
        this.isToday = in.readInt();
    }

    public static final Creator<WakeEarsStarBeanEntity> CREATOR = new Creator<WakeEarsStarBeanEntity>() {
        @Override
        public WakeEarsStarBeanEntity createFromParcel(Parcel source) {
            return new WakeEarsStarBeanEntity(source);
        }

        @Override
        public WakeEarsStarBeanEntity[] newArray(int size) {
            return new WakeEarsStarBeanEntity[size];
        }
    };
}
