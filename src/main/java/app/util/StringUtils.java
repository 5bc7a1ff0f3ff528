/*
 * String helpers for building upload paths, blank checks, joining, lenient int parsing and mapping
 * an index to a letter.
 */
package app.util;

import java.io.File;
import java.util.List;

/**
 * @Desc 字符串工具
 */
public class StringUtils {



    /**
     * 生成图片路径
     */
    public static String generateImagePath() {
        // Yields /image/, the yyyyMMdd date, a path separator, the current epoch seconds and four
        // random characters, then .jpg.
        return "/image/" + DateTimeUtil.formatDateCompact(System.currentTimeMillis()) + File.separator + System.currentTimeMillis() / 1000 + RandomUtil.randomString(4) +".jpg";
    }

    /**
     * 生成视频路径
     */
    public static String generateVideoPath() {
        // Same layout as generateImagePath, under /video/ with .mp4.
        return "/video/" + DateTimeUtil.formatDateCompact(System.currentTimeMillis()) + File.separator + System.currentTimeMillis() / 1000 + RandomUtil.randomString(4) +".mp4";
    }


    /**
     * 仅把空格、制表符、回车和换行视为空白
     */
    public static boolean isBlank(String str) {
        // Other whitespace, such as a form feed or a non-breaking space, counts as content, so
        // "\f" is not blank.
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static String joinStringByComma(List<String> list, String comma) {
        // The separator goes before every element but the first; an empty list gives "", and null
        // elements appear as "null".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                stringBuilder.append(list.get(i));
            } else {
                stringBuilder.append(comma).append(list.get(i));
            }
        }
        return stringBuilder.toString();
    }

    public static String joinStringByComma2(List<String> list, String fenge) {
        // Gives the same result as joinStringByComma, placing the separator after every element
        // but the last.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {              //最后一个不加分隔符
                sb.append(list.get(i));
            } else {
                sb.append((list.get(i))).append(fenge);
            }
        }
        return sb.toString();
    }

    /**
     * Any failure, including null or "12a", returns 0, so it cannot be told apart from a parsed
     * "0".
     */
    public static int parseInt0(String data) {
        int ret = 0;
        try {
            ret = Integer.parseInt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String joinStringByComma(String[] array) {
        StringBuilder stringBuilder = new StringBuilder();
        // Always joins with a plain comma and no space.
        for (int i = 0; i < array.length; i++) {
            if (i == 0) {
                stringBuilder.append(array[i]);
            } else {
                stringBuilder.append(",").append(array[i]);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 返回对应字母,
     * 索引是0—————>"A"
     */
    public static String indexToLetter(int index) {
        String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        // Only 0 to 25 map to A to Z; anything else gives an empty string.
        if (index >= letters.length || index < 0) {
            return "";
        }
        return letters[index];
    }
}
