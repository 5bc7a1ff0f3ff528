/*
 * Holds one category: an integer cid, a name, a school phase and a has_right flag. Equality rests
 * on cid alone, and the Parcelable methods move all four fields in a fixed order.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CatEntity implements Parcelable {
    public int cid;
    public String cat_name;
    public String school_phase;


    public int has_right; // 是否有返回权限

    public CatEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares cid only, so two categories with cid 5 are equal even when cat_name or
        // has_right differ; anything that is not a CatEntity, null included, is unequal.
        if (obj instanceof CatEntity) {
            CatEntity suiteEntity = (CatEntity) obj;
            return this.cid == suiteEntity.cid;
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads int, string, string, int in this order, so changing one
        // side alone would put values into the wrong fields.
        dest.writeInt(this.cid);
        dest.writeString(this.cat_name);
        dest.writeString(this.school_phase);
        dest.writeInt(this.has_right);
    }

    protected CatEntity(Parcel in) {
        this.cid = in.readInt();
        this.cat_name = in.readString();
        this.school_phase = in.readString();
        this.has_right = in.readInt();
    }

    public static final Parcelable.Creator<CatEntity> CREATOR = new Parcelable.Creator<CatEntity>() {
        @Override
        public CatEntity createFromParcel(Parcel source) {
            return new CatEntity(source);
        }

        @Override
        public CatEntity[] newArray(int size) {
            return new CatEntity[size];
        }
    };
}
