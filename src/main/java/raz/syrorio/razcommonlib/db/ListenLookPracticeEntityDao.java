/*
 * Maps ListenLookPracticeEntity objects to and from the LISTEN_LOOK_PRACTICE_ENTITY table for
 * greenDAO. The ten columns keep one fixed order that createTable, Properties, bindValues and both
 * readEntity methods share. The primary key is the second column, not the first. Every field is a
 * nullable object type, so each is bound only when set and read back as null when its column is
 * NULL.
 */
package raz.syrorio.razcommonlib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "LISTEN_LOOK_PRACTICE_ENTITY".
*/
public class ListenLookPracticeEntityDao extends AbstractDao<ListenLookPracticeEntity, Long> {

    public static final String TABLENAME = "LISTEN_LOOK_PRACTICE_ENTITY";

    /**
     * Properties of entity ListenLookPracticeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * pid is an ordinary nullable column at index 0, not the key; the key property is Id at
         * index 1.
         */
        public final static Property Pid = new Property(0, Long.class, "pid", false, "PID");
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        /**
         * Integer rather than int so a missing position can be stored as NULL.
         */
        public final static Property CurrentPosition = new Property(2, Integer.class, "currentPosition", false, "CURRENT_POSITION");
        public final static Property Score = new Property(3, String.class, "score", false, "SCORE");
        public final static Property Mp3Path = new Property(4, String.class, "mp3Path", false, "MP3_PATH");
        public final static Property Star = new Property(5, String.class, "star", false, "STAR");
        /**
         * Nullable here, unlike the NOT NULL BID column of the word score table.
         */
        public final static Property Bid = new Property(6, Integer.class, "bid", false, "BID");
        public final static Property Fluency = new Property(7, String.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(8, String.class, "integrity", false, "INTEGRITY");
        /**
         * Ordinal 9 is the last column; bindValues uses index 10 for it because bind indexes start
         * at 1.
         */
        public final static Property Pronunciation = new Property(9, String.class, "pronunciation", false, "PRONUNCIATION");
    }


    public ListenLookPracticeEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ListenLookPracticeEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite chooses the next id when
        // none is bound, and the highest id can be handed out again after its row is deleted. No
        // column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LISTEN_LOOK_PRACTICE_ENTITY\" (" + //
                "\"PID\" INTEGER," + // 0: pid
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: id
                "\"CURRENT_POSITION\" INTEGER," + // 2: currentPosition
                "\"SCORE\" TEXT," + // 3: score
                "\"MP3_PATH\" TEXT," + // 4: mp3Path
                "\"STAR\" TEXT," + // 5: star
                "\"BID\" INTEGER," + // 6: bid
                "\"FLUENCY\" TEXT," + // 7: fluency
                "\"INTEGRITY\" TEXT," + // 8: integrity
                "\"PRONUNCIATION\" TEXT);"); // 9: pronunciation
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LISTEN_LOOK_PRACTICE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListenLookPracticeEntity entity) {
        // Clearing removes values left from the previous row; without it a field that is null now
        // would keep the old value, since null fields are skipped below.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // Bound at index 2 because id is the second column; a null id stays unbound so the
            // database assigns one on insert.
            stmt.bindLong(2, id);
        }
 
        Integer currentPosition = entity.getCurrentPosition();
        if (currentPosition != null) {
            // The Integer is unboxed and widened to long; SQLite stores both as INTEGER.
            stmt.bindLong(3, currentPosition);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String mp3Path = entity.getMp3Path();
        if (mp3Path != null) {
            stmt.bindString(5, mp3Path);
        }
 
        String star = entity.getStar();
        if (star != null) {
            stmt.bindString(6, star);
        }
 
        Integer bid = entity.getBid();
        if (bid != null) {
            // Same widening as currentPosition; a null bid is stored as NULL.
            stmt.bindLong(7, bid);
        }
 
        String fluency = entity.getFluency();
        if (fluency != null) {
            stmt.bindString(8, fluency);
        }
 
        String integrity = entity.getIntegrity();
        if (integrity != null) {
            stmt.bindString(9, integrity);
        }
 
        String pronunciation = entity.getPronunciation();
        if (pronunciation != null) {
            stmt.bindString(10, pronunciation);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform statement type; any column
     * change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ListenLookPracticeEntity entity) {
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer currentPosition = entity.getCurrentPosition();
        if (currentPosition != null) {
            stmt.bindLong(3, currentPosition);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String mp3Path = entity.getMp3Path();
        if (mp3Path != null) {
            stmt.bindString(5, mp3Path);
        }
 
        String star = entity.getStar();
        if (star != null) {
            stmt.bindString(6, star);
        }
 
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(7, bid);
        }
 
        String fluency = entity.getFluency();
        if (fluency != null) {
            stmt.bindString(8, fluency);
        }
 
        String integrity = entity.getIntegrity();
        if (integrity != null) {
            stmt.bindString(9, integrity);
        }
 
        String pronunciation = entity.getPronunciation();
        if (pronunciation != null) {
            stmt.bindString(10, pronunciation);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 1, the id column's position, so this must follow any
        // reordering of the columns.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public ListenLookPracticeEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and each NULL column becomes null, so a missing number
        // stays distinct from 0.
        ListenLookPracticeEntity entity = new ListenLookPracticeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // currentPosition
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // score
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mp3Path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // star
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // bid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fluency
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // integrity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // pronunciation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ListenLookPracticeEntity entity, int offset) {
        // Overwrites every field of the given instance, setting null for NULL columns, so nothing
        // from its earlier state survives.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCurrentPosition(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMp3Path(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBid(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFluency(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntegrity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPronunciation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ListenLookPracticeEntity entity, long rowId) {
        // The generated row id goes into id, not pid, because id is the key column.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ListenLookPracticeEntity entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ListenLookPracticeEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
