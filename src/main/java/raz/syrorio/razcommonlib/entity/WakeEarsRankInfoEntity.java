/*
 * Holds a user's class, school and country ranks and a level as ints, read by Gson and nested in
 * WakeEarsEntity, which parcels it through writeParcelable.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WakeEarsRankInfoEntity implements Parcelable {

    /**
     * class_rank : 100
     * school_rank : 100
     * country_rank : 100
     * level : 1
     */

    @SerializedName("class_rank")
    public int classRank;
    @SerializedName("school_rank")
    public int schoolRank;
    @SerializedName("country_rank")
    public int countryRank;
    @SerializedName("level")
    public int level;

    public WakeEarsRankInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The four ints are written in declaration order, and the constructor below reads them back in
     * that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classRank);
        dest.writeInt(this.schoolRank);
        dest.writeInt(this.countryRank);
        dest.writeInt(this.level);
    }

    /**
     * All four values are ints and the parcel holds no field names, so reading out of order would
     * silently swap the ranks.
     */
    protected WakeEarsRankInfoEntity(Parcel in) {
        this.classRank = in.readInt();
        this.schoolRank = in.readInt();
        this.countryRank = in.readInt();
        this.level = in.readInt();
    }

    /**
     * readParcelable in WakeEarsEntity reaches this CREATOR through the class loader passed to it.
     */
    public static final Creator<WakeEarsRankInfoEntity> CREATOR = new Creator<WakeEarsRankInfoEntity>() {
        @Override
        public WakeEarsRankInfoEntity createFromParcel(Parcel source) {
            return new WakeEarsRankInfoEntity(source);
        }

        @Override
        public WakeEarsRankInfoEntity[] newArray(int size) {
            return new WakeEarsRankInfoEntity[size];
        }
    };
}
