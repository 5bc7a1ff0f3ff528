/*
 * Describes a subject by id, name and display fields, compares subjects by id and name, and writes
 * only part of its state to a Parcel.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectEntity implements Parcelable {

    public int id;
    public String name;
    public String alias;
    public String type;
    public String icon;
    public int imgRes;
    public int subject;


    /**
     * Each of the three constructors sets name. id and imgRes are set only when passed in, and are
     * otherwise 0.
     */
    public SubjectEntity(String name, int id){
        this.name = name;
        this.id = id;
    }

    public SubjectEntity(String name, int id, int imgRes){
        this.name = name;
        this.id = id;
        this.imgRes = imgRes;
    }

    public SubjectEntity(String name){
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof SubjectEntity){
            SubjectEntity entity = (SubjectEntity) obj;
            // Equal only when both id and name match: id 2 named "Math" equals another id 2 named
            // "Math", but not id 3 named "Math".
            if(entity.id == this.id
                    && entity.name.equals(this.name)) return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only id, name, alias, type and icon are written. imgRes and subject are not, so both are
        // 0 in any copy rebuilt by SubjectEntity(Parcel).
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeString(this.type);
        dest.writeString(this.icon);
    }

    protected SubjectEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.alias = in.readString();
        this.type = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<SubjectEntity> CREATOR = new Creator<SubjectEntity>() {
        @Override
        public SubjectEntity createFromParcel(Parcel source) {
            return new SubjectEntity(source);
        }

        @Override
        public SubjectEntity[] newArray(int size) {
            return new SubjectEntity[size];
        }
    };
}
