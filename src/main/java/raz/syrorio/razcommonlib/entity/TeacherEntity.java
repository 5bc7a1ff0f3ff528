/*
 * Holds a teacher's username, name and school name and passes them between Android components as a
 * Parcel.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherEntity implements Parcelable {

    public String username;
    public String name;
    public String school_name;

    public TeacherEntity(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings are written in the order TeacherEntity(Parcel) reads them back, so the two
        // must change together.
        dest.writeString(this.username);
        dest.writeString(this.name);
        dest.writeString(this.school_name);
    }

    protected TeacherEntity(Parcel in) {
        this.username = in.readString();
        this.name = in.readString();
        this.school_name = in.readString();
    }

    /**
     * Lets the framework rebuild a teacher, or create an array of them, from a Parcel.
     */
    public static final Creator<TeacherEntity> CREATOR = new Creator<TeacherEntity>() {
        @Override
        public TeacherEntity createFromParcel(Parcel source) {
            return new TeacherEntity(source);
        }

        @Override
        public TeacherEntity[] newArray(int size) {
            return new TeacherEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
