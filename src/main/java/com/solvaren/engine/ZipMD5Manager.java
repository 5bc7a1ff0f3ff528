/*
 * Copies a zip archive from the app assets into a sandbox directory and checks it on later runs
 * against stored MD5 digests. unzipResource loads the digest record from private
 * SharedPreferences. When that record marks an earlier save, each file listed for the current
 * OffLineSourceEnum is hashed again, and the directory is returned unchanged if every file exists
 * and matches. Otherwise the directory is deleted and the archive is extracted again, after which
 * saveMd5s stores fresh upper-case digests. unzipResource sets sourceType before the check and
 * save steps read it.
 */
package com.solvaren.engine;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.constraint.OffLineSourceEnum;
import com.constraint.ZipMD5Entity;
import com.xs.util.DiskSpaceUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 该类负责将resource资源移到沙盒中，然后给rec engine使用
 */
public class ZipMD5Manager {

    private static final String TAG = "ZipMD5Manager";
    /** 默认写入SharedPreferences的key */
    public static final String RESOURCE_KEY = "ssound_sdk";
    /**
     * Used both for the buffered asset stream and for the copy buffer of each entry.
     */
    private static final int BUFFER_SIZE = 8192;
    private Context context;
    private String resourceName;
    /**
     * The preferences file is named by Class.toString, which is "class " followed by the fully
     * qualified class name.
     */
    private SharedPreferences prefs;
    private OffLineSourceEnum sourceType;
    /**
     * Called only when extraction is skipped for low disk space, not after a successful
     * extraction.
     */
    private ZipCompleteListener completeListener;
    /**
     * Threshold for DiskSpaceUtil.getAvailableSize(); a smaller reading skips extraction.
     */
    public static final long MIN_PERCENT = 100;

    public void setCompleteListener(ZipCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Read by notifyError and set by setErrorListener; unzipResource takes its listener as an
     * argument and passes it down instead of storing it here.
     */
    private ZipErrorListener errorListener;

    private ZipMD5Entity md5Entity;

    public ZipMD5Manager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(ZipMD5Manager.class.toString(), Context.MODE_PRIVATE);
    }

    /**
     * 解压存储在assets目录下的压缩包到指定文件夹，并且检测文件的完整性是否OK
     *
     * @return file, resource的存放沙盒目录
     */
    public File unzipResource(String resourceName,
                              OffLineSourceEnum sourceType, ZipErrorListener errorListener) {
        // A null sandbox path selects the default directory derived from the resource name.
        return unzipResource(resourceName, null, sourceType,errorListener);
    }

    public File unzipResource(String resourceName, String resourceSandboxPath,
                              OffLineSourceEnum sourceType, ZipErrorListener errorListener) {
        this.sourceType = sourceType;
        this.resourceName = resourceName;
        File resourceDir;
        if (TextUtils.isEmpty(resourceSandboxPath)) {
            // The regex strips the last extension: "res.zip" gives "res", "a.b.zip" gives "a.b",
            // and a name without a dot is kept whole. The folder sits under getResourceDirectory.
            resourceDir = new File(getResourceDirectory(context),
                    resourceName.replaceAll("\\.[^.]*$", ""));
        } else {
            resourceDir = new File(resourceSandboxPath);
        }
        ZipMD5Entity entity = loadEntity();
        // Without a previous successful save there is nothing to compare, so the archive is
        // extracted straight away.
        if (entity.isSaveSuccess) {
            // 检查资源文件是否存在，并且md5是否与保存的一致
            if (checkResourceExists(resourceDir, entity)) {
                Log.w(TAG, "unzipResourceFile: success");
                return resourceDir;
            }
            // 清空文件夹，重新解压文件
            deleteRecursively(resourceDir);
            extractResource(resourceDir, resourceName, entity, errorListener);
            Log.w(TAG, "unzipResourceFile: success[2]");
        } else {
            extractResource(resourceDir, resourceName, entity,errorListener);
            Log.w(TAG, "unzipResourceFile: first success");
        }
        // The directory is returned even when extraction was skipped for disk space or failed, so
        // its contents may be missing.
        return resourceDir;
    }

    public interface ZipCompleteListener {
        void onComplete();
    }

    public interface ZipErrorListener {
        void onError(Exception e);
    }

    /**
     * 解压资源并且将计算资源的md5 以key-value的形式进行保存，以便下次进行比对用
     *
     * @param resourceDir  存放资源的目录
     * @param resourceName assets目录下的压缩包名称
     * @param entity       用于保存资源md5的实体
     */
    private void extractResource(File resourceDir, String resourceName,
                                 ZipMD5Entity entity, ZipErrorListener errorListener) {
        // On low space the complete listener is notified, and neither extraction nor digest saving
        // happens.
        float percent = DiskSpaceUtil.getAvailableSize();
        if (MIN_PERCENT > percent) {
            if (completeListener != null) {
                completeListener.onComplete();
            }
            return;
        }
        try {
            unzipAssets(context, resourceName, resourceDir);
        } catch (Exception e) {
            // On failure the digests are not saved, so the stored record keeps its previous state.
            if (errorListener != null) {
                errorListener.onError(e);
            }
            return;
        }
        // 解压完成之后，保存文件的md5
        saveMd5s(resourceDir, entity);
    }

    /**
     * 对新解压的资源文件的md5进行计算，并进行保存，以便将来使用
     */
    private void saveMd5s(File resourceDir, ZipMD5Entity entity) {
        // Each entry is appended directly to the absolute directory path with no separator added,
        // and the entry also serves as the preference key for its digest.
        List<String> resourceList = ZipMD5Entity.addResourcePathList(sourceType);
        for (int i = 0; i < resourceList.size(); i++) {
            String name = resourceList.get(i);
            String path = resourceDir.getAbsolutePath() + name;
            File resourceFile = new File(path);
            // Missing files are skipped, so their stored digest is left as it was.
            if (resourceFile.exists()) {
                try {
                    // 全部用大写的方式进行
                    entity.saveMD5(prefs, name, fileMd5Upper(resourceFile));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从assets中打开压缩包并解压
     *
     * @param zipFileName   压缩包的名字
     * @param localFilePath 要解压到的本地文件路径
     * @throws IOException
     */
    private static void unzipAssets(Context context, String zipFileName, File localFilePath)
            throws IOException {
        // If creation fails, the FileOutputStream below throws, and the IOException reaches
        // extractResource.
        if (!localFilePath.exists()) {
            localFilePath.mkdirs();
        }
        InputStream is = context.getAssets().open(zipFileName);
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(is, BUFFER_SIZE));
        ZipEntry zipEntry;
        // Entry names are joined to the target as given. Directory entries are created on sight,
        // and a file's parent is created on demand in case the archive lists no directory entry
        // for it.
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            if (zipEntry.isDirectory()) {
                File temp = new File(localFilePath, zipEntry.getName());
                temp.mkdirs();
            } else {
                File file = new File(localFilePath, zipEntry.getName());
                File parent = file.getParentFile();
                if (parent != null && (!parent.exists())) {
                    parent.mkdirs();
                }
                byte[] buffer = new byte[BUFFER_SIZE];
                int readCount;
                OutputStream os = new FileOutputStream(file);
                // read returns -1 at the end of the current entry, which ends the copy and lets
                // getNextEntry move on.
                while ((readCount = zipInputStream.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, readCount);
                }
                os.flush();
                os.close();
            }
        }
        zipInputStream.close();
        is.close();
    }

    /**
     * Children are handled before their parent, and each item is renamed to its path with the
     * current milliseconds appended, then deleted under the new name. A non-directory argument is
     * left untouched, and a null listing or a null element stops the walk.
     */
    private static void deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File element = files[i];
                if (element == null) {
                    return;
                }
                if (element.isDirectory()) {
                    deleteRecursively(element);
                }
                File to = new File(element.getAbsolutePath() + System.currentTimeMillis());
                element.renameTo(to);
                to.delete();
            }
            File to = new File(dir.getAbsolutePath() + System.currentTimeMillis());
            dir.renameTo(to);
            to.delete();
        }
    }

    /**
     * 资源存放的根目录，优先使用外部存储
     */
    private static File getResourceDirectory(Context context) {
        // External app storage is used when it is available and exists; otherwise the internal
        // files directory is used.
        File dir = context.getExternalFilesDir(null);
        if (dir == null || !dir.exists()) {
            dir = context.getFilesDir();
        }
        return dir;
    }

    /***
     * 获取单个文件的MD5值（大写）*/
    private static String fileMd5Upper(File file) throws FileNotFoundException {
        // Upper case matches the form stored by saveMd5s, since checkResourceExists compares with
        // case-sensitive equals. computeMd5 returns "" on failure, so an unreadable file gives an
        // empty digest rather than an exception.
        return computeMd5(file).toUpperCase();
    }

    /**
     * Hashes a read-only memory map of the whole file. The hex string is not left-padded, so a
     * digest starting with a zero byte gives fewer than 32 digits, and any failure returns null.
     */
    private static String mappedMd5(File file) throws FileNotFoundException {
        FileInputStream fis = new FileInputStream(file);
        String md5 = null;
        try {
            MappedByteBuffer byteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md.digest());
            md5 = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return md5;
    }

    /**
     * 检查解压后的资源文件是否都存在，并且md5与保存的一致
     *
     * @return 资源完整时返回true
     */
    private boolean checkResourceExists(File resourceDir, ZipMD5Entity entity) {
        // Returns false at the first missing file or differing digest; an empty list yields true.
        List<String> resourceList = ZipMD5Entity.addResourcePathList(sourceType);
        for (int i = 0; i < resourceList.size(); i++) {
            String structPath = resourceList.get(i);
            // 这里已经生成了本地文件的绝对路径
            String path = resourceDir.getAbsolutePath() + structPath;
            File sandboxFile = new File(path);
            if (!sandboxFile.exists()) {
                Log.d(TAG, "checkResourceIsExist : false");
                return false;
            }
            try {
                String savedMD5 = entity.loadMD5(structPath);
                String currentMD5 = fileMd5Upper(sandboxFile);
                if (!savedMD5.equals(currentMD5)) {
                    return false;
                }
            } catch (FileNotFoundException e) {
                // A thrown FileNotFoundException is only logged, and the loop moves on to the next
                // file.
                e.printStackTrace();
            }
        }
        Log.d(TAG, "checkResourceIsExist : true");
        return true;
    }

    private void setErrorListener(ZipErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    private void notifyError(Exception e) {
        if (errorListener != null) {
            errorListener.onError(e);
        }
    }

    /**
     * 获取文件的md5
     *
     * @return 返回文件的md5
     */
    private static String computeMd5(File zipFile) {
        // Returns "" for a null or missing file and for read or algorithm errors; otherwise it
        // hashes the file in 2048-byte chunks.
        RandomAccessFile dis = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            if (zipFile == null) {
                return "";
            }
            if (!zipFile.exists()) {
                return "";
            }
            dis = new RandomAccessFile(zipFile, "r");
            int len = -1;
            byte[] buffer = new byte[2048];
            while ((len = dis.read(buffer)) != -1) {
                md5.update(buffer, 0, len);
            }
            BigInteger bigInt = new BigInteger(1, md5.digest());
            String resultText = bigInt.toString(16);
            // BigInteger drops leading zeros, so padding restores 32 digits: a digest whose first
            // byte is 0x00 prints as 30 digits and gets two zeros prepended.
            while (resultText.length() < 32) {
                resultText = "0" + resultText;
            }
            return resultText;
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    @NonNull
    private ZipMD5Entity loadEntity() {
        // The empty default is what ZipMD5Entity receives when no record has been saved yet.
        String json = prefs.getString(RESOURCE_KEY, "");
        return new ZipMD5Entity(json);
    }
}
