/*
 * Holds one word record (its name, the ph_en/ph_am fields, the ph_en_mp3/ph_am_mp3 fields and the
 * inflected-form fields, plus add_time) as a greenDAO entity that can also travel through an
 * Android Parcel. WordTransEntityDao builds instances from cursor rows through the 14-argument
 * constructor and attaches them by calling __setDaoSession. After that, delete, refresh and update
 * forward to the DAO, and getParts can load the related Parts list on demand. Parceling copies the
 * column fields and the parts list but not the session, so a copy read back from a Parcel stays
 * detached until a DAO attaches it again.
 */
package raz.syrorio.razcommonlib.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.AbstractDao;

public class WordTransEntity implements Parcelable {

    /**
     * 单词英文名称
     */
    public String word_name;

    /**
     * 英音
     */
    public String ph_en;

    /**
     * 美音
     */
    public String ph_am;

    /**
     * 英文读音
     */
    public String ph_en_mp3;

    /**
     * 美式发音
     */
    public String ph_am_mp3;

    /**
     * 复数形式
     */
    public String word_pl;

    /**
     * 第三人称单数
     */
    public String word_third;

    /**
     * 过去式
     */
    public String word_past;

    /**
     * 现在分词
     */
    public String word_ing;

    /**
     * 过去分词
     */
    public String word_done;

    /**
     * 形容词比较级
     */
    public String word_er;

    /**
     * 形容词最高级
     */
    public String word_est;

    /**
     * 插入时间
     */
    public long add_time;

    /**
     * Related parts, loaded lazily from the database.
     */
    public List<Parts> parts;

    /**
     * Null until the row is inserted; the DAO then writes the generated row id back through setId,
     * and hasKey treats null as "not yet stored".
     */
    public Long id;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient WordTransEntityDao myDao;

    /**
     * Argument order follows the table's column order (id, then index 1 to 13), which is how
     * readEntity passes cursor values in; parts is left null so getParts queries it on first use.
     */
    public WordTransEntity(Long id, String word_name, String ph_en,
                           String ph_am, String ph_en_mp3, String ph_am_mp3,
                           String word_pl, String word_third, String word_past,
                           String word_ing, String word_done, String word_er,
                           String word_est, long add_time) {
        this.id = id;
        this.word_name = word_name;
        this.ph_en = ph_en;
        this.ph_am = ph_am;
        this.ph_en_mp3 = ph_en_mp3;
        this.ph_am_mp3 = ph_am_mp3;
        this.word_pl = word_pl;
        this.word_third = word_third;
        this.word_past = word_past;
        this.word_ing = word_ing;
        this.word_done = word_done;
        this.word_er = word_er;
        this.word_est = word_est;
        this.add_time = add_time;
    }

    /**
     * Leaves every reference field null and add_time at 0; word_name must still be set before an
     * insert because its column is NOT NULL.
     */
    public WordTransEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method without the other shifts every later value.
     */
    protected WordTransEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        word_name = in.readString();
        ph_en = in.readString();
        ph_am = in.readString();
        ph_en_mp3 = in.readString();
        ph_am_mp3 = in.readString();
        word_pl = in.readString();
        word_third = in.readString();
        word_past = in.readString();
        word_ing = in.readString();
        word_done = in.readString();
        word_er = in.readString();
        word_est = in.readString();
        add_time = in.readLong();
        // parts gets a fresh list before readList fills it, so an unparceled entity has a non-null
        // parts and getParts will not query the database for it.
        parts = new ArrayList<Parts>();
        in.readList(parts, Parts.class.getClassLoader());
    }

    public long getAdd_time() {
        return this.add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPh_am() {
        return this.ph_am;
    }

    public void setPh_am(String ph_am) {
        this.ph_am = ph_am;
    }

    public String getPh_am_mp3() {
        return this.ph_am_mp3;
    }

    public void setPh_am_mp3(String ph_am_mp3) {
        this.ph_am_mp3 = ph_am_mp3;
    }

    public String getPh_en() {
        return this.ph_en;
    }

    public void setPh_en(String ph_en) {
        this.ph_en = ph_en;
    }

    public String getPh_en_mp3() {
        return this.ph_en_mp3;
    }

    public void setPh_en_mp3(String ph_en_mp3) {
        this.ph_en_mp3 = ph_en_mp3;
    }

    public String getWord_done() {
        return this.word_done;
    }

    public void setWord_done(String word_done) {
        this.word_done = word_done;
    }

    public String getWord_er() {
        return this.word_er;
    }

    public void setWord_er(String word_er) {
        this.word_er = word_er;
    }

    public String getWord_est() {
        return this.word_est;
    }

    public void setWord_est(String word_est) {
        this.word_est = word_est;
    }

    public String getWord_ing() {
        return this.word_ing;
    }

    public void setWord_ing(String word_ing) {
        this.word_ing = word_ing;
    }

    public String getWord_name() {
        return this.word_name;
    }

    public void setWord_name(String word_name) {
        this.word_name = word_name;
    }

    public String getWord_past() {
        return this.word_past;
    }

    public void setWord_past(String word_past) {
        this.word_past = word_past;
    }

    public String getWord_pl() {
        return this.word_pl;
    }

    public void setWord_pl(String word_pl) {
        this.word_pl = word_pl;
    }

    public String getWord_third() {
        return this.word_third;
    }

    public void setWord_third(String word_third) {
        this.word_third = word_third;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Parts> getParts() {
        // Only a null parts triggers a load; a list that was loaded or unparceled, even an empty
        // one, is returned as is until resetParts clears it.
        if (parts == null) {
            final DaoSession daoSession = this.daoSession;
            // A detached entity has no session to query with, so the still-null list is returned.
            if (daoSession == null) {
                return parts;
            }
            // The query runs outside the lock so database work does not hold the monitor; two
            // threads may both query, and the check inside the lock keeps whichever list was
            // stored first.
            List<Parts> partsNew = daoSession.getPartsDao()._queryWordTransEntity_Parts(id);
            synchronized (this) {
                if (parts == null) {
                    parts = partsNew;
                }
            }
        }
        return parts;
    }

    /**
     * Synchronized on the same monitor as the store in getParts, so a reset cannot interleave with
     * it; the next getParts call re-queries.
     */
    public synchronized void resetParts() {
        parts = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a nullable Long, while add_time is a primitive and goes
        // through writeLong; the constructor taking a Parcel mirrors these calls one for one.
        dest.writeValue(id);
        dest.writeString(word_name);
        dest.writeString(ph_en);
        dest.writeString(ph_am);
        dest.writeString(ph_en_mp3);
        dest.writeString(ph_am_mp3);
        dest.writeString(word_pl);
        dest.writeString(word_third);
        dest.writeString(word_past);
        dest.writeString(word_ing);
        dest.writeString(word_done);
        dest.writeString(word_er);
        dest.writeString(word_est);
        dest.writeLong(add_time);
        // The parts list is written as-is, including null when it was never loaded.
        dest.writeList(parts);
    }

    public static final Parcelable.Creator<WordTransEntity> CREATOR = new Parcelable.Creator<WordTransEntity>() {
        @Override
        public WordTransEntity createFromParcel(Parcel in) {
            return new WordTransEntity(in);
        }

        @Override
        public WordTransEntity[] newArray(int size) {
            return new WordTransEntity[size];
        }
    };

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Called from the DAO's attachEntity; passing null also clears myDao, which makes the
        // three active operations below throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWordTransEntityDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The same guard appears in refresh and update: each needs the entity to have been
        // attached, for example by loading it through the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
