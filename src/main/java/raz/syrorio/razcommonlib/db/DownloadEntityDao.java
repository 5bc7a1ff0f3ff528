package raz.syrorio.razcommonlib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.h_2;
import org.greenrobot.greendao.k.c_2;

/**
 * DAO for table "DOWNLOAD_ENTITY".
*/
public class DownloadEntityDao extends a_2<DownloadEntity, Long> {

    public static final String TABLENAME = "DOWNLOAD_ENTITY";

    /**
     * Properties of entity DownloadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static h_2 Id = new h_2(0, Long.class, "id", true, "_id");
        public final static h_2 Status = new h_2(1, Integer.class, "status", false, "STATUS");
        public final static h_2 Pid = new h_2(2, Long.class, "pid", false, "PID");
        public final static h_2 Student_number = new h_2(3, String.class, "student_number", false, "STUDENT_NUMBER");
        public final static h_2 Zipfile = new h_2(4, String.class, "zipfile", false, "ZIPFILE");
        public final static h_2 Pic = new h_2(5, String.class, "pic", false, "PIC");
        public final static h_2 Book_name = new h_2(6, String.class, "book_name", false, "BOOK_NAME");
        public final static h_2 Orientation = new h_2(7, Integer.class, "orientation", false, "ORIENTATION");
        public final static h_2 Bid = new h_2(8, Integer.class, "bid", false, "BID");
        public final static h_2 Cat_name = new h_2(9, String.class, "cat_name", false, "CAT_NAME");
        public final static h_2 Time = new h_2(10, Long.class, "time", false, "TIME");
        public final static h_2 Username = new h_2(11, String.class, "username", false, "USERNAME");
        public final static h_2 Subject = new h_2(12, String.class, "subject", false, "SUBJECT");
        public final static h_2 TaskId = new h_2(13, String.class, "taskId", false, "TASK_ID");
    }


    public DownloadEntityDao(org.greenrobot.greendao.l.a_2 config) {
        super(config);
    }
    
    public DownloadEntityDao(org.greenrobot.greendao.l.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.k.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"DOWNLOAD_ENTITY\" (" + //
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
    public static void dropTable(org.greenrobot.greendao.k.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_ENTITY\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c_2 stmt, DownloadEntity entity) {
        stmt.b();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.a(2, status);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.a(3, pid);
        }
 
        String student_number = entity.getStudent_number();
        if (student_number != null) {
            stmt.a(4, student_number);
        }
 
        String zipfile = entity.getZipfile();
        if (zipfile != null) {
            stmt.a(5, zipfile);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.a(6, pic);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.a(7, book_name);
        }
 
        Integer orientation = entity.getOrientation();
        if (orientation != null) {
            stmt.a(8, orientation);
        }
 
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.a(9, bid);
        }
 
        String cat_name = entity.getCat_name();
        if (cat_name != null) {
            stmt.a(10, cat_name);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.a(11, time);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.a(12, username);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.a(13, subject);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.a(14, taskId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadEntity entity) {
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadEntity readEntity(Cursor cursor, int offset) {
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
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadEntity entity) {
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
