/*
 * Home page data: four lists of banners and a recommendation block. The recommendation block nests
 * a "more" section listing recommend types. Of all these types, only RecommendTypeBean implements
 * Parcelable, so it alone can go into an Intent or Bundle.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页信息
 */
public class HomeInfoEntity {
    public List<BannerEntity> banner;
    public List<BannerEntity> small_function_icons;
    public List<BannerEntity> big_function_icons;
    public List<BannerEntity> selected_list;
    public RecommendListBean recommend_list;

    /**
     * 每日推荐
     */
    public static class RecommendListBean {
        public String name;
        public String desc;
        public List<BookBean> list;
        public MoreBean more;
    }

    /**
     * A title with a list of recommend types.
     */
    public static class MoreBean {
        public String name;
        public List<RecommendTypeBean> list;
    }

    /**
     * 推荐分类
     */
    public static class RecommendTypeBean implements Parcelable {
        public String name;
        public String type;

        /**
         * Leaves name and type null.
         */
        public RecommendTypeBean() {
        }

        @Override
        public int describeContents() {
            // 0 declares that no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name, then type; the constructor reads them in the same order. Both are
            // strings, so swapping one side would silently exchange the two values.
            dest.writeString(this.name);
            dest.writeString(this.type);
        }

        protected RecommendTypeBean(Parcel in) {
            this.name = in.readString();
            this.type = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR when unparceling.
         */
        public static final Parcelable.Creator<RecommendTypeBean> CREATOR = new Parcelable.Creator<RecommendTypeBean>() {
            @Override
            public RecommendTypeBean createFromParcel(Parcel source) {
                return new RecommendTypeBean(source);
            }

            @Override
            public RecommendTypeBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new RecommendTypeBean[size];
            }
        };
    }
}
