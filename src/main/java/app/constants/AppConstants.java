/*
 * Shared constants gathered in an interface, so every field is implicitly public static final and
 * needs no instance. It holds retry and timeout limits, level, state, flag and kind codes, numeric
 * codes, an object storage endpoint and token path, image size limits and name strings.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Desc 全局常量
 */
public interface AppConstants {
    int MAX_RETRY_ATTEMPTS = 4;
    int TYPE_SINGLE = 1;
    int TYPE_MULTI = 2;

    int TIMEOUT_SECONDS = 60;
    int LEVEL_LOW = 1;
    int LEVEL_MEDIUM = 2;
    int LEVEL_HIGH = 3;

    int STATE_ACTIVE = 1;
    int STATE_NONE = 0;
    int BASE_CODE = 100;
    int CODE_SHARE_1002 = 1002;
    int CODE_SHARE_1003 = 1003;
    int CODE_SHARE_1004 = 1004;
    int CODE_PAY_2001 = 2001;
    int CODE_PAY_2000 = 2000;

    String OSS_ENDPOINT = "http://oss-cn-beijing.aliyuncs.com"; //阿里云oss终点

    String OSS_TOKEN_PATH = "/api/passport/v1/user/oss-tmp-auth";

    int MAX_IMAGE_SIZE_PX = 768;
    /**
     * 350 * 1024 is computed as an int and widened, giving 358,400 bytes.
     */
    long MAX_FILE_SIZE_BYTES = 350 * 1024;

    String BOOKSTORE_NAME = "bookstore";

    String EVENT_BOOK_NAME = "eventBook";

    String WEEKLY_MISSION_NAME = "weeklyMission";
    String ACTION_CREATE = "create";
    String TYPE_TASK = "task";
    String ACTION_CREATE_TASK = "create_task";
    int FLAG_NONE = 0;
    int FLAG_ONE = 1;
    int FLAG_TWO = 2;
    int FLAG_THREE = 3;
    int FLAG_FIVE = 5;
    int FLAG_SIX = 6;
    int KIND_ONE = 1;
    int KIND_TWO = 2;
    int KIND_THREE = 3;

    /**
     * SOURCE retention keeps this annotation out of class files, so it cannot be read by
     * reflection; its two fields are still usable as constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Mode {
        int MODE_NONE = 0;
        int MODE_ONE = 1;
    }
}
