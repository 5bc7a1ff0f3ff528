/*
 * Maps a List<String> entity property to one comma-joined database column for greenDAO and back.
 * Null stays null in both directions, and an empty column string reads back as an empty list.
 */
package raz.syrorio.razcommonlib.db;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * List<String> 与数据库中逗号分隔的字符串互转
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        if (databaseValue.isEmpty()) {
            return new ArrayList<>();
        }
        // Splitting drops trailing empty pieces, so "a,b," reads back as [a, b]. An element that
        // itself contains a comma comes back as two elements.
        return new ArrayList<>(Arrays.asList(databaseValue.split(",")));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // An empty list joins to "", which the read side turns back into an empty list rather than
        // null.
        return TextUtils.join(",", entityProperty);
    }
}
