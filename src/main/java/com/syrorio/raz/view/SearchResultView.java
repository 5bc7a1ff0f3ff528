/*
 * Callbacks for a search screen, each through its own call: suggested keywords, a SearchResult
 * paired with a recommended book list, a task list, a PageEntity for paging, and an empty-result
 * state.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.SearchResult;
import raz.syrorio.razcommonlib.entity.TaskEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;

public interface SearchResultView extends ContentView {

    /**
     * 搜索关键词
     */
    void showSearchSuggestions(List<String> keywordList);

    /**
     * 搜索结果列表
     */
    void showSearchResult(SearchResult searchResult, List<BookBean> recommendBookList);

    /**
     * 搜索任务列表
     */
    void showSearchTasks(List<TaskEntity> taskList);

    /**
     * 搜索分页
     */
    void showSearchPage(PageEntity pageEntity);

    /**
     * 搜索结果为空
     */
    void showSearchEmpty();
}
