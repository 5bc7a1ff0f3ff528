/*
 * Holds a school's id, name, type and area code and passes them between Android components as a
 * Parcel.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolEntity implements Parcelable {
    public int      id;
    /** 学校名 */
    public String   schoolname;
    /** 学校类型 */
    public int      sctype;
    /** 区县ID */
    public int      area_code;

    public SchoolEntity(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, schoolname, sctype, area_code must match SchoolEntity(Parcel) field
        // for field, including the int and String types at each position.
        dest.writeInt(this.id);
        dest.writeString(this.schoolname);
        dest.writeInt(this.sctype);
        dest.writeInt(this.area_code);
    }

    protected SchoolEntity(Parcel in) {
        this.id = in.readInt();
        this.schoolname = in.readString();
        this.sctype = in.readInt();
        this.area_code = in.readInt();
    }

    /**
     * The framework uses this to rebuild schools, and to create arrays of them, from a Parcel.
     */
    public static final Creator<SchoolEntity> CREATOR = new Creator<SchoolEntity>() {
        @Override
        public SchoolEntity createFromParcel(Parcel source) {
            return new SchoolEntity(source);
        }

        @Override
        public SchoolEntity[] newArray(int size) {
            return new SchoolEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
