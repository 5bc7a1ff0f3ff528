/*
 * Holds two lists: book list items of type BooklistBean and theme entries of type
 * BookCHCoverEntity. BooklistBean can be parcelled so that one item can be handed to another
 * Android component, and it flattens all ten of its instance fields into the parcel. ThemeListBean
 * has the same five fields as BookCHCoverEntity.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BookCHEntity {

    public List<BooklistBean> booklist;
    public List<BookCHCoverEntity> theme_list;

    public static class BooklistBean implements Parcelable{


        public int id;
        public String main_title;
        public String sub_title;
        public String school_code;
        public int school_level;
        public String background;
        public int pop_window;
        public String pop_url;
        public int is_show;//1显示
        public int itemType;

        /**
         * Static, so neither constant is part of any instance's parcelled state.
         */
        public static final int topTwo = 1;//topItem 区域显示两个图片
        public static final int topOthers = 3;

        public BooklistBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // itemType is written first although it is declared last. The Parcel constructor reads
            // it first too, and both sides must keep this exact sequence of ints and strings.
            dest.writeInt(this.itemType);
            dest.writeInt(this.id);
            dest.writeString(this.main_title);
            dest.writeString(this.sub_title);
            dest.writeString(this.school_code);
            dest.writeInt(this.school_level);
            dest.writeString(this.background);
            dest.writeInt(this.pop_window);
            dest.writeString(this.pop_url);
            dest.writeInt(this.is_show);
        }

        protected BooklistBean(Parcel in) {
            // Each read takes the next value in the stream, so reading itemType anywhere else
            // would shift id, the titles and the flags into the wrong fields.
            this.itemType = in.readInt();
            this.id = in.readInt();
            this.main_title = in.readString();
            this.sub_title = in.readString();
            this.school_code = in.readString();
            this.school_level = in.readInt();
            this.background = in.readString();
            this.pop_window = in.readInt();
            this.pop_url = in.readString();
            this.is_show = in.readInt();
        }

        public static final Creator<BooklistBean> CREATOR = new Creator<BooklistBean>() {
            @Override
            public BooklistBean createFromParcel(Parcel source) {
                return new BooklistBean(source);
            }

            @Override
            public BooklistBean[] newArray(int size) {
                return new BooklistBean[size];
            }
        };
    }

    public static class ThemeListBean {
        /**
         * desc : A M信
         * pic : ashdashdashdasd.jpg.png
         */

        public String desc;
        public String pic;
        public String background;//跳转到拼音阅读连接
        public String tid;
        public String name;
    }
}
