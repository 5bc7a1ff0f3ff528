/*
 * Maps BookPageWordScoreEntity objects to and from the BOOK_PAGE_WORD_SCORE_ENTITY table for
 * greenDAO. createTable and dropTable issue the schema SQL. bindValues writes the fields into a
 * statement by column position, and the readEntity overloads read them back by the same positions
 * relative to a cursor offset. The scores list has no column type, so scoresConverter turns it
 * into one TEXT value on write and back into a list on read.
 */
package raz.syrorio.razcommonlib.db;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BOOK_PAGE_WORD_SCORE_ENTITY".
*/
public class BookPageWordScoreEntityDao extends AbstractDao<BookPageWordScoreEntity, Long> {

    public static final String TABLENAME = "BOOK_PAGE_WORD_SCORE_ENTITY";

    /**
     * Properties of entity BookPageWordScoreEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal: bindValues binds it at ordinal + 1 and
         * readEntity reads it at offset + ordinal, so reordering properties means changing all
         * three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bid = new Property(1, int.class, "bid", false, "BID");
        public final static Property Page = new Property(2, int.class, "page", false, "PAGE");
        public final static Property Word = new Property(3, String.class, "word", false, "WORD");
        /**
         * Declared as String because that is the stored form after scoresConverter, while the
         * entity field is a List.
         */
        public final static Property Scores = new Property(4, String.class, "scores", false, "SCORES");
    }

    /**
     * One converter instance per DAO, used for both directions of the scores column.
     */
    private final StringConverter scoresConverter = new StringConverter();

    public BookPageWordScoreEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public BookPageWordScoreEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BID and PAGE are NOT NULL, matching the int fields that bindValues binds
        // unconditionally. AUTOINCREMENT keeps SQLite from handing out an id again after its row
        // is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_PAGE_WORD_SCORE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BID\" INTEGER NOT NULL ," + // 1: bid
                "\"PAGE\" INTEGER NOT NULL ," + // 2: page
                "\"WORD\" TEXT," + // 3: word
                "\"SCORES\" TEXT);"); // 4: scores
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_PAGE_WORD_SCORE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookPageWordScoreEntity entity) {
        // Cleared first so a field that is null now does not keep a value bound for an earlier
        // row. An unbound parameter is NULL, so a null id lets the database generate one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBid());
        stmt.bindLong(3, entity.getPage());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(4, word);
        }
 
        List<String> scores = entity.getScores();
        if (scores != null) {
            // A null list is stored as NULL and is never passed to the converter.
            stmt.bindString(5, scoresConverter.convertToDatabaseValue(scores));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform statement type; a change
     * to one must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookPageWordScoreEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBid());
        stmt.bindLong(3, entity.getPage());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(4, word);
        }
 
        List<String> scores = entity.getScores();
        if (scores != null) {
            stmt.bindString(5, scoresConverter.convertToDatabaseValue(scores));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 in this table's layout.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookPageWordScoreEntity readEntity(Cursor cursor, int offset) {
        // bid and page are read without a NULL check because the table declares them NOT NULL. A
        // NULL scores column stays null instead of going through the converter.
        BookPageWordScoreEntity entity = new BookPageWordScoreEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // bid
            cursor.getInt(offset + 2), // page
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // word
            cursor.isNull(offset + 4) ? null : scoresConverter.convertToEntityProperty(cursor.getString(offset + 4)) // scores
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookPageWordScoreEntity entity, int offset) {
        // Refills an existing instance using the same column positions as the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBid(cursor.getInt(offset + 1));
        entity.setPage(cursor.getInt(offset + 2));
        entity.setWord(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScores(cursor.isNull(offset + 4) ? null : scoresConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookPageWordScoreEntity entity, long rowId) {
        // Copies the database-generated row id back into the entity so later updates and deletes
        // can find it by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookPageWordScoreEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookPageWordScoreEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
