/*
 * Wraps the Retrofit BookService used for books, reading tasks, shelves, searches, categories,
 * collections and reading records. Each method builds a String-to-String parameter map from its
 * arguments, or passes arguments straight to the service. It returns the service Observable
 * subscribed on the RxJava io scheduler and observed on the Android main thread. Several methods
 * share one rule for linking a request to an activity or a student task: an actId other than -1
 * sends act_id and suppresses student_task_id, which is sent only when non-empty. Integers are
 * sent as their decimal strings.
 */
package com.syrorio.raz.data;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.BookService;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.BookCHEntity;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.CatEntity;
import raz.syrorio.razcommonlib.entity.CatEntityV3;
import raz.syrorio.razcommonlib.entity.EventBookResultEntity;
import raz.syrorio.razcommonlib.entity.LevelEntity;
import raz.syrorio.razcommonlib.entity.LevelEntityV3;
import raz.syrorio.razcommonlib.entity.PhonicsEntity;
import raz.syrorio.razcommonlib.entity.QuestionEntity;
import raz.syrorio.razcommonlib.entity.SearchResult;
import raz.syrorio.razcommonlib.entity.SharedFromTeacherEntity;
import raz.syrorio.razcommonlib.entity.SubjectEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;
import raz.syrorio.razcommonlib.entity.TaskEvaluationEntity;
import raz.syrorio.razcommonlib.entity.TestTaskEntity;
import raz.syrorio.razcommonlib.entity.base.EvaluationPageEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;
import raz.syrorio.razcommonlib.entity.base.SimpleEntity;

import retrofit2.Retrofit;

public class BookRepository {
    /**
     * Created once in the constructor from the injected Retrofit and used by every method.
     */
    BookService api;

    @Inject
    public BookRepository(Retrofit retrofit) {
        this.api = retrofit.create(BookService.class);
    }

    public io.reactivex.Observable<ResultEntity<BookDetailEntity>> getBookDetail(int bookId, int actId, String student) {
        Map<String, String> params = new HashMap<>();
        params.put("bid", "" + bookId);

        // -1 means no activity: any other actId sends act_id and returns at once, so student is
        // ignored; getBookDetail(12, 3, "77") sends bid "12" and act_id "3" only.
        if (actId != -1) {
            params.put("act_id", "" + actId);
            return api.getBookDetail(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        // Reached only with actId -1; the student task id is added when non-null and non-empty, so
        // getBookDetail(12, -1, "77") sends bid "12" and student_task_id "77", and
        // getBookDetail(12, -1, null) sends bid alone.
        if (!TextUtils.isEmpty(student)) {
            params.put("student_task_id", student);
        }

        return api.getBookDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The int sub is sent under the key subject; status, page and sub are each sent as decimal
     * strings.
     */
    public io.reactivex.Observable<ResultEntity<PageEntity<TaskEntity>>> getTaskPage(int status, int page, int sub) {
        Map<String, String> params = new HashMap<>();
        params.put("status", "" + status);
        params.put("page", "" + page);
        params.put("subject", sub + "");
        return api.getTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a raw ResultEntity, so callers read no typed payload; taskIds and server are passed
     * through unchanged.
     */
    public io.reactivex.Observable<ResultEntity> queryTasks(String taskIds, String server) {
        Map<String, String> params = new HashMap<>();
        params.put("task_ids", taskIds);
        params.put("server", server);
        return api.getServerStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<SimpleEntity>> checkStatus() {
        return api.getUnfinishedTestStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The no-argument getters from here to getTestTask differ only in the service call and result
     * type; each returns a list or entity without sending parameters.
     */
    public io.reactivex.Observable<ResultEntity<List<PhonicsEntity>>> getPhonicsList() {
        return api.getPhonicsBookSets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public io.reactivex.Observable<ResultEntity<List<LevelEntity>>> getLevelList() {
        return api.getBookLevels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * V3 level entities come from getEnglishCategories rather than getBookLevels.
     */
    public io.reactivex.Observable<ResultEntity<List<LevelEntityV3>>> getLevelListV3() {
        return api.getEnglishCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the same List of PhonicsEntity type as getPhonicsList but from getPhonicsUnits, a
     * separate service call.
     */
    public io.reactivex.Observable<ResultEntity<List<PhonicsEntity>>> getPhonicsSet() {
        return api.getPhonicsUnits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<List<SubjectEntity>>> getSubjectList() {
        return api.getSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<TestTaskEntity>> getTestTask() {
        return api.getStudentLevelTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type is sent as page_type; submitPageDetail uses the same key.
     */
    public io.reactivex.Observable<ResultEntity<List<QuestionEntity>>> getQuestions(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("page_type", type);
        return api.getErrorTypes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<EvaluationPageEntity<TaskEvaluationEntity>>> getEvaluationPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        return api.getTeacherTestLevelList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * level_name is added only for a non-empty bookName; page and key_words are always present,
     * with keyWords put in as given.
     */
    public io.reactivex.Observable<ResultEntity<SearchResult>> searchBooks(String keyWords, String bookName, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        if (!TextUtils.isEmpty(bookName))
            params.put("level_name", bookName);
        params.put("key_words", keyWords);

        return api.searchAsYouType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<EventBookResultEntity>> submitBookRecord(int status, String bid, String data
            , int type, int actId, String student) {
        Map<String, String> params = new HashMap<>();
        params.put("status", "" + status);
        params.put("read_bid", bid);
        params.put("data", data);
        params.put("data_type", "" + type);
        // Same precedence as getBookDetail but without the early return: act_id when actId is not
        // -1, else student_task_id when student is non-empty, else neither. For example, status 1,
        // actId -1 and student "9" send status "1", read_bid, data, data_type and student_task_id
        // "9".
        if (actId != -1)
            params.put("act_id", "" + actId);
        else if (!TextUtils.isEmpty(student))
            params.put("student_task_id", student);

        return api.submitReadingRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //分类列表
    @Deprecated
    public io.reactivex.Observable<ResultEntity<List<CatEntity>>> getCatList() {
        return api.getLegacyCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public io.reactivex.Observable<ResultEntity<List<BookBean>>> getBooksByCategory(String bid) {
        // bid is passed directly to the service rather than through a map.
        return api.getRecommendByBook(bid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    //搜索Suggestions
    public io.reactivex.Observable<ResultEntity<List<String>>> searchKeywords(String keyWords, String bookName) {
        Map<String, String> params = new HashMap<>();
        params.put("key_words", keyWords);

        return api.getSearchSuggestions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //搜索书架
    public io.reactivex.Observable<ResultEntity<PageEntity<TaskEntity>>> getTaskPageByModule(String key, int page) {
        // key and page are passed as separate arguments to searchShelf instead of a parameter map.
        return api.searchShelf(key, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<BookBean>>> getBookPage(int page) {
        return api.getNewBookList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<TaskEntity>>> getFinishedTaskPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        return api.getFinishedBooks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The nested list type comes straight from getEnglishBookCovers; nothing is reshaped here.
     */
    public io.reactivex.Observable<ResultEntity<List<List<String>>>> getEnglishBookCoversList() {
        return api.getEnglishBookCovers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<BookBean>>> getBookPageByCategory(int page, int cid, String bid) {
        Map<String, String> params = new HashMap<>();
        // Only page, cid and bid vary: tid and name are always sent empty and subject is always
        // "1". getBookPageByCategory(2, 40, "b7") sends cid "40", page "2", booklist_id "b7", plus
        // tid "", name "" and subject "1".
        params.put("cid", "" + cid);
        params.put("tid", "");
        params.put("page", "" + page);
        params.put("subject", "1");
        params.put("name", "");
        params.put("booklist_id", bid);
        return api.getBookListDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<BookBean>>> getBookPageByName(String name, String key, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("name", name);
        // subject is included only when key is non-empty, so getBookPageByName("x", "", 1) sends
        // page and name only.
        if (!TextUtils.isEmpty(key)) {
            params.put("subject", key);
        }
        return api.getBookList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //搜索收藏书籍详情
    public io.reactivex.Observable<ResultEntity<PageEntity<BookBean>>> getBookPageOfTag(String name, int page) {
        // name and page go straight to searchCollect as separate arguments.
        return api.searchCollect(name, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity> deleteCollect(String name) {
        // Returns a raw ResultEntity; name is passed unchanged to deleteCollect.
        return api.deleteCollect(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<BookBean>>> getBookPageByCid(String tid, int cid, int page) {
        Map<String, String> params = new HashMap<>();
        // tid is sent as given, while cid and page are converted to strings.
        params.put("cid", "" + cid);
        params.put("tid", tid);
        params.put("page", "" + page);
        return api.filterBooks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same map as submitBookRecord, with the same act_id and student_task_id
     * precedence, and posts to the same submitReadingRecord. Only the argument order differs, with
     * type first, so callers must not swap the two methods' ints.
     */
    public io.reactivex.Observable<ResultEntity<EventBookResultEntity>> submitBookRecordAlt(int type, int status, String bid, String data, int actId, String student) {
        Map<String, String> params = new HashMap<>();
        params.put("read_bid", bid);
        params.put("status", "" + status);
        params.put("data", data);
        params.put("data_type", "" + type);
        if (actId != -1)
            params.put("act_id", "" + actId);
        else if (!TextUtils.isEmpty(student))
            params.put("student_task_id", student);

        return api.submitReadingRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<List<BookBean>>> getBookListByGrade(int level, String grade) {
        Map<String, String> params = new HashMap<>();
        // grade_code is optional and sent only when grade is non-empty, while phase carries level
        // and is always sent; getBookListByGrade(2, null) sends phase "2" alone.
        if (!TextUtils.isEmpty(grade))
            params.put("grade_code", grade);
        params.put("phase", "" + level);

        return api.getMostReadBooks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<List<BookBean>>> getBookListByType(int type, String keys, int page) {
        Map<String, String> params = new HashMap<>();
        // The keys string goes under the key type and the int type under subject, so
        // getBookListByType(1, "hot", 3) sends type "hot", page "3" and subject "1".
        params.put("type", keys);
        params.put("page", "" + page);
        params.put("subject", "" + type);
        return api.getRecommendedBooks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<BookCHEntity>> getBookCHEntity() {
        return api.getChineseBookCover()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<BookBean>>> getBookPageByCidSubject(int cid, String tid, int subject, int page) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf gives the same decimal text as the empty-string concatenation used
        // elsewhere.
        params.put("cid", String.valueOf(cid));
        params.put("tid", tid);
        params.put("subject", String.valueOf(subject));
        params.put("page", String.valueOf(page));
        return api.getBookListByQuery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<TaskEntity>>> getTaskPageBySubjectPage(int subject, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("subject", String.valueOf(subject));
        params.put("page", String.valueOf(page));
        // Requests getCollectList with subject and page.
        return api.getCollectList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests getReadShelf; status, subject and page are each sent as decimal strings.
     */
    public io.reactivex.Observable<ResultEntity<PageEntity<TaskEntity>>> getTaskPageByStatus(int status, int subject, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("status", "" + status);
        params.put("subject", "" + subject);
        params.put("page", "" + page);
        return api.getReadShelf(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<List<CatEntityV3>>> getCatV3List(boolean isBook, int subject) {
        // isBook selects the service call: true requests getBookCategories for the given subject,
        // while false requests getChineseCategories and does not send subject.
        if (isBook) {
            return api.getBookCategories(subject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return api.getChineseCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

    }

    public io.reactivex.Observable<ResultEntity> getResultByName(String typeId) {
        // Calls addCollect with typeId unchanged and returns a raw ResultEntity.
        return api.addCollect(typeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity> submitBookData(int bookId, int type, String data, String student, int actId) {
        Map<String, String> params = new HashMap<>();
        // Unlike submitBookRecord, this sends the book under book_id, has no status, and posts to
        // submitChineseRecord; act_id still takes precedence over student_task_id.
        params.put("book_id", String.valueOf(bookId));
        params.put("data_type", String.valueOf(type));
        params.put("data", data);
        if (actId != -1)
            params.put("act_id", String.valueOf(actId));
        else if (!TextUtils.isEmpty(student))
            params.put("student_task_id", student);

        return api.submitChineseRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity> submitPageDetail(String type, String detail) {
        Map<String, String> params = new HashMap<>();
        // page_type and detail are passed unchanged to submitErrorFeedback; the result is a raw
        // ResultEntity.
        params.put("page_type", type);
        params.put("detail", detail);
        return api.submitErrorFeedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<SharedFromTeacherEntity>> getSharedFromTeacher(String bookId, String subject, String status, String pubId) {
        // All four values are strings already and are put into the map unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("subject", subject);
        params.put("status", status);
        params.put("pub_id", pubId);
        return api.getSharedTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
