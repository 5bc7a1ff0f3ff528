/*
 * Describes one event with a status code, a web-open flag and several groups of URLs and share
 * texts. It implements Parcelable so it can be passed between screens. Of its nineteen fields,
 * four are ints and the rest are strings. writeToParcel and the Parcel constructor handle them in
 * one shared order.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动
 */
public class EventEntity implements Parcelable {
    public int id;
    public String name;
    public String content;
    public int status; // 1:待定 2:进行中 3:已经结束
    public int is_web; // 1:网页打开
    public String route;
    public String img_url_small;
    public String ready_url;
    public String rule_url;
    public String homepage_url;
    public String homepage_share_url;
    public String homepage_share_thumb;
    /**
     * Plain int, so 0 both when unset and when set to 0.
     */
    public int has_click_activity;
    public String link_url;
    public String link_count_url;
    public String link_title;
    public String link_desc;
    public String link_thumb;
    public String link_share_title;

    /**
     * Leaves all strings null and all ints 0.
     */
    public EventEntity() {
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, name, content, status, is_web, route, six page and share strings,
        // has_click_activity, then six link strings. If the reader took status before content, the
        // string bytes of content would be read as an int and every later field would shift.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        dest.writeInt(this.is_web);
        dest.writeString(this.route);
        dest.writeString(this.img_url_small);
        dest.writeString(this.ready_url);
        dest.writeString(this.rule_url);
        dest.writeString(this.homepage_url);
        dest.writeString(this.homepage_share_url);
        dest.writeString(this.homepage_share_thumb);
        dest.writeInt(this.has_click_activity);
        dest.writeString(this.link_url);
        dest.writeString(this.link_count_url);
        dest.writeString(this.link_title);
        dest.writeString(this.link_desc);
        dest.writeString(this.link_thumb);
        dest.writeString(this.link_share_title);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; called by CREATOR.
     */
    protected EventEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.content = in.readString();
        this.status = in.readInt();
        this.is_web = in.readInt();
        this.route = in.readString();
        this.img_url_small = in.readString();
        this.ready_url = in.readString();
        this.rule_url = in.readString();
        this.homepage_url = in.readString();
        this.homepage_share_url = in.readString();
        this.homepage_share_thumb = in.readString();
        this.has_click_activity = in.readInt();
        this.link_url = in.readString();
        this.link_count_url = in.readString();
        this.link_title = in.readString();
        this.link_desc = in.readString();
        this.link_thumb = in.readString();
        this.link_share_title = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<EventEntity> CREATOR = new Parcelable.Creator<EventEntity>() {
        @Override
        public EventEntity createFromParcel(Parcel source) {
            return new EventEntity(source);
        }

        @Override
        public EventEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new EventEntity[size];
        }
    };
}
