/*
 * Holds the full detail of one book: ids and category ids, display and download data, duration
 * targets, read, quiz and word-practice scores and stars, pronunciation scores, flags, and nested
 * page and quiz lists. Values sit in public fields, and part of them can also be reached through
 * getters and setters. The class is Parcelable: writeToParcel flattens all 49 fields in a fixed
 * order and the protected Parcel constructor reads them back in that same order, so the two
 * methods form one contract. CREATOR, also returned by getCREATOR, is how Android rebuilds
 * instances.
 */
package raz.syrorio.razcommonlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BookDetailEntity implements Parcelable {

    /**
     * id is the only long and goes through writeLong and readLong; every other numeric field is an
     * int.
     */
    public long id;
    public int  mession;
    public int  cid;
    public int  bid;
    public int  orientation;
    public String  pic;
    public String book_name;
    public String  level;
    public int  visited_nums;
    public int super_cid;
    public String  class_type;
    public String  leap_stage;//闪跳书标签
    public String  cat_name;
    public String  zipfile;//zip包地址
    public int  look_duration; //需学习3点时长
    public int  quiz_duration;// 需要完成2点作业时长
    public int  read_duration; // 需要完成3点阅读时长
    public int  is_show; //是否显示	通用
    public int  read_score; // 阅读得分	下面三个通用
    public int  quiz_score;
    public int card_duration; //点读卡只算时间
    public int  read_stars;
    public int  quiz_stars; //等级
    public int  word_practice_total;  // 需要完成5点词汇总数量
    public int  word_practice_score;  //词汇得分
    /**
     * Page list, parcelled with writeTypedList, which calls each BookPagesEntity's own
     * writeToParcel, and rebuilt through BookPagesEntity.CREATOR. A null list comes back null, not
     * empty.
     */
    public List<BookPagesEntity> bookpages;
    /**
     * Quiz list, parcelled the same way through QuizEntity.CREATOR, so QuizEntity has to stay
     * Parcelable for this class to parcel.
     */
    public List<QuizEntity> quiz;
    public int  created_at;
    public int  subject;
    public String                 intro;    //简介
    public String                 author;   //作者
    public int                    is_collection;
    public String                 press;
    public int  words_num;
    public String stage;
    public int  updated_at;
    /**
     * Theme strings, written with writeStringList and read back with createStringArrayList, which
     * yields an ArrayList or null.
     */
    public List<String> theme_info;
    public int  is_show_dictionary; //词典是否显示	词典
    public int  is_have_word;       //术语是否显示	词典
    public int  is_new;
    public int  is_readed;
    public int  is_locked;
    public int    done_practice;
    public String recommend_reason;//推荐理由

    /**
     * integrity, pronounce and fluency are plain ints here, and they travel in the parcel right
     * after is_locked.
     */
    public int integrity;
    public int pronounce;
    public int fluency;
    public int is_have_practice; //练习册是否显示
    public String student_task_id;//伴学任务id

    public BookDetailEntity() {
    }

    /**
     * Returns the same static CREATOR instance as the field below.
     */
    public static Creator<BookDetailEntity> getCREATOR() {
        return CREATOR;
    }

    /**
     * Accessors exist only for some fields; bookpages, theme_info, the word-practice counts and
     * the pronunciation scores, among others, are reached directly through the public fields.
     */
    public int getBid() {
        return bid;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getCat_name() {
        return cat_name;
    }

    public int getCid() {
        return cid;
    }

    public String getClass_type() {
        return class_type;
    }

    public int getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getLeap_stage() {
        return leap_stage;
    }

    public String getLevel() {
        return level;
    }

    public int getLook_duration() {
        return look_duration;
    }

    public int getMession() {
        return mession;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPic() {
        return pic;
    }

    public List<QuizEntity> getQuiz() {
        return quiz;
    }

    public int getQuiz_duration() {
        return quiz_duration;
    }

    public int getQuiz_score() {
        return quiz_score;
    }

    public int getQuiz_stars() {
        return quiz_stars;
    }

    public int getRead_duration() {
        return read_duration;
    }

    public int getRead_score() {
        return read_score;
    }

    public int getRead_stars() {
        return read_stars;
    }

    public String getStage() {
        return stage;
    }

    public int getSuper_cid() {
        return super_cid;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public int getVisited_nums() {
        return visited_nums;
    }


    public int getWords_num() {
        return words_num;
    }

    public String getZipfile() {
        return zipfile;
    }

    /**
     * Setters only assign: none checks ranges or nulls, and none changes any other field.
     */
    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setLeap_stage(String leap_stage) {
        this.leap_stage = leap_stage;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLook_duration(int look_duration) {
        this.look_duration = look_duration;
    }

    public void setMession(int mession) {
        this.mession = mession;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setQuiz(List<QuizEntity> quiz) {
        this.quiz = quiz;
    }

    public void setQuiz_duration(int quiz_duration) {
        this.quiz_duration = quiz_duration;
    }

    public void setQuiz_score(int quiz_score) {
        this.quiz_score = quiz_score;
    }

    public void setQuiz_stars(int quiz_stars) {
        this.quiz_stars = quiz_stars;
    }

    public void setRead_duration(int read_duration) {
        this.read_duration = read_duration;
    }

    public void setRead_score(int read_score) {
        this.read_score = read_score;
    }

    public void setRead_stars(int read_stars) {
        this.read_stars = read_stars;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setSuper_cid(int super_cid) {
        this.super_cid = super_cid;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    public void setVisited_nums(int visited_nums) {
        this.visited_nums = visited_nums;
    }


    public void setWords_num(int words_num) {
        this.words_num = words_num;
    }

    public void setZipfile(String zipfile) {
        this.zipfile = zipfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel is a bare stream in this order: the long id, 19 ints, 8 strings, 5 ints,
        // student_task_id, the two typed lists, 5 ints, theme_info, 2 ints, intro and author,
        // is_collection, then press and recommend_reason. The constructor below must read exactly
        // this sequence.
        dest.writeLong(this.id);
        dest.writeInt(this.bid);
        dest.writeInt(this.cid);
        dest.writeInt(this.mession);
        dest.writeInt(this.words_num);
        dest.writeInt(this.orientation);
        dest.writeInt(this.created_at);
        dest.writeInt(this.updated_at);
        dest.writeInt(this.is_show);
        dest.writeInt(this.visited_nums);
        dest.writeInt(this.look_duration);
        dest.writeInt(this.read_score);
        dest.writeInt(this.read_stars);
        dest.writeInt(this.read_duration);
        dest.writeInt(this.quiz_score);
        dest.writeInt(this.quiz_stars);
        dest.writeInt(this.quiz_duration);
        // card_duration sits between quiz_duration and done_practice here, unlike its place in the
        // field list; only the write and read order matters.
        dest.writeInt(this.card_duration);
        dest.writeInt(this.done_practice);
        dest.writeInt(this.super_cid);
        dest.writeString(this.book_name);
        dest.writeString(this.level);
        dest.writeString(this.pic);
        dest.writeString(this.zipfile);
        dest.writeString(this.stage);
        dest.writeString(this.class_type);
        dest.writeString(this.leap_stage);
        dest.writeString(this.cat_name);
        dest.writeInt(this.word_practice_score);
        dest.writeInt(this.word_practice_total);
        dest.writeInt(this.is_show_dictionary);
        dest.writeInt(this.is_have_word);
        dest.writeInt(this.is_have_practice);
        dest.writeString(this.student_task_id);
        // Each typed list is written as its elements' own parcel output, so every element class
        // decides its own layout inside this parcel.
        dest.writeTypedList(this.bookpages);
        dest.writeTypedList(this.quiz);
        dest.writeInt(this.is_readed);
        dest.writeInt(this.is_locked);
        dest.writeInt(this.integrity);
        dest.writeInt(this.pronounce);
        dest.writeInt(this.fluency);
        // theme_info comes after the pronunciation scores rather than with the other strings, and
        // the reader expects it at this exact spot.
        dest.writeStringList(this.theme_info);
        dest.writeInt(this.is_new);
        dest.writeInt(this.subject);
        dest.writeString(this.intro);
        dest.writeString(this.author);
        dest.writeInt(this.is_collection);
        dest.writeString(this.press);
        dest.writeString(this.recommend_reason);
    }


    protected BookDetailEntity(Parcel in) {
        // Each read must match the type and position of the matching write. Example: if a new int
        // were written before book_name but not read there, book_name and every later field would
        // be filled from shifted data.
        this.id = in.readLong();
        this.bid = in.readInt();
        this.cid = in.readInt();
        this.mession = in.readInt();
        this.words_num = in.readInt();
        this.orientation = in.readInt();
        this.created_at = in.readInt();
        this.updated_at = in.readInt();
        this.is_show = in.readInt();
        this.visited_nums = in.readInt();
        this.look_duration = in.readInt();
        this.read_score = in.readInt();
        this.read_stars = in.readInt();
        this.read_duration = in.readInt();
        this.quiz_score = in.readInt();
        this.quiz_stars = in.readInt();
        this.quiz_duration = in.readInt();
        this.card_duration = in.readInt();
        this.done_practice = in.readInt();
        this.super_cid = in.readInt();
        this.book_name = in.readString();
        this.level = in.readString();
        this.pic = in.readString();
        this.zipfile = in.readString();
        this.stage = in.readString();
        this.class_type = in.readString();
        this.leap_stage = in.readString();
        this.cat_name = in.readString();
        this.word_practice_score = in.readInt();
        this.word_practice_total = in.readInt();
        this.is_show_dictionary = in.readInt();
        this.is_have_word = in.readInt();
        this.is_have_practice = in.readInt();
        this.student_task_id = in.readString();
        // createTypedArrayList uses the element CREATOR to rebuild each page and returns a new
        // ArrayList, or null for a list written as null.
        this.bookpages = in.createTypedArrayList(BookPagesEntity.CREATOR);
        this.quiz = in.createTypedArrayList(QuizEntity.CREATOR);
        this.is_readed = in.readInt();
        this.is_locked = in.readInt();
        this.integrity = in.readInt();
        this.pronounce = in.readInt();
        this.fluency = in.readInt();
        this.theme_info = in.createStringArrayList();
        this.is_new = in.readInt();
        this.subject = in.readInt();
        this.intro = in.readString();
        this.author = in.readString();
        this.is_collection = in.readInt();
        this.press = in.readString();
        this.recommend_reason = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from the stream, and newArray when it
     * needs a typed array of them.
     */
    public static final Creator<BookDetailEntity> CREATOR = new Creator<BookDetailEntity>() {
        @Override
        public BookDetailEntity createFromParcel(Parcel source) {
            return new BookDetailEntity(source);
        }

        @Override
        public BookDetailEntity[] newArray(int size) {
            return new BookDetailEntity[size];
        }
    };
}
