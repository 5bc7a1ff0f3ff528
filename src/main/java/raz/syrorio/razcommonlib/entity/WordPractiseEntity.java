/*
 * Holds one word exercise together with its answer options, and both the exercise and the nested
 * QuestionOption implement Parcelable. The outer class writes its options with writeTypedList and
 * reads them back through QuestionOption.CREATOR, so the parcel formats of the two classes must
 * agree. Each class writes and reads its own fields in one fixed order.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 单词练习题
 */
public class WordPractiseEntity implements Parcelable {
    public int errorId;
    public int type; // 1:听音选词 2:看句选词
    public String word;
    public String paraphrase;
    public String pic;
    public String wordPronunciation;
    public String example;
    public String examplePronunciation;
    public String importTitle;
    public String importPronunciation;
    public List<QuestionOption> importContent; // 选项
    public String createTime;

    /**
     * Leaves strings and the option list null and the ints 0.
     */
    public WordPractiseEntity() {
    }

    /**
     * 选项
     */
    public static class QuestionOption implements Parcelable {
        public String title;
        /**
         * Defaults to false; parcelled as a single byte.
         */
        public boolean isAnswer;

        /**
         * Leaves title null and isAnswer false.
         */
        public QuestionOption() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            // Stored as byte 1 or 0, since the value travels as a byte here; reading maps any
            // nonzero byte to true, so true goes 1 and comes back true.
            dest.writeByte(this.isAnswer ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads title, then the flag byte, matching the write order.
         */
        protected QuestionOption(Parcel in) {
            this.title = in.readString();
            this.isAnswer = in.readByte() != 0;
        }

        /**
         * Used by the outer class to rebuild each option from the typed list.
         */
        public static final Parcelable.Creator<QuestionOption> CREATOR = new Parcelable.Creator<QuestionOption>() {
            @Override
            public QuestionOption createFromParcel(Parcel source) {
                return new QuestionOption(source);
            }

            @Override
            public QuestionOption[] newArray(int size) {
                return new QuestionOption[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: errorId and type as ints, then eight strings from word to importPronunciation,
        // then the options list, then createTime.
        dest.writeInt(this.errorId);
        dest.writeInt(this.type);
        dest.writeString(this.word);
        dest.writeString(this.paraphrase);
        dest.writeString(this.pic);
        dest.writeString(this.wordPronunciation);
        dest.writeString(this.example);
        dest.writeString(this.examplePronunciation);
        dest.writeString(this.importTitle);
        dest.writeString(this.importPronunciation);
        // A null list is written as -1 and read back as null, while an empty list comes back
        // empty.
        dest.writeTypedList(this.importContent);
        dest.writeString(this.createTime);
    }

    /**
     * Reads in the exact write order; createTime must come after the list, or it would read list
     * bytes.
     */
    protected WordPractiseEntity(Parcel in) {
        this.errorId = in.readInt();
        this.type = in.readInt();
        this.word = in.readString();
        this.paraphrase = in.readString();
        this.pic = in.readString();
        this.wordPronunciation = in.readString();
        this.example = in.readString();
        this.examplePronunciation = in.readString();
        this.importTitle = in.readString();
        this.importPronunciation = in.readString();
        // Each option is rebuilt through QuestionOption.CREATOR, so the option format must match
        // what QuestionOption writes.
        this.importContent = in.createTypedArrayList(QuestionOption.CREATOR);
        this.createTime = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<WordPractiseEntity> CREATOR = new Parcelable.Creator<WordPractiseEntity>() {
        @Override
        public WordPractiseEntity createFromParcel(Parcel source) {
            return new WordPractiseEntity(source);
        }

        @Override
        public WordPractiseEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new WordPractiseEntity[size];
        }
    };
}
