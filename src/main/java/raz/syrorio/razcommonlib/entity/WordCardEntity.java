/*
 * Holds one vocabulary card read by Gson from JSON (word, type, pronunciation, meaning, picture
 * and example sentence) and implements Parcelable so a card can be passed between Android
 * components. SerializedName maps three snake_case JSON keys to camelCase fields.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WordCardEntity implements Parcelable {

    /**
     * bid : 1782
     * word : alien
     * word_type : 1
     * word_pronunciation : múlòŋ
     * paraphrase : n. 外星人动物
     * example : There are other aliens up in the sky.
     * pic:xxxxxxx
     * example_pronunciation : zǽ̀əðə́ŋərlâijə́ŋdə́m
     */

    public int bid;
    public String word;
    @SerializedName("word_type")
    public int wordType;
    @SerializedName("word_pronunciation")
    public String wordPronunciation;
    public String paraphrase;
    public String pic;
    public String example;
    @SerializedName("example_pronunciation")
    public String examplePronunciation;

    public WordCardEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes bid and wordType as ints and the six text fields as strings, in declaration order;
     * readString restores a null string as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bid);
        dest.writeString(this.word);
        dest.writeInt(this.wordType);
        dest.writeString(this.wordPronunciation);
        dest.writeString(this.paraphrase);
        dest.writeString(this.pic);
        dest.writeString(this.example);
        dest.writeString(this.examplePronunciation);
    }

    /**
     * The reads follow writeToParcel exactly. wordType sits between word and wordPronunciation, so
     * moving it in only one method would shift every later value.
     */
    protected WordCardEntity(Parcel in) {
        this.bid = in.readInt();
        this.word = in.readString();
        this.wordType = in.readInt();
        this.wordPronunciation = in.readString();
        this.paraphrase = in.readString();
        this.pic = in.readString();
        this.example = in.readString();
        this.examplePronunciation = in.readString();
    }

    /**
     * Android finds this CREATOR when rebuilding a WordCardEntity from a Parcel.
     */
    public static final Creator<WordCardEntity> CREATOR = new Creator<WordCardEntity>() {
        @Override
        public WordCardEntity createFromParcel(Parcel source) {
            return new WordCardEntity(source);
        }

        @Override
        public WordCardEntity[] newArray(int size) {
            return new WordCardEntity[size];
        }
    };
}
