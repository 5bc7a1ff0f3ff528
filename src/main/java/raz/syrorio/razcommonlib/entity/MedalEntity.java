/*
 * Holds a medal's id, name, image, level, time, finished days and score in private fields that can
 * only be read through getters, and implements Parcelable. Within this class only the Parcel
 * constructor assigns the fields. An instance from the empty constructor therefore returns null
 * strings and zero ints. Write and read use one shared order.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 勋章
 */
public class MedalEntity implements Parcelable {
    private String userMedalId;
    private String medalName;
    private String medalUrl;
    private int medalLevel; // 1:铜 2:银 3:金
    private String medalTime;
    private int finishDay;
    private int score;

    /**
     * Leaves the strings null and the ints 0.
     */
    public MedalEntity() {
    }

    public String getUserMedalId() {
        return userMedalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public String getMedalTime() {
        return medalTime;
    }

    public int getFinishDay() {
        return finishDay;
    }

    public int getScore() {
        return score;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: three strings, medalLevel as int, medalTime as string, then finishDay and score
        // as ints. The int and string positions must match on read, or each later field takes the
        // wrong bytes.
        dest.writeString(this.userMedalId);
        dest.writeString(this.medalName);
        dest.writeString(this.medalUrl);
        dest.writeInt(this.medalLevel);
        dest.writeString(this.medalTime);
        dest.writeInt(this.finishDay);
        dest.writeInt(this.score);
    }

    /**
     * Reads in the same sequence writeToParcel used; called by CREATOR.
     */
    protected MedalEntity(Parcel in) {
        this.userMedalId = in.readString();
        this.medalName = in.readString();
        this.medalUrl = in.readString();
        this.medalLevel = in.readInt();
        this.medalTime = in.readString();
        this.finishDay = in.readInt();
        this.score = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<MedalEntity> CREATOR = new Parcelable.Creator<MedalEntity>() {
        @Override
        public MedalEntity createFromParcel(Parcel source) {
            return new MedalEntity(source);
        }

        @Override
        public MedalEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new MedalEntity[size];
        }
    };
}
