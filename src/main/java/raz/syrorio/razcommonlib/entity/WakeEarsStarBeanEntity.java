package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.u.c_2;

public class WakeEarsStarBeanEntity implements Parcelable {

    /**
     * light_today : 0
     * star_pic : 第1天点亮星星图片
     * chinese_day : 六
     * bean_num : 1
     */

    @c_2("light_today")
    public int lightToady;
    @c_2("is_today")
    public int isToday;
    @c_2("star_pic")
    public String starPic;
    @c_2("chinese_day")
    public String chineseDay;
    @c_2("bean_num")
    public int beanNum;

    public WakeEarsStarBeanEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.starPic);
        dest.writeInt(this.beanNum);
        dest.writeInt(this.lightToady);
        dest.writeString(this.chineseDay);
        dest.writeInt(this.isToday);
    }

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
