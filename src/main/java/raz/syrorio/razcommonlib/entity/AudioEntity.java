/*
 * Represents one audio item mapped from snake_case JSON keys by Gson annotations, and passes it
 * between Android components as a Parcelable. Two items are equal when both their audioModuleId
 * and id strings match, so list lookups such as contains or indexOf key on that pair.
 * writeToParcel and the Parcel constructor must keep the same field order, and the nested
 * AudioTextEntity travels inside the same parcel.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AudioEntity  implements Parcelable {

    public String id;
    public String num;
    public String name;
    @SerializedName("file_time")
    public String fileTime;
    @SerializedName("file_size")
    public String fileSize;
    @SerializedName("cover_image_list")
    public String coverImageList;
    @SerializedName("audio_module_id")
    public String audioModuleId;
    public String moduleName;
    @SerializedName("resource_audio_path")
    public String resourceAudioPath;//音频资源
    @SerializedName("is_lock")
    public int isLock;
    @SerializedName("audio_text")
    public AudioTextEntity audioText;


    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof AudioEntity) {
            AudioEntity audioEntity = (AudioEntity) obj;
            // The argument's audioModuleId and id are the receivers of equals here, so both must
            // be non-null. Example: id "3" in module "1" and id "3" in module "2" are unequal,
            // while the same id and module match even if the names differ.
            if (audioEntity.audioModuleId.equals(this.audioModuleId) && audioEntity.id.equals(this.id)) {
                return true;
            }
        }
        return false;
    }

    public AudioEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds no field names, only this order: nine strings, isLock, then audioText.
        // The Parcel constructor reads exactly this sequence, so swapping two writes would
        // silently swap their values.
        dest.writeString(this.id);
        dest.writeString(this.audioModuleId);
        dest.writeString(this.num);
        dest.writeString(this.name);
        dest.writeString(this.resourceAudioPath);
        dest.writeString(this.fileTime);
        dest.writeString(this.fileSize);
        dest.writeString(this.coverImageList);
        dest.writeString(this.moduleName);
        dest.writeInt(this.isLock);
        // writeParcelable records the class before the data, and a null audioText reads back as
        // null.
        dest.writeParcelable(this.audioText, flags);
    }

    protected AudioEntity(Parcel in) {
        this.id = in.readString();
        this.audioModuleId = in.readString();
        this.num = in.readString();
        this.name = in.readString();
        this.resourceAudioPath = in.readString();
        this.fileTime = in.readString();
        this.fileSize = in.readString();
        this.coverImageList = in.readString();
        this.moduleName = in.readString();
        this.isLock = in.readInt();
        // AudioTextEntity's class loader lets readParcelable find that class and its CREATOR.
        this.audioText = in.readParcelable(AudioTextEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AudioEntity> CREATOR = new Parcelable.Creator<AudioEntity>() {
        @Override
        public AudioEntity createFromParcel(Parcel source) {
            return new AudioEntity(source);
        }

        @Override
        public AudioEntity[] newArray(int size) {
            return new AudioEntity[size];
        }
    };


}
