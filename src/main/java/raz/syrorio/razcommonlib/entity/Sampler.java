/*
 * Holds a book's sample pages as a tree: a Sampler has pages, each page has sections with text and
 * an audio file name, and each section has words with timing and box values kept as text. Every
 * level writes itself to a Parcel and reads itself back in the same order through its own
 * constructor and CREATOR. Pages and sections go through writeList and readList, which tag each
 * element with its class, so the reader needs a class loader. Words go through writeTypedList,
 * which writes no tag, so the reader names WordsBean.CREATOR.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Sampler  implements Parcelable {

    public String book_id;
    public List<PagesBean> pages;

    public Sampler(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.book_id);
        // writeList writes a length of -1 for a null list. The reader then adds nothing to the
        // fresh ArrayList, so a null pages list comes back empty.
        dest.writeList(this.pages);
    }

    protected Sampler(Parcel in) {
        this.book_id = in.readString();
        // readList fills an existing list, so the list must be created before the call.
        this.pages = new ArrayList<PagesBean>();
        // The class loader lets the reader resolve the class tag that writeList stored for each
        // PagesBean.
        in.readList(this.pages, PagesBean.class.getClassLoader());
    }

    public static final Creator<Sampler> CREATOR = new Creator<Sampler>() {
        @Override
        public Sampler createFromParcel(Parcel source) {
            return new Sampler(source);
        }

        @Override
        public Sampler[] newArray(int size) {
            return new Sampler[size];
        }
    };

    /**
     * One page: its number as text and the sections on it.
     */
    public static class PagesBean implements Parcelable {

        public String page_number;
        public List<SectionsBean> sections;

        public PagesBean(){

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.page_number);
            // Same scheme as pages: each section is tagged with its class, and a null list reads
            // back as empty.
            dest.writeList(this.sections);
        }

        protected PagesBean(Parcel in) {
            this.page_number = in.readString();
            this.sections = new ArrayList<SectionsBean>();
            // The SectionsBean loader resolves the tagged section elements.
            in.readList(this.sections, SectionsBean.class.getClassLoader());
        }

        public static final Creator<PagesBean> CREATOR = new Creator<PagesBean>() {
            @Override
            public PagesBean createFromParcel(Parcel source) {
                return new PagesBean(source);
            }

            @Override
            public PagesBean[] newArray(int size) {
                return new PagesBean[size];
            }
        };

        /**
         * One section of a page: its sequence, text, audio file name and the words in it.
         */
        public static class SectionsBean implements Parcelable {

            public String section_sequence;
            public String text;
            public String audio_filename;
            public List<WordsBean> words;

            public SectionsBean(){

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.section_sequence);
                dest.writeString(this.text);
                dest.writeString(this.audio_filename);
                // This is a typed list with no class tags, so reading needs WordsBean.CREATOR.
                // Unlike pages and sections, a null list here comes back as null.
                dest.writeTypedList(this.words);
            }

            protected SectionsBean(Parcel in) {
                this.section_sequence = in.readString();
                this.text = in.readString();
                this.audio_filename = in.readString();
                this.words = in.createTypedArrayList(WordsBean.CREATOR);
            }

            public static final Creator<SectionsBean> CREATOR = new Creator<SectionsBean>() {
                @Override
                public SectionsBean createFromParcel(Parcel source) {
                    return new SectionsBean(source);
                }

                @Override
                public SectionsBean[] newArray(int size) {
                    return new SectionsBean[size];
                }
            };

            /**
             * One word with its sequence, text, cue times and bounding box. All are kept as
             * strings, so a caller that needs numbers must parse them.
             */
            public static class WordsBean implements Parcelable {

                public String word_sequence;
                public String word_text;
                public String cue_start_ms;
                public String cue_end_ms;
                public String boundingbox_top;
                public String boundingbox_left;
                public String boundingbox_width;
                public String boundingbox_height;

                public WordsBean(){

                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Eight strings in a fixed order, which WordsBean(Parcel) reads back in the
                    // same order.
                    dest.writeString(this.word_sequence);
                    dest.writeString(this.word_text);
                    dest.writeString(this.cue_start_ms);
                    dest.writeString(this.cue_end_ms);
                    dest.writeString(this.boundingbox_top);
                    dest.writeString(this.boundingbox_left);
                    dest.writeString(this.boundingbox_width);
                    dest.writeString(this.boundingbox_height);
                }

                protected WordsBean(Parcel in) {
                    this.word_sequence = in.readString();
                    this.word_text = in.readString();
                    this.cue_start_ms = in.readString();
                    this.cue_end_ms = in.readString();
                    this.boundingbox_top = in.readString();
                    this.boundingbox_left = in.readString();
                    this.boundingbox_width = in.readString();
                    this.boundingbox_height = in.readString();
                }

                public static final Creator<WordsBean> CREATOR = new Creator<WordsBean>() {
                    @Override
                    public WordsBean createFromParcel(Parcel source) {
                        return new WordsBean(source);
                    }

                    @Override
                    public WordsBean[] newArray(int size) {
                        return new WordsBean[size];
                    }
                };
            }
        }
    }
}
