/*
 * Holds one shared Gson instance and two static helpers. fromJson maps a string to a class and
 * returns null for null input or a syntax error. readFromPath loads a file, or the first json file
 * in a directory, as UTF-8 text, and returns an empty string when nothing can be read.
 */
package com.syrorio.raz.util.json.gson;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Gson 解析与读取本地 json 文件
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    /**
     * 解析失败时返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取 json 文件内容；path 为目录时读取目录下的 json 文件（书籍数据）。读不到时返回空串
     */
    public static String readFromPath(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] jsonFiles = file.listFiles((dir, name) -> name.endsWith(".json"));
            if (jsonFiles == null || jsonFiles.length == 0) {
                return "";
            }
            // Sorting by path makes the choice stable: with a.json and b.json in the directory,
            // a.json is the one read.
            Arrays.sort(jsonFiles);
            file = jsonFiles[0];
        }
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length; the loop stops early at end of stream, and
            // only the bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
