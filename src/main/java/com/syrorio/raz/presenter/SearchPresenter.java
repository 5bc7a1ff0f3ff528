/*
 * Searches books and keyword suggestions through BookRepository and reports results to a
 * SearchResultView, and also reacts to PhoneBindEvent on RxBus once attached. searchBooks picks
 * one of two repository queries by type; for the keyword query it runs highlightMatches, which
 * wraps matching text in names and brief descriptions with red font tags. loadBookPage fetches
 * task pages by node, and searchSuggestions drops duplicate keywords. Each request observes on the
 * Android main thread, adds its subscription to the inherited disposables, and uses the view
 * without a null check, so attachView must come first.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import app.util.RxBus;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.view.SearchResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;

public class SearchPresenter extends BasePresenter<SearchResultView> {


    @Inject
    BookRepository repository;

    @Inject
    public SearchPresenter() {

    }

    @Override
    public void attachView(@NonNull SearchResultView resultView) {
        super.attachView(resultView);
        // Only events with success set act, and showSearchEmpty goes to the view passed in here,
        // not to the field.
        disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class).subscribe(phoneBindEvent -> {
            if (phoneBindEvent.success) {

                resultView.showSearchEmpty();
            }
        }));
    }


    /**
     * start is a page number with 1 as the first page: an empty first page shows the empty view,
     * while an empty later page shows the no-more state and a toast. fromRefresh decides whether
     * loading is shown on entry and, on failure, the error state or only a message.
     */
    public void searchBooks(String key, String filter, String type, int start, boolean fromRefresh) {
        if (fromRefresh) {
            view.showLoading();
        }
        // Type "3" calls searchBooks with the filter and highlights the key in the results; any
        // other type, including null, calls getBookPageByName with the type and never uses filter.
        if ("3".equals(type)) {
            disposables.add(repository.searchBooks(key, filter, start).observeOn(AndroidSchedulers.mainThread()).subscribe(resultEntity -> {
                view.hideLoading();
                view.showContent();
                // Results count only when data, its list and at least one entry are all present;
                // showContent has already run either way.
                if (resultEntity.data!=null&&resultEntity.data.list!=null&&resultEntity.data.list.size() > 0) {
                    view.showSearchResult(resultEntity.data, highlightMatches(key, resultEntity.data.list));
                } else {
                    if (start == 1) {
                        view.showEmptyView();
                    } else {
                        view.showNoMore();
                        view.showToast("没有更多读本了");
                    }
                }
            }, throwable -> {
                if (fromRefresh) {

                    view.showError();
                } else {
                    view.showMessage(throwable.getMessage());
                }
                LogUtils.logWarning("------throwable---" + throwable.getMessage());
            }));
        } else {
            disposables.add(repository.getBookPageByName(key, type, start).observeOn(AndroidSchedulers.mainThread()).subscribe(bookPageEntityResultEntity -> {
                view.hideLoading();
                if (bookPageEntityResultEntity.data.data != null && bookPageEntityResultEntity.data.data.size() > 0) {
                    view.showContent();
                    view.showSearchPage(bookPageEntityResultEntity.data);
                } else {
                    if (start == 1) {
                        view.showEmptyView();
                    } else {
                        view.showNoMore();
                        view.showToast("没有更多读本了");
                    }
                }
            }, throwable -> {
                if (fromRefresh) {
                    view.showError();
                } else {

                    view.showMessage(throwable.getMessage());
                }
                LogUtils.logWarning("------throwable---" + throwable.getMessage());
            }));
        }
    }

    /**
     * Changes each BookBean in place and returns them in a new list in the same order. When the
     * key has a non-empty second space-separated word, the whole trimmed, lower-cased key is
     * searched as one phrase; otherwise each space-separated word of name and brief_des is matched
     * on its own.
     */
    private List<BookBean> highlightMatches(String text, List<BookBean> data) {

        List<BookBean> list = new ArrayList<>();
        String[] averageText1 = text.split(" ");
        for (int p = 0; p < data.size(); p++) {
            // book_name keeps the title as it was before any markup is inserted into name.
            data.get(p).book_name = data.get(p).name;
            if (averageText1.length > 1 && !TextUtils.isEmpty(averageText1[1])) {

                String nameStr = data.get(p).name.toLowerCase();
                // text is reassigned, so later books reuse the trimmed lower-case key; nameStr is
                // a lower-cased copy used only to find positions.
                text = text.trim().toLowerCase();
                int textCount = text.trim().length();
                // 25 is the length of both tags together: the opening font tag is 18 characters
                // and the closing tag 7, so matchIndex + textCount + 18 is just past the match.
                // For a 3-letter match at 4, the opening tag goes at 4, the closing tag at 4 + 3 +
                // 18 = 25, and the next search starts at 4 + 3 + 25 = 32, right after the closing
                // tag.
                int size = 25;//总长度
                int index = 0;
                while (nameStr.indexOf(text, index) >= 0) {
                    int matchIndex = nameStr.indexOf(text, index);
                    StringBuilder stringBuilder = new StringBuilder(data.get(p).name);
                    stringBuilder.insert(matchIndex, "<font color='red'>");
                    stringBuilder.insert(matchIndex + textCount + size - 7, "</font>");
                    data.get(p).name = stringBuilder.toString();
                    nameStr = stringBuilder.toString().toLowerCase();
                    index = matchIndex + textCount + size;
                }
                index = 0;
                // A null brief_des is searched as empty text, so the loop does not run and the
                // field stays null.
                String desStr = data.get(p).brief_des == null ? "" : data.get(p).brief_des.toLowerCase();
                while (desStr.indexOf(text, index) >= 0) {
                    int matchIndex = desStr.indexOf(text, index);
                    StringBuilder stringBuilder = new StringBuilder(data.get(p).brief_des);
                    stringBuilder.insert(matchIndex, "<font color='red'>");
                    stringBuilder.insert(matchIndex + textCount + size - 7, "</font>");
                    data.get(p).brief_des = stringBuilder.toString();
                    desStr = stringBuilder.toString().toLowerCase();
                    index = matchIndex + textCount + size;
                }
            } else {
                // Pattern.quote makes the key match literally, so dots or brackets are not read as
                // regex syntax, and CASE_INSENSITIVE lets "Cat" match "cat".
                Pattern pattern1 = Pattern.compile(Pattern.quote(text.trim()), Pattern.CASE_INSENSITIVE);
                Pattern pattern2 = Pattern.compile(Pattern.quote(text.trim()), Pattern.CASE_INSENSITIVE);

                // Null or empty fields give zero words, so the rebuilt field becomes an empty
                // string.
                String[] nameAverageText = new String[0];
                if (!TextUtils.isEmpty(data.get(p).name)) {
                    nameAverageText = data.get(p).name.split(" ");
                }
                String[] desAverageText = new String[0];
                if (!TextUtils.isEmpty(data.get(p).brief_des)) {
                    desAverageText = data.get(p).brief_des.split(" ");
                }
                StringBuilder nameStr = new StringBuilder();
                StringBuilder desStr = new StringBuilder();
                for (int i = 0; i < nameAverageText.length; i++) {
                    if (i != 0) {
                        nameStr.append(" ");
                    }
                    String s1 = nameAverageText[i];
                    Matcher matcher3 = pattern1.matcher(s1);
                    int q = 0;
                    // q is 0 until a word is marked and then 25, so each word is marked at most
                    // once. A match is marked when it starts the word, or anywhere in a word that
                    // contains a left curly double quote; other matches reach continue, which
                    // calls find again for a later match in the same word.
                    while (matcher3.find() && q <= 0) {
                        if (matcher3.start() == 0) {
                            // With q still 0, s2 is exactly the matched text in its original case;
                            // replaceFirst with the quoted s2 wraps the first occurrence of that
                            // text, and quoteReplacement copies any $ or backslash in it as is.
                            String s2 = s1.substring(matcher3.start() + q, matcher3.end() + q);
                            s1 = s1.replaceFirst(Pattern.quote(s2), Matcher.quoteReplacement("<font color='red'>" + s2 + "</font>"));
                        } else if (s1.contains("“")) {
                            String s2 = s1.substring(matcher3.start() + q, matcher3.end() + q);
                            s1 = s1.replaceFirst(Pattern.quote(s2), Matcher.quoteReplacement("<font color='red'>" + s2 + "</font>"));
                        } else {
                            continue;
                        }

                        q = q + 25;
                    }
                    nameStr.append(s1);

                }
                data.get(p).name = nameStr.toString();
                for (int j = 0; j < desAverageText.length; j++) {

                    if (j != 0) {
                        desStr.append(" ");
                    }
                    String s1 = desAverageText[j];
                    Matcher matcher4 = pattern2.matcher(s1);
                    int q = 0;
                    while (matcher4.find() && q <= 0) {
                        if (matcher4.start() == 0) {
                            String s2 = s1.substring(matcher4.start() + q, matcher4.end() + q);
                            s1 = s1.replaceFirst(Pattern.quote(s2), Matcher.quoteReplacement("<font color='red'>" + s2 + "</font>"));
                        } else if (s1.contains("“")) {
                            String s2 = s1.substring(matcher4.start() + q, matcher4.end() + q);
                            s1 = s1.replaceFirst(Pattern.quote(s2), Matcher.quoteReplacement("<font color='red'>" + s2 + "</font>"));
                        } else {
                            continue;
                        }

                        q = q + 25;
                    }
                    desStr.append(s1);
                }
                data.get(p).brief_des = desStr.toString();

            }
            list.add(data.get(p));
        }
        return list;
    }

    public void searchSuggestions(String key, String filter) {
        disposables.add(repository.searchKeywords(key, filter).observeOn(AndroidSchedulers.mainThread()).subscribe(listResultEntity -> {
            // Any non-null list, even an empty one, is shown, and a null list shows nothing.
            // Duplicates are dropped keeping first-seen order, so [a, b, a] becomes [a, b].
            if (listResultEntity.data != null && listResultEntity.data.size() >= 0) {
                view.showContent();
                List<String> list = new ArrayList<>();
                for (int m = 0; m < listResultEntity.data.size(); m++) {
                    if (!list.contains(listResultEntity.data.get(m))) {
                        list.add(listResultEntity.data.get(m));
                    }
                }
                view.showSearchSuggestions(list);
            }
        }, throwable -> {
            view.showMessage(throwable.getMessage());
            LogUtils.logWarning(throwable.getMessage());
        }));
    }

    /**
     * Page 1 with no tasks shows the empty view; a later empty page shows the no-more state and a
     * toast. Only the inner data list is passed to showSearchTasks.
     */
    public void loadBookPage(String nodeId, int page, boolean fromRefresh) {
        if (fromRefresh) {
            view.showLoading();
        }
        disposables.add(repository.getTaskPageByModule(nodeId, page).observeOn(AndroidSchedulers.mainThread()).subscribe(bookPageEntityResultEntity -> {
            view.hideLoading();
            if (bookPageEntityResultEntity.data.data != null && bookPageEntityResultEntity.data.data.size() > 0) {
                view.showContent();
                view.showSearchTasks(bookPageEntityResultEntity.data.data);
            } else {
                if (page == 1) {
                    view.showEmptyView();
                } else {
                    view.showNoMore();
                    view.showToast("没有更多读本了");
                }
            }
        }, throwable -> {
            if (fromRefresh) {
                view.showError();
            } else {
                view.showMessage(throwable.getMessage());
            }
            LogUtils.logWarning(throwable.getMessage());
        }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
