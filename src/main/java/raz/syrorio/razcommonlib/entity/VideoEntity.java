/*
 * Describes one video resource that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Equality depends on id alone, and the Parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoEntity implements Parcelable {

    /**
     id: 29
     name: Lecture 4.1
     resource_path:
     file_size: 297.99
     file_time: 1380
     cover_image:
     */

    public String id;
    public String name;
    public String resource_path;
    public String file_size;
    public String cover_image;
    public String source;
    public int is_lock;
    public String video_module_id;
    public int file_time;

    public VideoEntity() {
    }

    /**
     * Two videos are equal when their ids match, whatever their other fields; this object's id
     * must be non-null, while a null id on the other object gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VideoEntity))
            return false;
        VideoEntity other = (VideoEntity) obj;
        return id.equals(other.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order differs from declaration order: the seven strings go first, then is_lock and
     * file_time, and the constructor below must mirror it field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.resource_path);
        dest.writeString(this.file_size);
        dest.writeString(this.cover_image);
        dest.writeString(this.source);
        dest.writeString(this.video_module_id);
        dest.writeInt(this.is_lock);
        dest.writeInt(this.file_time);
    }

    protected VideoEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.resource_path = in.readString();
        this.file_size = in.readString();
        this.cover_image = in.readString();
        this.source = in.readString();
        this.video_module_id = in.readString();
        this.is_lock = in.readInt();
        this.file_time = in.readInt();
    }

    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel source) {
            return new VideoEntity(source);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };
}
