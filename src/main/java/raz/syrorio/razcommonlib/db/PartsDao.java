/*
 * Maps Parts objects to and from the PARTS table for greenDAO, and also answers the lookup of all
 * parts belonging to one word id. Columns keep one fixed order shared by Properties, createTable,
 * bindValues and both readEntity methods. The lookup query is built once on first use and then
 * reused for each word id, with only its parameter changed.
 */
package raz.syrorio.razcommonlib.db;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PARTS".
*/
public class PartsDao extends AbstractDao<Parts, Long> {

    public static final String TABLENAME = "PARTS";

    /**
     * Properties of entity Parts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * WORD_ID is a plain nullable column with no foreign key or index in createTable; matching
         * parts to a word is done by the query at the end of this class.
         */
        public final static Property WordId = new Property(1, Long.class, "wordId", false, "WORD_ID");
        public final static Property Part = new Property(2, String.class, "part", false, "PART");
        public final static Property Means = new Property(3, String.class, "means", false, "MEANS");
    }

    private Query<Parts> wordTransEntity_PartsQuery;

    public PartsDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public PartsDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids from being reused after deletion; every column but the key
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WORD_ID\" INTEGER," + // 1: wordId
                "\"PART\" TEXT," + // 2: part
                "\"MEANS\" TEXT);"); // 3: means
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Parts entity) {
        // Cleared first so a field that is null now does not keep a value bound for an earlier
        // row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the database assigns one on insert.
            stmt.bindLong(1, id);
        }
 
        Long wordId = entity.getWordId();
        if (wordId != null) {
            stmt.bindLong(2, wordId);
        }
 
        String part = entity.getPart();
        if (part != null) {
            stmt.bindString(3, part);
        }
 
        String means = entity.getMeans();
        if (means != null) {
            stmt.bindString(4, means);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Parts entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; keep both in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long wordId = entity.getWordId();
        if (wordId != null) {
            stmt.bindLong(2, wordId);
        }
 
        String part = entity.getPart();
        if (part != null) {
            stmt.bindString(3, part);
        }
 
        String means = entity.getMeans();
        if (means != null) {
            stmt.bindString(4, means);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Parts readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes null, so a part saved without wordId reads back with a null
        // wordId instead of 0.
        Parts entity = new Parts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // wordId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // part
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // means
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Parts entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWordId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPart(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeans(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Parts entity, long rowId) {
        // Writes the generated row id into the entity so it can be updated or deleted by key
        // later.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Parts entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Parts entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "parts" to-many relationship of WordTransEntity. */
    public List<Parts> _queryWordTransEntity_Parts(Long wordId) {
        // The lock ensures that only one thread builds and stores the shared query when several
        // call this at the same time.
        synchronized (this) {
            if (wordTransEntity_PartsQuery == null) {
                QueryBuilder<Parts> queryBuilder = queryBuilder();
                // null is only a placeholder for parameter 0; setParameter below supplies the real
                // word id on each call.
                queryBuilder.where(Properties.WordId.eq(null));
                wordTransEntity_PartsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not disturb other threads using the shared query.
        Query<Parts> query = wordTransEntity_PartsQuery.forCurrentThread();
        query.setParameter(0, wordId);
        // Returns the parts whose WORD_ID equals wordId, or an empty list when none match.
        return query.list();
    }

}
