/*
 * Binds a book list with two row kinds, learning rows and finished rows, each showing a cover in a
 * portrait or landscape frame, a time, reading or score details and a control for the book's
 * recorded audio. Tapping that control either starts an audio download or, when the files are
 * already local, asks for storage permissions through Dexter and hands the book to a permission
 * listener. Three pieces of state link binding to the download callbacks: positionMap maps a book
 * id to its item index and is written on tap, downloadFlags holds a per-index "downloaded" flag,
 * and subscribedUrls keeps each zip URL subscribed once. Adapter positions run one ahead of item
 * indices, so binds subtract one and the listeners add one back when asking the activity for a
 * view holder.
 */
package com.syrorio.raz.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.ui.activity.SearchActivity;
import com.syrorio.raz.ui.bean.SubjectLearnItem;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.download.DownloadLauncher;
import com.syrorio.raz.util.download.DownloadListener;
import com.syrorio.raz.util.download.DownloadRequest;

import app.util.StringUtils;

import com.syrorio.raz.util.download.CacheManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public class SubjectLearnAdapter2 extends MultipleItemAdapter<SubjectLearnItem> {
    /**
     * Used by the download listeners to check row visibility and fetch live view holders, both by
     * adapter position.
     */
    SearchActivity activity;
    private UserPrefs userPrefs;
    private int mode;
    private LocalStore localStore;
    private CacheManager cacheManager;
    /**
     * Zip URLs already handed to subscribeDownload, so the cache lookup runs once per URL even
     * though rows are rebound many times.
     */
    private Set<String> subscribedUrls = new HashSet<>();
    private EventTracker eventTracker;

    public SubjectLearnAdapter2(SearchActivity activity,
                                UserPrefs userPrefs,
                                CacheManager cacheManager,
                                int mode,
                                LocalStore localStore,
                                EventTracker eventTracker) {
        super(activity, new ArrayList<>());
        this.userPrefs = userPrefs;
        this.mode = mode;
        this.localStore = localStore;
        this.cacheManager = cacheManager;
        this.eventTracker = eventTracker;
        this.activity = activity;

        // Each item type is bound to its own row layout: finished rows are drawn by convertTask
        // and learning rows by the first branch of bindItem.
        putLayoutRes(SubjectLearnItem.SUBJECT_LEARNED, R.layout.item_task_finish);
        putLayoutRes(SubjectLearnItem.SUBJECT_LEARNING, R.layout.item_mybooks_learning);
    }

    /**
     * Maps a book id to the item index of the row that started its download; entries are added on
     * tap and removed when that download completes.
     */
    private SparseIntArray positionMap = new SparseIntArray();

    /**
     * Parallel to the items by index: an entry of true means the row's audio is fully downloaded.
     * Bind reads an entry only when the index is in range, but onComplete calls set and needs one
     * there.
     */
    private List<Boolean> downloadFlags = new ArrayList<>();

    /**
     * Replaces every flag, so the list must be given in the same order as the items.
     */
    public void setDownloadFlags(List<Boolean> bookModels) {
        downloadFlags.clear();
        downloadFlags.addAll(bookModels);
    }

    /**
     * Appends without clearing, so new flags line up with items only when they are added in the
     * same order as the new items.
     */
    public void addDownloadFlags(List<Boolean> bookModels) {
        downloadFlags.addAll(bookModels);
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull SubjectLearnItem item) {
        TaskEntity bookModel = (TaskEntity) item.getData();
        if (item.getItemType() == SubjectLearnItem.SUBJECT_LEARNING) {
            // The adapter position is one ahead of the item index; for example the row at adapter
            // position 3 is item 2, and that index is what positionMap and downloadFlags use.
            int startPosition = holder.getAdapterPosition() - 1;
            BookDetailEntity book = bookModel.book_detail;
            ScoreInfoEntity record = bookModel.score_detail;
            if (book == null || record == null) {
                return;
            }
            // voice_paths is a comma-separated list, so "a.mp3,b.mp3" gives two entries. When it
            // is empty, arrMp3 keeps whatever value it had before.
            if (!TextUtils.isEmpty(record.voice_paths)) {
                bookModel.setArrMp3(record.voice_paths.split(","));
            }
            String prefix = getBookPrefix(book);
            // The rlPB area appears only for subject "3" when there is more than one audio path
            // and the joined paths are not empty; every other case hides it.
            if ("3".equals(record.subject)) {
                if (bookModel.getArrMp3() != null && bookModel.getArrMp3().length > 1
                    && !TextUtils.isEmpty(StringUtils.joinStringByComma(bookModel.getArrMp3()))) {
                    holder.setVisible(R.id.rlPB, true);
                } else {
                    holder.setVisible(R.id.rlPB, false);
                }
            } else {
                holder.setVisible(R.id.rlPB, false);
            }

            if (book == null || record == null) {
                return;
            }


            if (record != null) {
                holder.setText(R.id.tvTime, TimeUtils.formatRelativeDay(TimeUtils.parseDateTimeToMillis(record.update_time), false));
            } else {
                holder.setText(R.id.tvTime, "");
            }

            holder.setText(R.id.textTitle, book.book_name);
            if (book.orientation == 1) {
                holder.setVisible(R.id.rPortRoot, true);
                holder.setInvisible(R.id.rLandRoot, false);

                holder.loadImage(R.id.imgPortPic, book.pic);

                holder.setVisible(R.id.ivPortLock, book.is_locked == 1);

                ProgressBar pb = (ProgressBar) holder.findView(R.id.porPro);
                // A status of 1 or a progress of exactly "100" counts as finished, so the
                // percentage and the bar are hidden.
                if (1 == bookModel.score_detail.status || "100".equals(bookModel.score_detail.progress)) {
                    holder.setText(R.id.tvBookReadingPro, "");
                    pb.setVisibility(View.INVISIBLE);
                } else {
                    holder.setText(R.id.tvBookReadingPro, bookModel.score_detail.progress + "%");
                    if (TextUtils.isEmpty(bookModel.score_detail.progress)) {
                        pb.setProgress(0);
                    } else {
                        // A non-empty progress must be a whole number such as "40", because
                        // parseInt throws on a value like "40.5".
                        pb.setProgress(Integer.parseInt(bookModel.score_detail.progress));
                    }

                    pb.setVisibility(View.VISIBLE);
                }

                holder.setVisible(R.id.ivPortNewFlag, book.is_new == 1);
            } else {
                holder.setVisible(R.id.rPortRoot, false);
                holder.setInvisible(R.id.rLandRoot, true);

                holder.loadImage(R.id.imgLandPic, book.pic);

                holder.setVisible(R.id.ivLandLock, book.is_locked == 1);

                ProgressBar pb = (ProgressBar) holder.findView(R.id.proLandscape);
                if (1 == bookModel.score_detail.status || "100".equals(bookModel.score_detail.progress)) {
                    holder.setText(R.id.tvBookReadingPro, "");
                    pb.setVisibility(View.INVISIBLE);
                } else {
                    holder.setText(R.id.tvBookReadingPro, bookModel.score_detail.progress + "%");
                    if (TextUtils.isEmpty(bookModel.score_detail.progress)) {
                        pb.setProgress(0);
                    } else {
                        pb.setProgress(Integer.parseInt(bookModel.score_detail.progress));
                    }

                    pb.setVisibility(View.VISIBLE);
                }

                holder.setVisible(R.id.ivLandNewFlag, book.is_new == 1);
            }


            // The score area is shown only while status is 0.
            holder.setVisible(R.id.llScore, bookModel.score_detail.status == 0);


            // The request is built on every bind and is shared by the tap handler and by
            // subscribeDownload below. Learning rows report through SimpleDownloadListener.
            DownloadRequest request = new DownloadRequest();
            request.callback = new SimpleDownloadListener();
            request.paths = bookModel.getArrMp3();
            request.bookDetail = bookModel.book_detail;
            request.url = bookModel.book_detail.zipfile;
            // Mode 2 marks the request as a task; the same check picks the event name and the
            // "task" or "create" prefix in the tap handler.
            request.isTask = mode == 2;
            holder.setOnClickListener(R.id.pbMyBookLearning, v -> {
                if (book.is_locked == 1) {
                    // Concatenating with "" turns subject into a string whatever its field type,
                    // so the check works for an int or a string 3. Subject "3" shows the expired
                    // dialog and any other subject shows the lock dialog.
                    if ("3".equals("" + book.subject)) {
                        DialogFactory.showExpiredDialog(context);
                    } else {
                        DialogFactory.showLockDialog(context);
                    }
                    return;
                }

                String event_prefix;
                if (mode == 2) {
                    eventTracker.reportBookDetailWithName(context, "已完成作业-点击我的录音", book);
                    event_prefix = "task";
                } else {
                    eventTracker.reportBookDetailWithName(context, "我的书架-点击我的录音", book);
                    event_prefix = "create";
                }


                // With no voice paths the tap only sends the tracking event and does nothing else.
                if (!TextUtils.isEmpty(bookModel.score_detail.voice_paths)) {
                    if (!FileUtils.isBookAudioReady(bookModel.getArrMp3(), prefix, mode == 2)) {
                        // The item index is recorded before the download starts, so the listener
                        // callbacks can find the row for this book id.
                        positionMap.put(bookModel.book_detail.bid, startPosition);

                        //book_5662_
                        DownloadLauncher.downloadBook(context,
                            userPrefs.is4GDown(), cacheManager, localStore,
                            request, prefix);
                    } else {
                        // The files are already local, so storage permissions are requested and
                        // the listener gets the book, the event prefix and the model.
                        Dexter.withActivity((Activity) context)
                            .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new ListenPermissionListener(SubjectLearnAdapter2.this, book, event_prefix, bookModel)).check();
                    }
                }
            });

            // Equivalent to startPosition < size. The flag is read only when downloadFlags has an
            // entry for this index; otherwise the bar and label keep what the recycled view last
            // showed.
            if (startPosition <= downloadFlags.size() - 1) {
                boolean downloadFlag = downloadFlags.get(startPosition);
                ProgressBar pb = (ProgressBar) holder.findView(R.id.pbMyBookLearning);
                TextView tvPb = (TextView) holder.findView(R.id.tvPb);
                if (downloadFlag) {
                    pb.setProgress(100);
                    tvPb.setText("我的录音");
                } else {
                    // A progress of -1 or lower means no download progress was recorded, so the
                    // bar is reset to 0 and the fixed label is shown. For example, 35 shows as
                    // "35%".
                    int progress = bookModel.progress;
                    if (progress > -1) {
                        pb.setProgress(progress);
                        tvPb.setText(String.format(Locale.CHINA, "%d%%", bookModel.progress));
                    } else {
                        pb.setProgress(0);
                        tvPb.setText("我的录音");
                    }
                }
            }

            // Runs on every bind, but subscribedUrls lets only the first call for a URL reach the
            // cache.
            subscribeDownload(request);

        } else {
            // Every type other than SUBJECT_LEARNING is drawn as a finished row.
            convertTask(holder, bookModel);
        }
    }

    @Override
    protected void bindItemWithPayloads(BaseViewHolder helper, SubjectLearnItem item, List<Object> payloads) {

    }

    /**
     * Unlike copyPositionMap, this clears the current entries first, so the map ends up as an
     * exact copy of the argument.
     */
    public void restorePositionMap(SparseIntArray positionMap) {
        this.positionMap.clear();

        for (int i = 0; i < positionMap.size(); i++) {
            int key = positionMap.keyAt(i);
            int position = positionMap.get(key);
            this.positionMap.put(key, position);
        }
    }

    /**
     * Binds a finished row: a score area for subject "3" or a finish label otherwise, the quiz
     * result, the cover and the same audio control as learning rows. It reports through
     * LearningDownloadListener, and its request always has isTask false.
     */
    protected void convertTask(@NonNull BaseViewHolder holder, @NonNull TaskEntity bookModel) {
        int startPosition = holder.getAdapterPosition() - 1;
        BookDetailEntity book = bookModel.book_detail;
        if (book == null || bookModel.score_detail == null) {
            return;
        }
        if (!TextUtils.isEmpty(bookModel.score_detail.voice_paths)) {
            bookModel.setArrMp3(bookModel.score_detail.voice_paths.split(","));
        }
        String prefix = getBookPrefix(book);
        if (bookModel == null || bookModel.book_detail == null) {
            return;
        }
        // For subject "3" the score area is shown and the download area appears only when voice
        // paths exist; other subjects show the finish label and hide both.
        if ("3".equals(bookModel.score_detail.subject)) {
            holder.setVisible(R.id.llScore, true);
            holder.setVisible(R.id.tvFinish, false);
            if (TextUtils.isEmpty(bookModel.score_detail.voice_paths)) {
                holder.setVisible(R.id.rlDownload, false);
            } else {
                holder.setVisible(R.id.rlDownload, true);
            }
        } else {
            holder.setVisible(R.id.llScore, false);
            holder.setVisible(R.id.rlDownload, false);
            holder.setVisible(R.id.tvFinish, true);
        }
        if (bookModel.score_detail != null) {
            // The cast truncates the reading score, so 87.6 is shown as "87分".
            holder.setText(R.id.tvScore, (int) (bookModel.score_detail.read_score) + "分");
            // The quiz score is parsed as a float and truncated, then shown over the quiz count,
            // so "3.0" with 5 questions gives "3/5". With no questions or no quiz score the text
            // is "-/-". The quiz list must not be null.
            if (bookModel.book_detail.quiz.size() > 0 && !TextUtils.isEmpty(bookModel.score_detail.quiz_score)) {
                holder.setText(R.id.tvQuizPercent, (int) (Float.parseFloat(bookModel.score_detail.quiz_score)) + "/" + bookModel.book_detail.quiz.size());
            } else {
                holder.setText(R.id.tvQuizPercent, "-/-");
            }
        }
        holder.setText(R.id.tvTime, TimeUtils.formatRelativeDay(TimeUtils.parseDateTimeToMillis(bookModel.score_detail.update_time), false));
        holder.setText(R.id.textTitle, bookModel.book_detail.book_name);
        if (book.orientation == 1) {
            holder.setVisible(R.id.rPortRoot, true);
            holder.setVisible(R.id.rLandRoot, false);

            holder.setText(R.id.textPortTitle, book.book_name);
            holder.loadImage(R.id.imgPortPic, book.pic);

            holder.setVisible(R.id.ivPortLock, book.is_locked == 1);

            holder.setVisible(R.id.ivPortNewFlag, book.is_new == 1);

            holder.setVisible(R.id.iv_portbook_readed, false);
        } else {
            holder.setVisible(R.id.rPortRoot, false);
            holder.setVisible(R.id.rLandRoot, true);

            holder.setText(R.id.textLandTitle, book.book_name);
            holder.loadImage(R.id.imgLandPic, book.pic);

            holder.setVisible(R.id.ivLandLock, book.is_locked == 1);

            holder.setVisible(R.id.ivLandNewFlag, book.is_new == 1);

            holder.setVisible(R.id.iv_landbook_readed, false);
        }

        DownloadRequest request = new DownloadRequest();
        request.callback = new LearningDownloadListener();
        request.paths = bookModel.getArrMp3();
        request.bookDetail = bookModel.book_detail;
        request.url = bookModel.book_detail.zipfile;
        request.isTask = false;

        // Unlike the learning row, this tap does not check voice_paths; it asks FileUtils about
        // arrMp3 directly.
        holder.setOnClickListener(R.id.pb, v -> {
            if (book.is_locked == 1) {
                if ("3".equals("" + book.subject)) {
                    DialogFactory.showExpiredDialog(context);
                } else {
                    DialogFactory.showLockDialog(context);
                }
                return;
            }
            String event_prefix;
            if (mode == 2) {
                eventTracker.reportBookDetailWithName(context, "已完成作业-点击我的录音", book);
                event_prefix = "task";
            } else {
                eventTracker.reportBookDetailWithName(context, "我的书架-点击我的录音", book);
                event_prefix = "create";
            }
            if (!FileUtils.isBookAudioReady(bookModel.getArrMp3(), prefix, mode == 2)) {
                positionMap.put(bookModel.book_detail.bid, startPosition);

                //book_5662_
                DownloadLauncher.downloadBook(context,
                    userPrefs.is4GDown(), cacheManager, localStore,
                    request, prefix);
            } else {
                Dexter.withActivity((Activity) context)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new ListenPermissionDeniedListener(SubjectLearnAdapter2.this, book, event_prefix, bookModel)).check();
            }
        });

        // Here subscribeDownload runs only when a download flag exists for this index.
        if (startPosition < downloadFlags.size()) {
            boolean downloadFlag = downloadFlags.get(startPosition);
            ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
            TextView tvPb = (TextView) holder.findView(R.id.tvPb);
            if (downloadFlag) {
                pb.setProgress(100);
                tvPb.setText("我的录音");
            } else {
                int progress = bookModel.progress;
                if (progress > -1) {
                    pb.setProgress(progress);
                    tvPb.setText(String.format(Locale.CHINA, "%d%%", bookModel.progress));
                } else {
                    pb.setProgress(0);
                    tvPb.setText("我的录音");
                }
            }

            subscribeDownload(request);
        }
    }

    /**
     * The subscription returned by subscribe is not kept, and the lint suppression allows that.
     */
    @SuppressLint("CheckResult")
    private void subscribeDownload(@NonNull DownloadRequest request) {
        // Builds the same "book_<bid>_" prefix that getBookPrefix returns.
        String prefix = "book_" + request.bookDetail.bid + "_";

        // Set.add returns false for a URL that is already present, so each URL reaches the cache
        // once for the life of this adapter.
        if (!subscribedUrls.add(request.url)) {
            return;
        }
        // The stored download flag and status of the local book are passed on, together with the
        // request and its callback.
        cacheManager.getLocalBook(request.url).subscribe(localBookItem -> {
            DownloadLauncher.handleDownloadStatus(context,
                userPrefs.is4GDown(), prefix, localStore,
                cacheManager, request, localBookItem.getFlag(), localBookItem.getDownloadStatus());
        });
    }

    /**
     * 返回书籍的名字前缀
     */
    public String getBookPrefix(BookDetailEntity book) {
        // For a bid of 5662 the result is "book_5662_".
        return "book_" + book.bid + '_';
    }

    /**
     * 把传入的map复制到自己的map里
     */
    public void copyPositionMap(SparseIntArray positionMap) {
        // Merges without clearing: on a duplicate book id the incoming position replaces the
        // current one, and other entries are kept.
        for (int i = 0; i < positionMap.size(); i++) {
            int key = positionMap.keyAt(i);
            int position = positionMap.get(key);
            this.positionMap.put(key, position);
        }
    }

    /**
     * Download callbacks for finished rows. Each one maps the book id back to an item index
     * through positionMap, updates the TaskEntity, and redraws the row directly only when the
     * activity reports it visible.
     */
    class LearningDownloadListener extends DownloadListener {
        @Override
        public void onProgress(int totalProgress, int bid, String savePath, String[] filePaths) {
            // A default of -1 means the book id was never recorded by a tap on this adapter, so
            // the callback is ignored.
            int position = positionMap.get(bid, -1);

            if (position <= -1) return;

            if (filePaths.length <= 0) return;


            SubjectLearnItem bookModel = items.get(position);

            TaskEntity data = (TaskEntity) bookModel.getData();


            // Progress only moves forward: a value at or below the stored one is dropped, so late
            // or repeated callbacks cannot make the bar go backwards.
            if (totalProgress <= data.progress) return;

            // Stored before the throttle check, so a throttled update is still shown when the row
            // is next bound.
            data.progress = totalProgress;

            long nowTime = System.currentTimeMillis();

            if (activity.isItemVisible(position + 1)) {
                // 进度刷新至少间隔一秒
                if (data.updateProgressTime == 0 || nowTime - data.updateProgressTime > 1000) {
                    // Redraws are throttled: with updates at 0 ms, 500 ms and 1200 ms, the first
                    // is drawn (a stored time of 0 means never drawn), the second is skipped and
                    // the third is drawn.
                    data.updateProgressTime = nowTime;

                    BaseViewHolder holder = null;
                    items.get(position).updateData(data);

                    holder = activity.getViewHolderAt(position + 1);


                    ProgressBar pb = null;


                    // Learning rows and finished rows use different progress bar ids, so the id is
                    // chosen by the item's type.
                    if (items.get(position).getItemType() == SubjectLearnItem.SUBJECT_LEARNING) {
                        pb = (ProgressBar) holder.findView(R.id.pbMyBookLearning);
                    } else {
                        pb = (ProgressBar) holder.itemView.findViewById(R.id.pb);
                    }
                    TextView tvPb = (TextView) holder.findView(R.id.tvPb);
                    pb.setProgress(totalProgress);
                    tvPb.setText(String.format(Locale.CHINA, "%d%%", totalProgress));
                }
            }
        }

        @Override
        public void onComplete(int bid, String savePath, String[] filePaths) {
            int position = positionMap.get(bid, -1);
            if (position <= -1) return;

            if (filePaths.length <= 0) return;

            SubjectLearnItem bookModel = items.get(position);
            TaskEntity data = (TaskEntity) bookModel.getData();

            // Makes completion run once per item even if the callback repeats.
            if (data.isDownloadComplete) return;

            data.progress = 100;
            data.isDownloadComplete = true;
            bookModel.updateData(data);
            // Visible rows are updated in place; other rows are marked changed so they redraw when
            // they are bound again.
            if (activity.isItemVisible(position + 1)) {
                BaseViewHolder holder = null;

                holder = activity.getViewHolderAt(position + 1);

                ProgressBar pb = null;
                if (items.get(position).getItemType() == SubjectLearnItem.SUBJECT_LEARNING) {
                    pb = (ProgressBar) holder.findView(R.id.pbMyBookLearning);
                } else {
                    pb = (ProgressBar) holder.itemView.findViewById(R.id.pb);
                }
                TextView tvPb = (TextView) holder.findView(R.id.tvPb);

                pb.setProgress(100);
                tvPb.setText("我的录音");
            } else {
                notifyItemChanged(position);
            }

            // Removing the id makes any later callbacks for this book drop out at the position
            // check.
            positionMap.delete(bid);

            // With the flag set, later binds show a full bar and the fixed label.
            downloadFlags.set(position, true);
        }
    }

    /**
     * Download callbacks for learning rows. They use the same lookup and one-second throttle as
     * LearningDownloadListener, with a few differences that are noted below.
     */
    class SimpleDownloadListener extends DownloadListener {
        @Override
        public void onProgress(int totalProgress, int bid, String savePath, String[] filePaths) {
            int position = positionMap.get(bid, -1);

            if (position <= -1) return;

            if (filePaths.length <= 0) return;

            SubjectLearnItem bookModel = items.get(position);
            TaskEntity data = (TaskEntity) bookModel.getData();

            // Stored without comparing to the old value, so a lower progress replaces a higher
            // one.
            data.progress = totalProgress;

            long nowTime = System.currentTimeMillis();

            if (activity.isItemVisible(position + 1)) {
                // 进度刷新至少间隔一秒
                if (data.updateProgressTime == 0 || nowTime - data.updateProgressTime > 1000) {
                    data.updateProgressTime = nowTime;


                    BaseViewHolder holder = null;

                    bookModel.updateData(data);

                    holder = activity.getViewHolderAt(position + 1);

                    ProgressBar pb = null;
                    if (items.get(position).getItemType() == SubjectLearnItem.SUBJECT_LEARNING) {
                        pb = (ProgressBar) holder.findView(R.id.pbMyBookLearning);
                    } else {
                        pb = (ProgressBar) holder.itemView.findViewById(R.id.pb);
                    }
                    TextView tvPb = (TextView) holder.findView(R.id.tvPb);

                    pb.setProgress(totalProgress);
                    tvPb.setText(String.format(Locale.CHINA, "%d%%", totalProgress));
                }
            }
        }

        @Override
        public void onComplete(int bid, String savePath, String[] filePaths) {
            int position = positionMap.get(bid, -1);
            if (position <= -1) return;

            if (filePaths.length <= 0) return;

            SubjectLearnItem bookModel = items.get(position);
            TaskEntity data = (TaskEntity) bookModel.getData();
            // There is no completion guard here, so a repeated callback runs this again, and a row
            // that is not visible is not marked changed.
            data.progress = 100;
            bookModel.updateData(data);
            if (activity.isItemVisible(position + 1)) {
                BaseViewHolder holder = null;

                holder = activity.getViewHolderAt(position + 1);

                ProgressBar pb = null;
                if (items.get(position).getItemType() == SubjectLearnItem.SUBJECT_LEARNING) {
                    pb = (ProgressBar) holder.findView(R.id.pbMyBookLearning);
                } else {
                    pb = (ProgressBar) holder.itemView.findViewById(R.id.pb);
                }
                TextView tvPb = (TextView) holder.findView(R.id.tvPb);

                pb.setProgress(100);
                tvPb.setText("我的录音");
            }

            // The flag is set here, so the next bind of this row shows it as downloaded.
            positionMap.delete(bid);

            downloadFlags.set(position, true);
        }
    }
}
