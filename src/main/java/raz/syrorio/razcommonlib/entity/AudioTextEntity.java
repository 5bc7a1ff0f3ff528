/*
 * Holds the text attached to an audio resource: title, content, word count, ids and timestamps,
 * mapped from snake_case JSON keys by Gson annotations. Every field is a String, so wordNum and
 * the ids need parsing before any arithmetic. It is Parcelable so it can travel inside an
 * AudioEntity parcel.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AudioTextEntity implements Parcelable {

    /**
     * audio_resource_id : 1
     * content : 你好你好，你有没有一盒。他们第一次见面，不过……
     * create_time : 2019-09-10 11:18:56
     * id : 1
     * title : 课2
     * update_time : 2019-09-10 11:18:59
     * word_num : 6
     */

    @SerializedName("audio_resource_id")
    public String audioResourceId;
    public String content;
    @SerializedName("create_time")
    public String createTime;
    public String id;
    public String title;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("word_num")
    public String wordNum;


    public AudioTextEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings go out in this order, and the Parcel constructor reads them back in the
        // same order; null strings come back as null.
        dest.writeString(this.audioResourceId);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.updateTime);
        dest.writeString(this.wordNum);
    }

    protected AudioTextEntity(Parcel in) {
        // These reads mirror writeToParcel one for one, so a new field must be added at the same
        // position on both sides.
        this.audioResourceId = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.updateTime = in.readString();
        this.wordNum = in.readString();
    }

    public static final Creator<AudioTextEntity> CREATOR = new Creator<AudioTextEntity>() {
        @Override
        public AudioTextEntity createFromParcel(Parcel source) {
            return new AudioTextEntity(source);
        }

        @Override
        public AudioTextEntity[] newArray(int size) {
            return new AudioTextEntity[size];
        }
    };
}
