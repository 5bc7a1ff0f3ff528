/*
 * Holds the scores and word list from submitting a reading record, and implements Parcelable so
 * the result can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order and with the same types. If they differ, later fields
 * read the wrong bytes.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 提交阅读记录的结果
 */
public class EventBookResultEntity implements Parcelable {
    public int score;
    public int pronounce;
    public int fluency;
    public int integrity;
    public List<WordListEntity> word_list;
    public String activity_image_url;
    public String share_url;
    public String share_title;
    public String share_description;
    public String share_icon;

    public EventBookResultEntity() {
    }

    /**
     * 0 declares that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: four ints, then the word list, then five strings; the Parcel constructor
        // reads them back in exactly this sequence. A new field must be added at the same position
        // in both places.
        dest.writeInt(this.score);
        dest.writeInt(this.pronounce);
        dest.writeInt(this.fluency);
        dest.writeInt(this.integrity);
        // writeTypedList writes the size first and writes -1 for a null list; createTypedArrayList
        // turns -1 back into null, so null and empty lists each survive the trip.
        dest.writeTypedList(this.word_list);
        dest.writeString(this.activity_image_url);
        dest.writeString(this.share_url);
        dest.writeString(this.share_title);
        dest.writeString(this.share_description);
        dest.writeString(this.share_icon);
    }

    /**
     * Called by CREATOR; it consumes the Parcel from its current position, in the write order.
     */
    protected EventBookResultEntity(Parcel in) {
        this.score = in.readInt();
        this.pronounce = in.readInt();
        this.fluency = in.readInt();
        this.integrity = in.readInt();
        // Depends on WordListEntity writing and reading its own fields symmetrically; a mismatch
        // there shifts the five strings that follow.
        this.word_list = in.createTypedArrayList(WordListEntity.CREATOR);
        this.activity_image_url = in.readString();
        this.share_url = in.readString();
        this.share_title = in.readString();
        this.share_description = in.readString();
        this.share_icon = in.readString();
    }

    /**
     * Android looks up this public static field, named CREATOR, to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<EventBookResultEntity> CREATOR = new Parcelable.Creator<EventBookResultEntity>() {
        @Override
        public EventBookResultEntity createFromParcel(Parcel source) {
            return new EventBookResultEntity(source);
        }

        @Override
        public EventBookResultEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new EventBookResultEntity[size];
        }
    };
}
