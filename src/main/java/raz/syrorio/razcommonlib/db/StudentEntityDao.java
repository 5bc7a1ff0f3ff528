/*
 * Maps StudentEntity objects to rows of the STUDENT_ENTITY SQLite table and back, as the
 * table-specific half of greenDAO's AbstractDao. Properties gives each of the 28 fields an
 * ordinal, Java type and column name, and createTable lays out the columns in that same ordinal
 * order. The bindValues methods write fields into 1-based statement parameters, and the readEntity
 * methods read them back from 0-based cursor columns starting at a caller-given offset. That
 * shared order is the contract all these methods rely on, so a column that is added, removed or
 * moved must be changed in every one of them together. The id column is the key; after an insert
 * the new row id is written back into the entity.
 */
package raz.syrorio.razcommonlib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "STUDENT_ENTITY".
 */
public class StudentEntityDao extends AbstractDao<StudentEntity, Long> {

    /**
     * Table name exposed to callers, while createTable and dropTable spell the same name as a
     * quoted literal, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "STUDENT_ENTITY";

    /**
     * Properties of entity StudentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key, mapped to the "_id" column.
         * Being a boxed Long, the id may be null on an entity that has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal here equals the entity's column position in a cursor row (relative to the
         * read offset) and is one less than its bind parameter index; for example, Student_number
         * is ordinal 1, cursor column offset+1 and bind parameter 2.
         */
        public final static Property Student_number = new Property(1, String.class, "student_number", false, "STUDENT_NUMBER");
        public final static Property Class_name = new Property(2, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Grade_name = new Property(3, String.class, "grade_name", false, "GRADE_NAME");
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
        public final static Property Portrait = new Property(5, String.class, "portrait", false, "PORTRAIT");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property School_name = new Property(7, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Class_code = new Property(8, String.class, "class_code", false, "CLASS_CODE");
        public final static Property Grade_code = new Property(9, String.class, "grade_code", false, "GRADE_CODE");
        /**
         * Boxed Integer properties such as this one map to nullable INTEGER columns and round-trip
         * null; String properties map to nullable TEXT columns.
         */
        public final static Property Sex = new Property(10, Integer.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(11, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Phone = new Property(12, String.class, "phone", false, "PHONE");
        public final static Property Phase_code = new Property(13, Integer.class, "phase_code", false, "PHASE_CODE");
        public final static Property Deadline = new Property(14, String.class, "deadline", false, "DEADLINE");
        public final static Property Is_active = new Property(15, Integer.class, "is_active", false, "IS_ACTIVE");
        public final static Property Is_paid = new Property(16, Integer.class, "is_paid", false, "IS_PAID");
        public final static Property Level_test_type = new Property(17, Integer.class, "level_test_type", false, "LEVEL_TEST_TYPE");
        public final static Property Level = new Property(18, String.class, "level", false, "LEVEL");
        public final static Property Level_test_status = new Property(19, Integer.class, "level_test_status", false, "LEVEL_TEST_STATUS");
        public final static Property School_id = new Property(20, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Grade_number = new Property(21, String.class, "grade_number", false, "GRADE_NUMBER");
        public final static Property Sign_code = new Property(22, String.class, "sign_code", false, "SIGN_CODE");
        /**
         * From here to the end the types are primitive (long/int), matching the NOT NULL columns
         * in createTable; they are bound without a null check and read without isNull.
         */
        public final static Property Use_time = new Property(23, long.class, "use_time", false, "USE_TIME");
        public final static Property Is_b_terminal = new Property(24, int.class, "is_b_terminal", false, "IS_B_TERMINAL");
        public final static Property Is_popup = new Property(25, int.class, "is_popup", false, "IS_POPUP");
        public final static Property Test_chance = new Property(26, int.class, "test_chance", false, "TEST_CHANCE");
        public final static Property Level_test_is_warm_up = new Property(27, int.class, "level_test_is_warm_up", false, "LEVEL_TEST_IS_WARM_UP");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public StudentEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but also passes the owning DaoSession up to
     * AbstractDao.
     */
    public StudentEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Chooses the optional clause; with ifNotExists true the statement begins CREATE TABLE IF
        // NOT EXISTS "STUDENT_ENTITY", so running it on a database that already has the table does
        // not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. "_id" is declared INTEGER PRIMARY
        // KEY, which in SQLite makes it the rowid, so an insert that leaves it NULL gets a fresh
        // id. The last five columns are NOT NULL, so any insert that omits them is rejected by
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STUDENT_NUMBER\" TEXT," + // 1: student_number
                "\"CLASS_NAME\" TEXT," + // 2: class_name
                "\"GRADE_NAME\" TEXT," + // 3: grade_name
                "\"USERNAME\" TEXT," + // 4: username
                "\"PORTRAIT\" TEXT," + // 5: portrait
                "\"NAME\" TEXT," + // 6: name
                "\"SCHOOL_NAME\" TEXT," + // 7: school_name
                "\"CLASS_CODE\" TEXT," + // 8: class_code
                "\"GRADE_CODE\" TEXT," + // 9: grade_code
                "\"SEX\" INTEGER," + // 10: sex
                "\"BIRTHDAY\" TEXT," + // 11: birthday
                "\"PHONE\" TEXT," + // 12: phone
                "\"PHASE_CODE\" INTEGER," + // 13: phase_code
                "\"DEADLINE\" TEXT," + // 14: deadline
                "\"IS_ACTIVE\" INTEGER," + // 15: is_active
                "\"IS_PAID\" INTEGER," + // 16: is_paid
                "\"LEVEL_TEST_TYPE\" INTEGER," + // 17: level_test_type
                "\"LEVEL\" TEXT," + // 18: level
                "\"LEVEL_TEST_STATUS\" INTEGER," + // 19: level_test_status
                "\"SCHOOL_ID\" TEXT," + // 20: school_id
                "\"GRADE_NUMBER\" TEXT," + // 21: grade_number
                "\"SIGN_CODE\" TEXT," + // 22: sign_code
                "\"USE_TIME\" INTEGER NOT NULL ," + // 23: use_time
                "\"IS_B_TERMINAL\" INTEGER NOT NULL ," + // 24: is_b_terminal
                "\"IS_POPUP\" INTEGER NOT NULL ," + // 25: is_popup
                "\"TEST_CHANCE\" INTEGER NOT NULL ," + // 26: test_chance
                "\"LEVEL_TEST_IS_WARM_UP\" INTEGER NOT NULL );"); // 27: level_test_is_warm_up
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "STUDENT_ENTITY", which succeeds
        // even when the table is absent; with false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentEntity entity) {
        // Clearing first matters because a null field is skipped rather than bound; without this,
        // a value bound for an earlier entity on the same statement would stay in that slot. After
        // clearing, a skipped parameter is bound as SQL NULL.
        stmt.clearBindings();

        // Parameter indexes are the property ordinal plus one, because SQLite statement parameters
        // are 1-based: id (ordinal 0) goes to parameter 1.
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL after clearBindings, and on insert SQLite
            // assigns the rowid itself.
            stmt.bindLong(1, id);
        }

        String student_number = entity.getStudent_number();
        if (student_number != null) {
            stmt.bindString(2, student_number);
        }

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(3, class_name);
        }

        String grade_name = entity.getGrade_name();
        if (grade_name != null) {
            stmt.bindString(4, grade_name);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(6, portrait);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(8, school_name);
        }

        String class_code = entity.getClass_code();
        if (class_code != null) {
            stmt.bindString(9, class_code);
        }

        String grade_code = entity.getGrade_code();
        if (grade_code != null) {
            stmt.bindString(10, grade_code);
        }

        // Integer values are widened to long for bindLong, since SQLite stores every INTEGER
        // column as a 64-bit value.
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(11, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(12, birthday);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(13, phone);
        }

        Integer phase_code = entity.getPhase_code();
        if (phase_code != null) {
            stmt.bindLong(14, phase_code);
        }

        String deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindString(15, deadline);
        }

        Integer is_active = entity.getIs_active();
        if (is_active != null) {
            stmt.bindLong(16, is_active);
        }

        Integer is_paid = entity.getIs_paid();
        if (is_paid != null) {
            stmt.bindLong(17, is_paid);
        }

        Integer level_test_type = entity.getLevel_test_type();
        if (level_test_type != null) {
            stmt.bindLong(18, level_test_type);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(19, level);
        }

        Integer level_test_status = entity.getLevel_test_status();
        if (level_test_status != null) {
            stmt.bindLong(20, level_test_status);
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(21, school_id);
        }

        String grade_number = entity.getGrade_number();
        if (grade_number != null) {
            stmt.bindString(22, grade_number);
        }

        String sign_code = entity.getSign_code();
        if (sign_code != null) {
            stmt.bindString(23, sign_code);
        }
        // The primitive getters cannot return null, so these five are bound unconditionally;
        // use_time, ordinal 23, lands on parameter 24, and the last one, ordinal 27, on parameter
        // 28.
        stmt.bindLong(24, entity.getUse_time());
        stmt.bindLong(25, entity.getIs_b_terminal());
        stmt.bindLong(26, entity.getIs_popup());
        stmt.bindLong(27, entity.getTest_chance());
        stmt.bindLong(28, entity.getLevel_test_is_warm_up());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentEntity entity) {
        // Mirrors the SQLiteStatement overload field for field, but against greenDAO's
        // DatabaseStatement interface; both overloads must keep the same parameter indexes, or
        // rows would differ depending on which statement type is in use.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String student_number = entity.getStudent_number();
        if (student_number != null) {
            stmt.bindString(2, student_number);
        }

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(3, class_name);
        }

        String grade_name = entity.getGrade_name();
        if (grade_name != null) {
            stmt.bindString(4, grade_name);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(6, portrait);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(8, school_name);
        }

        String class_code = entity.getClass_code();
        if (class_code != null) {
            stmt.bindString(9, class_code);
        }

        String grade_code = entity.getGrade_code();
        if (grade_code != null) {
            stmt.bindString(10, grade_code);
        }

        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(11, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(12, birthday);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(13, phone);
        }

        Integer phase_code = entity.getPhase_code();
        if (phase_code != null) {
            stmt.bindLong(14, phase_code);
        }

        String deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindString(15, deadline);
        }

        Integer is_active = entity.getIs_active();
        if (is_active != null) {
            stmt.bindLong(16, is_active);
        }

        Integer is_paid = entity.getIs_paid();
        if (is_paid != null) {
            stmt.bindLong(17, is_paid);
        }

        Integer level_test_type = entity.getLevel_test_type();
        if (level_test_type != null) {
            stmt.bindLong(18, level_test_type);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(19, level);
        }

        Integer level_test_status = entity.getLevel_test_status();
        if (level_test_status != null) {
            stmt.bindLong(20, level_test_status);
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(21, school_id);
        }

        String grade_number = entity.getGrade_number();
        if (grade_number != null) {
            stmt.bindString(22, grade_number);
        }

        String sign_code = entity.getSign_code();
        if (sign_code != null) {
            stmt.bindString(23, sign_code);
        }
        stmt.bindLong(24, entity.getUse_time());
        stmt.bindLong(25, entity.getIs_b_terminal());
        stmt.bindLong(26, entity.getIs_popup());
        stmt.bindLong(27, entity.getTest_chance());
        stmt.bindLong(28, entity.getLevel_test_is_warm_up());
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key from column offset+0 without building an entity. The offset lets the
        // entity's columns start anywhere in a wider row, and a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public StudentEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match the StudentEntity constructor and the Properties ordinals,
        // with ordinal n read from column offset+n; for instance, with offset 0 sex comes from
        // column 10, and with offset 5 from column 15. Nullable columns go through isNull so SQL
        // NULL becomes Java null instead of 0; the last five are read directly because their
        // columns are NOT NULL.
        StudentEntity entity = new StudentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // student_number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // class_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // grade_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // portrait
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // school_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // class_code
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // grade_code
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sex
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // birthday
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // phone
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // phase_code
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // deadline
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_active
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_paid
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // level_test_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // level
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // level_test_status
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // school_id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // grade_number
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sign_code
            cursor.getLong(offset + 23), // use_time
            cursor.getInt(offset + 24), // is_b_terminal
            cursor.getInt(offset + 25), // is_popup
            cursor.getInt(offset + 26), // test_chance
            cursor.getInt(offset + 27) // level_test_is_warm_up
        );
        // Hands back a newly built object; the cursor position is not moved here, so iterating
        // over rows is the caller's job.
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StudentEntity entity, int offset) {
        // Overwrites every field of an existing entity from the current cursor row, so an object
        // already held elsewhere is refreshed in place rather than replaced. The column-to-field
        // mapping is identical to the constructor-based readEntity and must stay in step with it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudent_number(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClass_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGrade_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPortrait(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSchool_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClass_code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGrade_code(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSex(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setBirthday(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPhase_code(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDeadline(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_active(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_paid(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setLevel_test_type(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setLevel(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLevel_test_status(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setSchool_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGrade_number(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSign_code(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // These five setters take primitives and are fed without isNull checks, relying on the NOT
        // NULL constraints in createTable.
        entity.setUse_time(cursor.getLong(offset + 23));
        entity.setIs_b_terminal(cursor.getInt(offset + 24));
        entity.setIs_popup(cursor.getInt(offset + 25));
        entity.setTest_chance(cursor.getInt(offset + 26));
        entity.setLevel_test_is_warm_up(cursor.getInt(offset + 27));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(StudentEntity entity, long rowId) {
        // The rowId returned by the insert is copied into the entity, so later key-based calls
        // such as getKey and hasKey see the assigned id; for example, inserting an entity whose id
        // was null and getting rowId 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(StudentEntity entity) {
        // Null-tolerant: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(StudentEntity entity) {
        // Unlike getKey, this dereferences entity without a check, so it needs a non-null
        // argument; it reports false for an entity whose id is still null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that rows of this table may be changed by update calls, not only
        // inserted or deleted.
        return true;
    }
    
}
