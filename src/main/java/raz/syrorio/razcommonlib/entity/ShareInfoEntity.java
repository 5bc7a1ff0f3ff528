/*
 * Carries the description, image URL, link and title of a share and passes them between Android
 * components as a Parcel.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoEntity implements Parcelable {
    public String description;
    public String imageUrl;
    public String link;
    public String title;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings are written in the order ShareInfoEntity(Parcel) reads them. Moving a write
        // without its read swaps values between fields.
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeString(this.link);
        dest.writeString(this.title);
    }

    /**
     * No-arg constructor for building an instance and filling its public fields directly.
     */
    public ShareInfoEntity() {
    }

    protected ShareInfoEntity(Parcel in) {
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.link = in.readString();
        this.title = in.readString();
    }

    public static final Creator<ShareInfoEntity> CREATOR = new Creator<ShareInfoEntity>() {
        @Override
        public ShareInfoEntity createFromParcel(Parcel source) {
            return new ShareInfoEntity(source);
        }

        @Override
        public ShareInfoEntity[] newArray(int size) {
            return new ShareInfoEntity[size];
        }
    };
}
