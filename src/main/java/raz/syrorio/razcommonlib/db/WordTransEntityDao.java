/*
 * Maps WordTransEntity to the WORD_TRANS_ENTITY table for greenDAO. Properties gives each field an
 * ordinal that is also its column position. createTable lays the columns out in that order, the
 * bindValues methods bind at ordinal plus one, and the readEntity methods read at offset plus
 * ordinal, so the four must change together. On insert the base class binds values and then calls
 * updateKeyAfterInsert to store the new row id on the entity. attachEntity hands this DAO's
 * session to each entity it manages, which is what lets the entity load its parts and run delete,
 * refresh and update.
 */
package raz.syrorio.razcommonlib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "WORD_TRANS_ENTITY".
*/
public class WordTransEntityDao extends AbstractDao<WordTransEntity, Long> {

    public static final String TABLENAME = "WORD_TRANS_ENTITY";

    /**
     * Properties of entity WordTransEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is a primary key, and it maps to the column named _id rather than ID; each
         * ordinal must equal the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Word_name = new Property(1, String.class, "word_name", false, "WORD_NAME");
        public final static Property Ph_en = new Property(2, String.class, "ph_en", false, "PH_EN");
        public final static Property Ph_am = new Property(3, String.class, "ph_am", false, "PH_AM");
        public final static Property Ph_en_mp3 = new Property(4, String.class, "ph_en_mp3", false, "PH_EN_MP3");
        public final static Property Ph_am_mp3 = new Property(5, String.class, "ph_am_mp3", false, "PH_AM_MP3");
        public final static Property Word_pl = new Property(6, String.class, "word_pl", false, "WORD_PL");
        public final static Property Word_third = new Property(7, String.class, "word_third", false, "WORD_THIRD");
        public final static Property Word_past = new Property(8, String.class, "word_past", false, "WORD_PAST");
        public final static Property Word_ing = new Property(9, String.class, "word_ing", false, "WORD_ING");
        public final static Property Word_done = new Property(10, String.class, "word_done", false, "WORD_DONE");
        public final static Property Word_er = new Property(11, String.class, "word_er", false, "WORD_ER");
        public final static Property Word_est = new Property(12, String.class, "word_est", false, "WORD_EST");
        /**
         * long.class rather than Long.class: add_time is a primitive and its column is NOT NULL,
         * so it is always read and bound without a null check.
         */
        public final static Property Add_time = new Property(13, long.class, "add_time", false, "ADD_TIME");
    }

    /**
     * Stays null when the single-argument constructor is used, and then attached entities receive
     * a null session.
     */
    private DaoSession daoSession;


    public WordTransEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public WordTransEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "WORD_TRANS_ENTITY" (...), so calling it when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_TRANS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WORD_NAME\" TEXT NOT NULL ," + // 1: word_name
                "\"PH_EN\" TEXT," + // 2: ph_en
                "\"PH_AM\" TEXT," + // 3: ph_am
                "\"PH_EN_MP3\" TEXT," + // 4: ph_en_mp3
                "\"PH_AM_MP3\" TEXT," + // 5: ph_am_mp3
                "\"WORD_PL\" TEXT," + // 6: word_pl
                "\"WORD_THIRD\" TEXT," + // 7: word_third
                "\"WORD_PAST\" TEXT," + // 8: word_past
                "\"WORD_ING\" TEXT," + // 9: word_ing
                "\"WORD_DONE\" TEXT," + // 10: word_done
                "\"WORD_ER\" TEXT," + // 11: word_er
                "\"WORD_EST\" TEXT," + // 12: word_est
                "\"ADD_TIME\" INTEGER NOT NULL );"); // 13: add_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD_TRANS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordTransEntity entity) {
        // Clearing first matters because a compiled statement is reused: a null field is simply
        // not bound, and without the clear it would keep the previous entity's value instead of
        // being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so it goes in as NULL, and the AUTOINCREMENT key column then
        // assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // word_name is bound with no null check, matching its NOT NULL column; it must be set
        // before insert or update.
        stmt.bindString(2, entity.getWord_name());
 
        String ph_en = entity.getPh_en();
        if (ph_en != null) {
            stmt.bindString(3, ph_en);
        }
 
        String ph_am = entity.getPh_am();
        if (ph_am != null) {
            stmt.bindString(4, ph_am);
        }
 
        String ph_en_mp3 = entity.getPh_en_mp3();
        if (ph_en_mp3 != null) {
            stmt.bindString(5, ph_en_mp3);
        }
 
        String ph_am_mp3 = entity.getPh_am_mp3();
        if (ph_am_mp3 != null) {
            stmt.bindString(6, ph_am_mp3);
        }
 
        String word_pl = entity.getWord_pl();
        if (word_pl != null) {
            stmt.bindString(7, word_pl);
        }
 
        String word_third = entity.getWord_third();
        if (word_third != null) {
            stmt.bindString(8, word_third);
        }
 
        String word_past = entity.getWord_past();
        if (word_past != null) {
            stmt.bindString(9, word_past);
        }
 
        String word_ing = entity.getWord_ing();
        if (word_ing != null) {
            stmt.bindString(10, word_ing);
        }
 
        String word_done = entity.getWord_done();
        if (word_done != null) {
            stmt.bindString(11, word_done);
        }
 
        String word_er = entity.getWord_er();
        if (word_er != null) {
            stmt.bindString(12, word_er);
        }
 
        String word_est = entity.getWord_est();
        if (word_est != null) {
            stmt.bindString(13, word_est);
        }
        // Index 14 is ordinal 13 plus one, since statement parameters start at 1 while Properties
        // ordinals start at 0.
        stmt.bindLong(14, entity.getAdd_time());
    }

    @Override
    protected final void attachEntity(WordTransEntity entity) {
        super.attachEntity(entity);
        // Giving the entity this DAO's session lets getParts query Parts and lets the entity's
        // delete, refresh and update reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first selected column, so it is read at offset + 0; a NULL id yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WordTransEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which need not be 0 when
        // a query selects other columns first; column i of the table sits at offset + i.
        WordTransEntity entity = new WordTransEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // word_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ph_en
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ph_am
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ph_en_mp3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ph_am_mp3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // word_pl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // word_third
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // word_past
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // word_ing
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // word_done
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // word_er
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // word_est
            cursor.getLong(offset + 13) // add_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WordTransEntity entity, int offset) {
        // Overwrites every column field of an existing instance in place but leaves parts
        // untouched, so a previously loaded parts list survives until resetParts.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord_name(cursor.getString(offset + 1));
        entity.setPh_en(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPh_am(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPh_en_mp3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPh_am_mp3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWord_pl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWord_third(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWord_past(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWord_ing(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWord_done(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWord_er(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWord_est(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAdd_time(cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WordTransEntity entity, long rowId) {
        // rowId is the SQLite row id of the new row; for an INTEGER PRIMARY KEY column this is the
        // _id value, so inserting with a null id that SQLite numbers 7 leaves the entity with id
        // 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WordTransEntity entity) {
        // Returns null for a null entity instead of throwing, while hasKey below has no such check
        // and expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WordTransEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on these entities, and those need a non-null id
        // to find the row.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WordTransEntity entity) {
        // Binds the same 14 positions as the DatabaseStatement version above, for the raw Android
        // SQLiteStatement path; both must stay in step with the table's column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getWord_name());
 
        String ph_en = entity.getPh_en();
        if (ph_en != null) {
            stmt.bindString(3, ph_en);
        }
 
        String ph_am = entity.getPh_am();
        if (ph_am != null) {
            stmt.bindString(4, ph_am);
        }
 
        String ph_en_mp3 = entity.getPh_en_mp3();
        if (ph_en_mp3 != null) {
            stmt.bindString(5, ph_en_mp3);
        }
 
        String ph_am_mp3 = entity.getPh_am_mp3();
        if (ph_am_mp3 != null) {
            stmt.bindString(6, ph_am_mp3);
        }
 
        String word_pl = entity.getWord_pl();
        if (word_pl != null) {
            stmt.bindString(7, word_pl);
        }
 
        String word_third = entity.getWord_third();
        if (word_third != null) {
            stmt.bindString(8, word_third);
        }
 
        String word_past = entity.getWord_past();
        if (word_past != null) {
            stmt.bindString(9, word_past);
        }
 
        String word_ing = entity.getWord_ing();
        if (word_ing != null) {
            stmt.bindString(10, word_ing);
        }
 
        String word_done = entity.getWord_done();
        if (word_done != null) {
            stmt.bindString(11, word_done);
        }
 
        String word_er = entity.getWord_er();
        if (word_er != null) {
            stmt.bindString(12, word_er);
        }
 
        String word_est = entity.getWord_est();
        if (word_est != null) {
            stmt.bindString(13, word_est);
        }
        stmt.bindLong(14, entity.getAdd_time());
    }
    
}
