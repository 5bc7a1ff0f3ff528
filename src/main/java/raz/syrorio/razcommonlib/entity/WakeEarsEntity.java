/*
 * Holds a daily activity page's data: a book entry, a per-day list of star and bean entries,
 * counters, ranks, share data and several H5 page links. Gson fills it from JSON, and it
 * implements Parcelable so it can be passed whole, writing its nested book, rank and share objects
 * and its star list through their own Parcelable code. writeToParcel and the Parcel constructor
 * must keep the same seventeen-field order.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WakeEarsEntity implements Parcelable {

    /**
     * today_is_read : 1
     * card_count : 1
     * today_book : {"bid":6,"name":"图书名字","pic":"图书图片"}
     * star_bean_list : [{"light_today":0,"star_pic":"第1天点亮星星图片","chinese_day":"六","bean_num":1},{"light_today":0,"star_pic":"第2天点亮星星图片","chinese_day":"日","bean_num":2},{"light_today":0,"star_pic":"第3天点亮星星图片","chinese_day":"一","bean_num":0},{"light_today":0,"star_pic":"第4天点亮星星图片","chinese_day":"二","bean_num":0},{"light_today":0,"star_pic":"第5天点亮星星图片","chinese_day":"三","bean_num":0},{"light_today":0,"star_pic":"第6天点亮星星图片","chinese_day":"四","bean_num":0},{"light_today":0,"star_pic":"第7天点亮星星图片","chinese_day":"五","bean_num":0},{"light_today":0,"star_pic":"第8天点亮星星图片","chinese_day":"六","bean_num":0},{"light_today":0,"star_pic":"第9天点亮星星图片","chinese_day":"日","bean_num":0},{"light_today":0,"star_pic":"第10天点亮星星图片","chinese_day":"一","bean_num":0},{"light_today":0,"star_pic":"第11天点亮星星图片","chinese_day":"二","bean_num":0},{"light_today":0,"star_pic":"第12天点亮星星图片","chinese_day":"三","bean_num":0},{"light_today":0,"star_pic":"第13天点亮星星图片","chinese_day":"四","bean_num":0},{"light_today":0,"star_pic":"第14天点亮星星图片","chinese_day":"五","bean_num":0}]
     * remainder_hours : 30
     * participate_count : 10
     * my_beans_count : 10
     * my_star_count : 10
     * my_ranks : {"class_rank":100,"school_rank":100,"country_rank":100,"level":1}
     * is_sign:1
     */

    @SerializedName("today_is_read")
    public int todayIsRead;
    @SerializedName("card_count")
    public int cardCount;
    @SerializedName("today_book")
    public WakeEarsToadyBookEntity todayBook;
    /**
     * The sample shows fourteen entries, one per day, each with a star picture, a weekday label
     * and a bean count; the code itself fixes no length.
     */
    @SerializedName("star_bean_list")
    public List<WakeEarsStarBeanEntity> starBeanList;
    @SerializedName("remainder_hours")
    public int remainderHours;
    @SerializedName("participate_count")
    public int participateCount;
    @SerializedName("my_beans_count")
    public int myBeansCount;
    @SerializedName("my_star_count")
    public int myStarCount;
    @SerializedName("three_portraits")
    public List<String> threePortraits;
    @SerializedName("my_ranks")
    public WakeEarsRankInfoEntity myRanks;
    @SerializedName("is_sign")
    public int isSign;
    @SerializedName("activity_rule_h5")
    public String activityRuleH5;
    @SerializedName("activity_universe_h5")
    public String activityUniverseH5;
    @SerializedName("activity_star_wall_h5")
    public String activityStarWallH5;
    @SerializedName("activity_contract_h5")
    public String activityContractH5;
    @SerializedName("activity_score_share_h5")
    public String activityScoreShareH5;
    @SerializedName("activity_share")
    public ShareInfoEntity activityShare;

    public WakeEarsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.todayIsRead);
        dest.writeInt(this.cardCount);
        // writeParcelable stores the object's class name before its data and writes a null marker
        // when todayBook is null, so a missing book round-trips as null.
        dest.writeParcelable(this.todayBook, flags);
        // writeTypedList writes the size, then each element's fields without class names; a null
        // list is written as size -1 and read back as null.
        dest.writeTypedList(this.starBeanList);
        dest.writeInt(this.remainderHours);
        dest.writeInt(this.participateCount);
        dest.writeInt(this.myBeansCount);
        dest.writeInt(this.myStarCount);
        // writeStringList and createStringArrayList likewise keep a null list as null.
        dest.writeStringList(this.threePortraits);
        dest.writeParcelable(this.myRanks, flags);
        dest.writeInt(this.isSign);
        dest.writeString(this.activityRuleH5);
        dest.writeString(this.activityUniverseH5);
        dest.writeString(this.activityStarWallH5);
        dest.writeString(this.activityContractH5);
        dest.writeString(this.activityScoreShareH5);
        dest.writeParcelable(this.activityShare, flags);
    }

    protected WakeEarsEntity(Parcel in) {
        this.todayIsRead = in.readInt();
        this.cardCount = in.readInt();
        // The class loader lets readParcelable resolve the stored class name to
        // WakeEarsToadyBookEntity.
        this.todayBook = in.readParcelable(WakeEarsToadyBookEntity.class.getClassLoader());
        // createTypedArrayList rebuilds each entry through WakeEarsStarBeanEntity.CREATOR,
        // matching the writeTypedList call above.
        this.starBeanList = in.createTypedArrayList(WakeEarsStarBeanEntity.CREATOR);
        this.remainderHours = in.readInt();
        this.participateCount = in.readInt();
        this.myBeansCount = in.readInt();
        this.myStarCount = in.readInt();
        this.threePortraits = in.createStringArrayList();
        this.myRanks = in.readParcelable(WakeEarsRankInfoEntity.class.getClassLoader());
        this.isSign = in.readInt();
        this.activityRuleH5 = in.readString();
        this.activityUniverseH5 = in.readString();
        this.activityStarWallH5 = in.readString();
        this.activityContractH5 = in.readString();
        this.activityScoreShareH5 = in.readString();
        this.activityShare = in.readParcelable(ShareInfoEntity.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR when reading a WakeEarsEntity out of a Parcel; newArray
     * serves typed arrays.
     */
    public static final Creator<WakeEarsEntity> CREATOR = new Creator<WakeEarsEntity>() {
        @Override
        public WakeEarsEntity createFromParcel(Parcel source) {
            return new WakeEarsEntity(source);
        }

        @Override
        public WakeEarsEntity[] newArray(int size) {
            return new WakeEarsEntity[size];
        }
    };
}
