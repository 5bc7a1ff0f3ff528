/*
 * Maps DownloadEntity onto a fourteen-column SQLite table through greenDAO's AbstractDao. One
 * column order is shared by the Properties ordinals, the createTable column list, both bindValues
 * methods (as 1-based parameters) and both readEntity methods (as offset-based cursor columns).
 * Adding, removing or reordering a column means editing all of them together. The key is the
 * nullable Long id stored in "_id". It is written back after an insert, so an entity saved with a
 * null id gets its row id.
 */
package raz.syrorio.razcommonlib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "DOWNLOAD_ENTITY".
*/
public class DownloadEntityDao extends AbstractDao<DownloadEntity, Long> {

    /**
     * Repeated as a literal inside the createTable and dropTable SQL, so a rename has to change
     * those strings as well.
     */
    public static final String TABLENAME = "DOWNLOAD_ENTITY";

    /**
     * Properties of entity DownloadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal that readEntity adds to the cursor
         * offset. The boolean marks the primary key, and it is true only for Id. The last argument
         * is the SQL column name, here "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, Integer.class, "status", false, "STATUS");
        public final static Property Pid = new Property(2, Long.class, "pid", false, "PID");
        public final static Property Student_number = new Property(3, String.class, "student_number", false, "STUDENT_NUMBER");
        public final static Property Zipfile = new Property(4, String.class, "zipfile", false, "ZIPFILE");
        public final static Property Pic = new Property(5, String.class, "pic", false, "PIC");
        public final static Property Book_name = new Property(6, String.class, "book_name", false, "BOOK_NAME");
        public final static Property Orientation = new Property(7, Integer.class, "orientation", false, "ORIENTATION");
        public final static Property Bid = new Property(8, Integer.class, "bid", false, "BID");
        public final static Property Cat_name = new Property(9, String.class, "cat_name", false, "CAT_NAME");
        public final static Property Time = new Property(10, Long.class, "time", false, "TIME");
        public final static Property Username = new Property(11, String.class, "username", false, "USERNAME");
        public final static Property Subject = new Property(12, String.class, "subject", false, "SUBJECT");
        /**
         * The Java property name stays camelCase ("taskId") while the column name is TASK_ID.
         * Queries built from Properties use the column name.
         */
        public final static Property TaskId = new Property(13, String.class, "taskId", false, "TASK_ID");
    }


    /**
     * Built without a DaoSession, so AbstractDao receives only the table configuration.
     */
    public DownloadEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao along with the configuration.
     */
    public DownloadEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "DOWNLOAD_ENTITY", so it does nothing on a database that already has the table. With
        // false, SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the key an alias of SQLite's rowid, so an insert that
        // leaves parameter 1 unbound gets a fresh id. No other column has a NOT NULL constraint,
        // so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATUS\" INTEGER," + // 1: status
                "\"PID\" INTEGER," + // 2: pid
                "\"STUDENT_NUMBER\" TEXT," + // 3: student_number
                "\"ZIPFILE\" TEXT," + // 4: zipfile
                "\"PIC\" TEXT," + // 5: pic
                "\"BOOK_NAME\" TEXT," + // 6: book_name
                "\"ORIENTATION\" INTEGER," + // 7: orientation
                "\"BID\" INTEGER," + // 8: bid
                "\"CAT_NAME\" TEXT," + // 9: cat_name
                "\"TIME\" INTEGER," + // 10: time
                "\"USERNAME\" TEXT," + // 11: username
                "\"SUBJECT\" TEXT," + // 12: subject
                "\"TASK_ID\" TEXT);"); // 13: taskId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // For example, ifExists true produces DROP TABLE IF EXISTS "DOWNLOAD_ENTITY", which does
        // not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadEntity entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL. On
        // a reused statement, skipping this would leave the previous entity's value in that
        // parameter.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one more than the Property ordinal: id (ordinal 0) is
            // parameter 1 and taskId (ordinal 13) is parameter 14.
            stmt.bindLong(1, id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer is widened to long because the statement binds every INTEGER column
            // through bindLong.
            stmt.bindLong(2, status);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(3, pid);
        }
 
        String student_number = entity.getStudent_number();
        if (student_number != null) {
            stmt.bindString(4, student_number);
        }
 
        String zipfile = entity.getZipfile();
        if (zipfile != null) {
            stmt.bindString(5, zipfile);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(6, pic);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(7, book_name);
        }
 
        Integer orientation = entity.getOrientation();
        if (orientation != null) {
            stmt.bindLong(8, orientation);
        }
 
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(9, bid);
        }
 
        String cat_name = entity.getCat_name();
        if (cat_name != null) {
            stmt.bindString(10, cat_name);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(11, time);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(12, username);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(13, subject);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(14, taskId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadEntity entity) {
        // Mirrors the DatabaseStatement overload line for line, using android's SQLiteStatement. A
        // column change must be applied to both overloads, or the two statement paths will write
        // different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(2, status);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(3, pid);
        }
 
        String student_number = entity.getStudent_number();
        if (student_number != null) {
            stmt.bindString(4, student_number);
        }
 
        String zipfile = entity.getZipfile();
        if (zipfile != null) {
            stmt.bindString(5, zipfile);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(6, pic);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(7, book_name);
        }
 
        Integer orientation = entity.getOrientation();
        if (orientation != null) {
            stmt.bindLong(8, orientation);
        }
 
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(9, bid);
        }
 
        String cat_name = entity.getCat_name();
        if (cat_name != null) {
            stmt.bindString(10, cat_name);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(11, time);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(12, username);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(13, subject);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(14, taskId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        // A NULL key is returned as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadEntity readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds constructor parameter n. For example, with offset 2 the status
        // value comes from cursor column 3 and taskId from column 15. The isNull checks keep an
        // SQL NULL as a Java null instead of reading a numeric default.
        DownloadEntity entity = new DownloadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // pid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // student_number
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zipfile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // book_name
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // orientation
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // bid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cat_name
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // username
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // subject
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // taskId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadEntity entity, int offset) {
        // Overwrites every field of the given entity, including setting a field to null when its
        // column is NULL, so no stale value survives from the entity's earlier state.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStudent_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZipfile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBook_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrientation(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setBid(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCat_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUsername(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubject(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTaskId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadEntity entity, long rowId) {
        // Copying rowId into the entity makes hasKey true afterwards, so later updates or deletes
        // of the same object can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadEntity entity) {
        // A null entity yields a null key here. hasKey, by contrast, dereferences its argument and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
