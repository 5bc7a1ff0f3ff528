/*
 * Holds one quiz item with its option list and the options picked, and passes it between Android
 * components through a Parcel. writeToParcel and the Parcel constructor write and read the
 * fourteen fields in one fixed order, and CREATOR links that constructor to the framework.
 * Equality rests on id alone, so a list lookup finds an item by its id even when its other fields
 * differ.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuizEntity implements Parcelable {
    public long id;
    public int is_yes;
    /**
     * Set through setIs_Choose and read through the is_Choose() method, which has the same name as
     * the field.
     */
    public boolean is_Choose;
    public String import_title;
    public boolean isTitleTranslate;
    public List<TDataEntity> tdata;
    public String import_translation;
    public String create_time;
    public String subject;
    public String intro;
    public String author;
    public int is_new;
    public String answer_explain;
    /**
     * Options picked, held apart from tdata; both lists hold TDataEntity, whose equals compares
     * only index.
     */
    public List<TDataEntity> selectedAnswer;

    public QuizEntity() {
    }

    public boolean is_Choose() {
        return is_Choose;
    }

    public void setIs_Choose(boolean is_Choose) {
        this.is_Choose = is_Choose;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImport_title() {
        return import_title;
    }

    public void setImport_title(String import_title) {
        this.import_title = import_title;
    }

    public int getIs_yes() {
        return is_yes;
    }

    public void setIs_yes(int is_yes) {
        this.is_yes = is_yes;
    }

    public List<TDataEntity> getTdata() {
        return tdata;
    }

    public void setTdata(List<TDataEntity> tdata) {
        this.tdata = tdata;
    }

    /**
     * Static accessor that returns the same instance as the public CREATOR field.
     */
    public static Creator<QuizEntity> getCREATOR() {
        return CREATOR;
    }

    @Override
    public boolean equals(Object obj) {
        // An object of another type, or null, fails the instanceof test and yields false.
        if(obj instanceof QuizEntity){
            QuizEntity entity = (QuizEntity) obj;
            // Only id decides equality: two items with id 7 are equal even when their titles or
            // answers differ.
            if(this.id==entity.id)return true;
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the contract with QuizEntity(Parcel). Each read there must
        // take the same type at the same position, or every later field is read from the wrong
        // bytes.
        dest.writeLong(this.id);
        dest.writeInt(this.is_yes);
        // A boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.is_Choose ? (byte) 1 : (byte) 0);
        dest.writeString(this.import_title);
        dest.writeByte(this.isTitleTranslate ? (byte) 1 : (byte) 0);
        // A null list is written as a length of -1, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(this.tdata);
        dest.writeString(this.import_translation);
        dest.writeString(this.create_time);
        dest.writeString(this.subject);
        dest.writeString(this.intro);
        dest.writeString(this.author);
        dest.writeInt(this.is_new);
        dest.writeString(this.answer_explain);
        dest.writeTypedList(this.selectedAnswer);
    }

    /**
     * Rebuilds an item by reading the fields in the exact order writeToParcel wrote them.
     */
    protected QuizEntity(Parcel in) {
        this.id = in.readLong();
        this.is_yes = in.readInt();
        this.is_Choose = in.readByte() != 0;
        this.import_title = in.readString();
        this.isTitleTranslate = in.readByte() != 0;
        this.tdata = in.createTypedArrayList(TDataEntity.CREATOR);
        this.import_translation = in.readString();
        this.create_time = in.readString();
        this.subject = in.readString();
        this.intro = in.readString();
        this.author = in.readString();
        this.is_new = in.readInt();
        this.answer_explain = in.readString();
        this.selectedAnswer = in.createTypedArrayList(TDataEntity.CREATOR);
    }

    /**
     * The framework calls createFromParcel to rebuild items and newArray to create arrays of them.
     */
    public static final Creator<QuizEntity> CREATOR = new Creator<QuizEntity>() {
        @Override
        public QuizEntity createFromParcel(Parcel source) {
            return new QuizEntity(source);
        }

        @Override
        public QuizEntity[] newArray(int size) {
            return new QuizEntity[size];
        }
    };
}
