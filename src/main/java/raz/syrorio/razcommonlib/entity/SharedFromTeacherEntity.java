/*
 * Holds a shared result and carries the whole tree across a Parcel. The result has a status, share
 * group, reading score, class ranking and per-student rows. The outer object writes its four
 * fields and then the row list with writeTypedList, and each SharedFromTeacherInfoBean writes and
 * reads itself through its own CREATOR in matching order. Both classes have only a protected
 * Parcel constructor, so new instances come from CREATOR or from code in the same package or a
 * subclass.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SharedFromTeacherEntity implements Parcelable {
    public int status;
    public String share_group;
    /**
     * This is an int, while the row's read_score is a String, so the two cannot be copied directly
     * into each other.
     */
    public int read_score;
    public int class_ranking;
    public List<SharedFromTeacherInfoBean> list;

    protected SharedFromTeacherEntity(Parcel in) {
        status = in.readInt();
        share_group = in.readString();
        read_score = in.readInt();
        class_ranking = in.readInt();
        // A list written as null reads back as null, not as an empty list.
        list = in.createTypedArrayList(SharedFromTeacherInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in the order the Parcel constructor reads them: status, share_group,
        // read_score, class_ranking, list.
        dest.writeInt(status);
        dest.writeString(share_group);
        dest.writeInt(read_score);
        dest.writeInt(class_ranking);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SharedFromTeacherEntity> CREATOR = new Creator<SharedFromTeacherEntity>() {
        @Override
        public SharedFromTeacherEntity createFromParcel(Parcel in) {
            return new SharedFromTeacherEntity(in);
        }

        @Override
        public SharedFromTeacherEntity[] newArray(int size) {
            return new SharedFromTeacherEntity[size];
        }
    };

    /**
     * One row of the list: a student's scores, durations, finish flags, portrait, name and audio
     * paths.
     */
    public static class SharedFromTeacherInfoBean implements Parcelable {

        public String username;
        public String read_score;
        /**
         * quiz_score is the only int in the row. Every other scalar is a String and goes through
         * writeString and readString.
         */
        public int quiz_score;
        public String read_duration;
        public String quiz_duration;
        public String is_finish;
        public String read_finish;
        public String quiz_count;
        public String portrait;
        public String name;
        public String[] audios;

        protected SharedFromTeacherInfoBean(Parcel in) {
            username = in.readString();
            read_score = in.readString();
            quiz_score = in.readInt();
            read_duration = in.readString();
            quiz_duration = in.readString();
            is_finish = in.readString();
            read_finish = in.readString();
            quiz_count = in.readString();
            portrait = in.readString();
            name = in.readString();
            // createStringArray returns null when a null array was written, so audios may be null
            // after a round trip.
            audios = in.createStringArray();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(username);
            dest.writeString(read_score);
            dest.writeInt(quiz_score);
            dest.writeString(read_duration);
            dest.writeString(quiz_duration);
            dest.writeString(is_finish);
            dest.writeString(read_finish);
            dest.writeString(quiz_count);
            dest.writeString(portrait);
            dest.writeString(name);
            dest.writeStringArray(audios);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SharedFromTeacherInfoBean> CREATOR = new Creator<SharedFromTeacherInfoBean>() {
            @Override
            public SharedFromTeacherInfoBean createFromParcel(Parcel in) {
                return new SharedFromTeacherInfoBean(in);
            }

            @Override
            public SharedFromTeacherInfoBean[] newArray(int size) {
                return new SharedFromTeacherInfoBean[size];
            }
        };
    }
}
