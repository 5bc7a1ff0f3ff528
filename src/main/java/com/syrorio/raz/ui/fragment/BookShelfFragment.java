/*
 * Shows the books whose downloads have finished as a refreshable list, and keeps that list in step
 * with the download store and the book cache. loadDownloadedBooks reads the finished records and
 * turns each record that has an orientation into a BookBean. It keeps the book only if its files
 * check out on disk, and deletes the record otherwise. RxBus events either put a newly added book
 * at the top or reload the list after a successful phone bind. A delete goes through a confirm
 * dialog, which removes the row, the stored record and the book's cache folder.
 */
package com.syrorio.raz.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.adapter.DownloadCompleteAdapter;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.download.DownloadLauncher;
import com.syrorio.raz.util.event.BookAddedEvent;
import com.syrorio.raz.util.event.PhoneBindEvent;

import app.util.RxBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.entity.BookBean;

/**
 * Receives the adapter's item actions. Only onDelete does any work; a row click is ignored.
 */
public class BookShelfFragment extends BaseLRecycleViewFragment implements DownloadCompleteAdapter.ItemActionListener<BookBean> {

    @Inject
    LocalStore downloadDao;
    @Inject
    UserPrefs cacheManager;

    private DownloadCompleteAdapter bookAdapter;
    LRecyclerViewAdapter wrapperAdapter;
    /**
     * Cleared at the start of every load, refilled, then handed to the adapter's setItems, so the
     * same list instance is reused on each reload.
     */
    private List<BookBean> books = new ArrayList<>();
    /**
     * Holds both RxBus subscriptions so that onDetach can dispose of them together. It is created
     * only in subscribeEvents, which initView calls.
     */
    private CompositeDisposable eventSubscription;

    public static BookShelfFragment newInstance() {
        return new BookShelfFragment();
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        // loadMoreHelper comes from the base class and switches the container between the loading,
        // empty and content states used below.
        loadMoreHelper = new StatusViewController(hostActivity,rlRecycleViewContent,lRecyclerView);
        loadMoreHelper.setEmptyMessage("还没有读本");
        // Tapping the empty state retries the load, so a user can recheck after a download
        // completes.
        loadMoreHelper.setEmptyClickListener(v -> {
            loadDownloadedBooks();
        });

        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));

        bookAdapter = new DownloadCompleteAdapter(hostActivity);
        bookAdapter.setOnItemClickListener(this);
        // Row changes are announced through this wrapper rather than through bookAdapter, which is
        // why every update below calls wrapperAdapter.notifyDataSetChanged.
        wrapperAdapter = new LRecyclerViewAdapter(bookAdapter);
        lRecyclerView.setAdapter(wrapperAdapter);
        // The whole shelf comes from local storage in one pass, so paging is off and only
        // pull-to-refresh reloads.
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setOnRefreshListener(() -> loadDownloadedBooks());

        loadDownloadedBooks();
        subscribeEvents();
    }//end of method

    @Override
    public void onDetach() {
        // Disposing here stops the event handlers from touching the list and views after the
        // fragment leaves its activity.
        eventSubscription.dispose();
        super.onDetach();
    }//end of method

    private void subscribeEvents(){
        eventSubscription = new CompositeDisposable();
        eventSubscription.add(
                RxBus.getInstance()
                        .toObservable(BookAddedEvent.class)
                        .subscribe(event -> {
                                    // An event adds a row only when the adapter exists, the event
                                    // carries a book, and no listed book has the same bid, so
                                    // repeated events do not duplicate a row.
                                    if(bookAdapter!= null
                                            && event.book !=null
                                            && !containsBook(event.book)) {
                                        // Inserting at index 0 of the adapter's own item list puts
                                        // the newest book first. showContent then leaves the empty
                                        // state in case the shelf was empty before.
                                        bookAdapter.getItems().add(0, event.book);
                                        wrapperAdapter.notifyDataSetChanged();

                                        loadMoreHelper.showContent();
                                    }// end if
                                }
                        ));

        eventSubscription.add(
                RxBus.getInstance()
                        .toObservable(PhoneBindEvent.class)
                        .subscribe(event -> {
                                    // A failed bind leaves the shelf as it is; only success
                                    // reloads it from the store.
                                    if(event.success) {
                                        loadDownloadedBooks();
                                    }// end if
                            }));
    }//end of method

    /**
     * 加载已下载的读本
     */
    private void loadDownloadedBooks() {
        // Clearing first means a reload rebuilds the list from scratch instead of appending to the
        // previous result.
        books.clear();
        loadMoreHelper.showLoading();

        // Finished records are fetched through DownloadLauncher using the injected store, not
        // straight from downloadDao as the unfinished list is.
        List<DownloadEntity> downloadTasks = DownloadLauncher.getInstance().getFinishedDownloads(downloadDao);
        for (DownloadEntity task : downloadTasks) {

            if (task != null) {
                BookBean bookBean = new BookBean();

                // A record with no orientation is skipped outright: it is neither shown nor
                // deleted from the store.
                if (task.getOrientation() == null) {
                    continue;
                }
                bookBean.orientation = task.orientation;
                bookBean.bid = task.bid;

                // The key depends on subject. For bid 42, subject "3" gives "book_42_" and subject
                // "1" gives "book_42". Any other subject leaves key unassigned here. The key is
                // later used as the cache folder name when the book is deleted.
                if ("3".equals(task.subject)) {
                    bookBean.key = "book_" + task.bid + "_";
                } else if ("1".equals(task.subject)) {
                    bookBean.key = "book_" + task.bid;
                }

                bookBean.book_name = task.book_name;
                bookBean.pic = task.pic;
                bookBean.cat_name = task.cat_name;
                bookBean.subject = task.subject;

                // A record without a stored time gets the current time, so every listed book has a
                // time value.
                if (task.time != null) {
                    bookBean.time = task.time;
                } else {
                    bookBean.time = System.currentTimeMillis();
                }

                // The file check depends on subject: subject "3" needs the full book files and
                // subject "1" only the cover. Any other subject stays false, so its record is
                // deleted below.
                boolean isComplete = false;
                if ("3".equals(task.subject)) {
                    isComplete = FileUtils.isBookFilesComplete(bookBean.bid);
                } else if ("1".equals(task.subject)) {
                    isComplete = FileUtils.isBookCoverExists(bookBean.bid);
                }

                if(isComplete) {
                    books.add(bookBean);
                }else{
                    // A record whose files fail the check is removed from the store, so it does
                    // not reappear on the next load.
                    downloadDao.deleteDownload(task);
                }
            }
        }

        // With nothing to show, the empty state is displayed and the adapter is not given the
        // cleared list.
        if(books.size() <= 0) {
             loadMoreHelper.showEmpty();
        }else{
            bookAdapter.setItems(books);
            wrapperAdapter.notifyDataSetChanged();

            // setPageSize is inherited from the base fragment and is called once the items are in
            // place, before the content is shown.
            setPageSize();
            loadMoreHelper.showContent();
        }// end if
    }

    /**
     * Linear scan of the adapter's current items, matching only on bid.
     */
    private boolean containsBook(BookBean book) {
        List<BookBean> bookBeanList = bookAdapter.getItems();
        for (int i=0; i<bookBeanList.size(); i++) {
            if (bookBeanList.get(i).bid == book.bid) {
                return true;
            }
        }
        return false;
    }

    /**
     * index is the adapter position passed to onDelete. Removing the last row switches straight to
     * the empty view.
     */
    private void removeBook(final int index, final BookBean book) {
        bookAdapter.removeItem(index);
        if (bookAdapter.getItemCount() == 0) {
            showEmptyView();
        }

        // The store delete gets a new entity that carries only bid, book name, orientation and
        // picture copied from the bean.
        DownloadEntity download = new DownloadEntity();
        download.setBid(book.bid);
        download.setBook_name(book.book_name);
        download.setOrientation(book.orientation);
        download.setPic(book.pic);
        downloadDao.deleteDownload(download);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_task_as_common;
    }

    @Override
    public void onDelete(final BookBean book, final int position) {
        if(book == null) return;
        String msg = hostActivity.getString(R.string.delete_pic_book);
        // Nothing is removed until the user confirms; cancel does nothing. The dialog has an empty
        // title.
        DialogFactory.createOkCancelDialog(hostActivity, "", msg,
                hostActivity.getString(R.string.confirm),
                hostActivity.getString(R.string.cancel),
                true,
                new DialogFactory.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        removeBook(position, book);
                        // The folder deleted is the cache subdirectory for "/bookReading" plus "/"
                        // plus book.key. For subject "3" and bid 42, the last part is "book_42_".
                        String file = CachePaths.getCacheSubDir("/bookReading") + "/" + book.key;
                        FileUtils.deleteRecursively(file);
                    }// end of method

                    @Override
                    public void onCancel() { }}).show();
    }// end of method

    @Override
    public void onItemClick(BookBean item, int position) {
    }
}// end of file
