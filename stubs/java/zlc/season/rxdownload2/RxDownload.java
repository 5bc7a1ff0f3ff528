// Stand-in for RxDownload2 (not served here): only what this app calls.
package zlc.season.rxdownload2;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * A small downloader: downloads run in the background (three at a time) with OkHttp into
 * {@code savePath/saveName}, through a ".download" file that a paused download resumes from (HTTP Range);
 * each URL's state and progress are published as {@link DownloadEvent}s.
 */
public class RxDownload {
    private static final String PART_SUFFIX = ".download";
    private static volatile RxDownload instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<String, Subject<DownloadEvent>> events = new ConcurrentHashMap<>();
    /**
     * Tasks and events live only in memory. So for a URL not queued since the process started,
     * getRealFiles gives null and the status starts at NORMAL. RxDownload2 keeps its download
     * records in a database through its download service.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    private RxDownload(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RxDownload getInstance(Context context) {
        // one per application (a test run starts a new application each time)
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            synchronized (RxDownload.class) {
                if (instance == null || instance.context != app) {
                    instance = new RxDownload(context);
                }
            }
        }
        return instance;
    }

    /**
     * Queues the download of {@code url} (on subscribe). {@code saveName} null: the URL's file name;
     * {@code savePath} null: the app's download folder. A download already queued or running is left as is.
     */
    public Observable<Object> serviceDownload(String url, String saveName, String savePath) {
        return Observable.fromCallable(() -> {
            Task task = tasks.get(url);
            if (task != null && task.future != null && !task.future.isDone()) {
                return url;
            }
            task = new Task(url, saveName != null ? saveName : fileName(url),
                    savePath != null ? savePath : defaultSavePath());
            tasks.put(url, task);
            publish(task, DownloadFlag.WAITING, task.downloaded(), 0, null);
            final Task queued = task;
            task.future = executor.submit(() -> run(queued));
            return url;
        });
    }

    /** The state of {@code url}'s download: the latest event now, then each change (on the main thread). */
    public Observable<DownloadEvent> receiveDownloadStatus(String url) {
        return subject(url).observeOn(AndroidSchedulers.mainThread());
    }

    /** Pauses {@code url}'s download (on subscribe); what has arrived is kept for resuming. */
    public Observable<Object> pauseServiceDownload(String url) {
        return Observable.fromCallable(() -> {
            Task task = tasks.get(url);
            if (task != null) {
                task.paused = true;
                if (task.future != null && task.future.cancel(false)) {
                    publish(task, DownloadFlag.PAUSED, task.downloaded(), task.total, null);
                }
            }
            return url;
        });
    }

    /** Stops and forgets {@code url}'s download (on subscribe), deleting its files if asked. */
    public Observable<Object> deleteServiceDownload(String url, boolean deleteFile) {
        return Observable.fromCallable(() -> {
            Task task = tasks.remove(url);
            if (task != null) {
                task.deleted = true;
                if (task.future != null) {
                    task.future.cancel(false);
                }
                if (deleteFile) {
                    task.file().delete();
                    task.partFile().delete();
                }
                publish(task, DownloadFlag.DELETED, 0, 0, null);
            }
            return url;
        });
    }

    /** The downloaded file and its partial file, null when {@code url} is not known. */
    public File[] getRealFiles(String url) {
        Task task = tasks.get(url);
        return task == null ? null : new File[]{task.file(), task.partFile()};
    }

    private void run(Task task) {
        if (task.paused || task.deleted) {
            return;
        }
        File part = task.partFile();
        long have = part.exists() ? part.length() : 0;
        publish(task, DownloadFlag.STARTED, have, task.total, null);
        Request.Builder request = new Request.Builder().url(task.url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        // Each download is a single request streamed on one pool thread. RxDownload2 can split a
        // file into ranges fetched by several threads.
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (response.code() == 416 && have > 0) {
                task.total = have;
            } else if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + task.url);
            } else {
                boolean append = response.code() == 206;
                if (!append) {
                    have = 0;
                }
                long length = body.contentLength();
                task.total = length < 0 ? 0 : have + length;
                File dir = part.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long lastPublished = 0;
                long lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (task.paused || task.deleted) {
                            break;
                        }
                        out.write(buf, 0, n);
                        have += n;
                        long percent = task.total > 0 ? have * 100 / task.total : -1;
                        long now = System.currentTimeMillis();
                        if (percent != lastPercent || now - lastPublished >= 200) {
                            lastPercent = percent;
                            lastPublished = now;
                            publish(task, DownloadFlag.STARTED, have, task.total, null);
                        }
                    }
                }
            }
            if (task.deleted) {
                return;
            }
            if (task.paused) {
                publish(task, DownloadFlag.PAUSED, have, task.total, null);
                return;
            }
            if (task.total <= 0) {
                task.total = have;
            }
            File target = task.file();
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            publish(task, DownloadFlag.COMPLETED, have, task.total, null);
        } catch (IOException | RuntimeException e) {
            if (task.deleted) {
                return;
            }
            publish(task, task.paused ? DownloadFlag.PAUSED : DownloadFlag.FAILED, have, task.total,
                    task.paused ? null : e);
        }
    }

    private Subject<DownloadEvent> subject(String url) {
        return events.computeIfAbsent(url, u -> BehaviorSubject.createDefault(
                new DownloadEvent(DownloadFlag.NORMAL, new DownloadStatus(0, 0), null)).toSerialized());
    }

    private void publish(Task task, int flag, long downloaded, long total, Throwable error) {
        subject(task.url).onNext(new DownloadEvent(flag, new DownloadStatus(downloaded, total), error));
    }

    private String defaultSavePath() {
        // The default folder is the app's own external downloads folder, or files/download when
        // there is none. RxDownload2 defaults to the shared public Download directory.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        return dir.getAbsolutePath();
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null || name.isEmpty() ? Integer.toHexString(url.hashCode()) : name;
    }

    private static final class Task {
        final String url;
        final String saveName;
        final String savePath;
        volatile boolean paused;
        volatile boolean deleted;
        volatile long total;
        Future<?> future;

        Task(String url, String saveName, String savePath) {
            this.url = url;
            this.saveName = saveName;
            this.savePath = savePath;
        }

        File file() {
            return new File(savePath, saveName);
        }

        File partFile() {
            return new File(savePath, saveName + PART_SUFFIX);
        }

        long downloaded() {
            File part = partFile();
            return part.exists() ? part.length() : 0;
        }
    }
}
