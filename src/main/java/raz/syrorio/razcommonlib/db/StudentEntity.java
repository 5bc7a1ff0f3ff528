/*
 * Holds one student's profile as flat public fields, each also reachable through a getter and
 * setter pair. The object can be built empty and filled field by field, or built in one step
 * through the all-argument constructor. The boxed Long and Integer fields can be null when a value
 * is absent. The long and int fields cannot be null and read 0 until they are set.
 */
package raz.syrorio.razcommonlib.db;

/**
 * 学生信息(表 STUDENT_ENTITY，也是 学生信息接口 返回的 data)
 */
public class StudentEntity {
    /**
     * Boxed, so it can be null when no id has been assigned; a primitive would read 0 instead.
     */
    public Long id;
    /**
     * The text fields below stay null until set; nothing here trims or checks them.
     */
    public String student_number;
    public String class_name;
    public String grade_name;
    public String username;
    public String portrait;
    public String name;
    public String school_name;
    /**
     * class_code and grade_code are Strings, while phase_code further down is an Integer, so each
     * must be compared using its own type.
     */
    public String class_code;
    public String grade_code;
    /**
     * Integer rather than int, so a missing value stays null; unboxing it, for example in getSex()
     * == 1, throws NullPointerException when it is null.
     */
    public Integer sex;
    /**
     * Kept as plain text; no date parsing happens here, so the format is whatever was stored.
     */
    public String birthday;
    public String phone;
    public Integer phase_code;
    public String deadline;
    /**
     * is_active and is_paid are nullable Integer flags; check them for null before comparing them
     * as numbers.
     */
    public Integer is_active;
    public Integer is_paid;
    public Integer level_test_type;
    /**
     * level is a String, while level_test_type and level_test_status beside it are Integers.
     */
    public String level;
    public Integer level_test_status;
    public String school_id;
    /**
     * Held as a String, so ordering or arithmetic needs parsing first; as text, "10" sorts before
     * "9".
     */
    public String grade_number;
    public String sign_code;
    /**
     * Primitive long, so there is no absent state; a never-set value reads 0.
     */
    public long use_time;
    /**
     * From here on the int fields default to 0, so 0 cannot be told apart from a value that was
     * never set.
     */
    public int is_b_terminal;
    public int is_popup;
    public int test_chance;
    public int level_test_is_warm_up;

    /**
     * Parameters follow the field declaration order, all 28 of them. Neighbouring parameters often
     * share a type, so two swapped Strings still compile and land in the wrong fields.
     */
    public StudentEntity(Long id, String student_number, String class_name, String grade_name,
            String username, String portrait, String name, String school_name, String class_code,
            String grade_code, Integer sex, String birthday, String phone, Integer phase_code,
            String deadline, Integer is_active, Integer is_paid, Integer level_test_type,
            String level, Integer level_test_status, String school_id, String grade_number,
            String sign_code, long use_time, int is_b_terminal, int is_popup, int test_chance,
            int level_test_is_warm_up) {
        this.id = id;
        this.student_number = student_number;
        this.class_name = class_name;
        this.grade_name = grade_name;
        this.username = username;
        this.portrait = portrait;
        this.name = name;
        this.school_name = school_name;
        this.class_code = class_code;
        this.grade_code = grade_code;
        this.sex = sex;
        this.birthday = birthday;
        this.phone = phone;
        this.phase_code = phase_code;
        this.deadline = deadline;
        this.is_active = is_active;
        this.is_paid = is_paid;
        this.level_test_type = level_test_type;
        this.level = level;
        this.level_test_status = level_test_status;
        this.school_id = school_id;
        this.grade_number = grade_number;
        this.sign_code = sign_code;
        this.use_time = use_time;
        this.is_b_terminal = is_b_terminal;
        this.is_popup = is_popup;
        this.test_chance = test_chance;
        this.level_test_is_warm_up = level_test_is_warm_up;
    }

    /**
     * Leaves every reference field null and every primitive 0, for code that creates the object
     * first and fills it afterwards.
     */
    public StudentEntity() {
    }

    /**
     * The accessors read and write the field directly, with no validation or copying; the fields
     * are also public, so code can change them without going through the setters.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStudent_number() {
        return this.student_number;
    }

    public void setStudent_number(String student_number) {
        this.student_number = student_number;
    }

    public String getClass_name() {
        return this.class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getGrade_name() {
        return this.grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool_name() {
        return this.school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getClass_code() {
        return this.class_code;
    }

    public void setClass_code(String class_code) {
        this.class_code = class_code;
    }

    public String getGrade_code() {
        return this.grade_code;
    }

    public void setGrade_code(String grade_code) {
        this.grade_code = grade_code;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getSex() {
        return this.sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getPhase_code() {
        return this.phase_code;
    }

    public void setPhase_code(Integer phase_code) {
        this.phase_code = phase_code;
    }

    public String getDeadline() {
        return this.deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    /**
     * May return null; unboxing it to int without a check throws.
     */
    public Integer getIs_active() {
        return this.is_active;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }

    public Integer getIs_paid() {
        return this.is_paid;
    }

    public void setIs_paid(Integer is_paid) {
        this.is_paid = is_paid;
    }

    public Integer getLevel_test_type() {
        return this.level_test_type;
    }

    public void setLevel_test_type(Integer level_test_type) {
        this.level_test_type = level_test_type;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Integer getLevel_test_status() {
        return this.level_test_status;
    }

    public void setLevel_test_status(Integer level_test_status) {
        this.level_test_status = level_test_status;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getGrade_number() {
        return this.grade_number;
    }

    public void setGrade_number(String grade_number) {
        this.grade_number = grade_number;
    }

    public String getSign_code() {
        return this.sign_code;
    }

    public void setSign_code(String sign_code) {
        this.sign_code = sign_code;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public long getUse_time() {
        return this.use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    /**
     * Returns 0 when the value was never set, the same as an explicit 0.
     */
    public int getIs_b_terminal() {
        return this.is_b_terminal;
    }

    public void setIs_b_terminal(int is_b_terminal) {
        this.is_b_terminal = is_b_terminal;
    }

    public int getIs_popup() {
        return this.is_popup;
    }

    public void setIs_popup(int is_popup) {
        this.is_popup = is_popup;
    }

    public int getTest_chance() {
        return this.test_chance;
    }

    public void setTest_chance(int test_chance) {
        this.test_chance = test_chance;
    }

    public int getLevel_test_is_warm_up() {
        return this.level_test_is_warm_up;
    }

    public void setLevel_test_is_warm_up(int level_test_is_warm_up) {
        this.level_test_is_warm_up = level_test_is_warm_up;
    }
}
