/*
 * Keeps the app's local greenDAO records: downloads tagged with the current login name, up to five
 * students, saved word translations with their parts, listen-look practice rows keyed by pid, and
 * word scores per book page. The constructor is empty and every DAO is a field filled in
 * afterwards by the injector, so no method works until injection has run. Most saves delete the
 * matching rows first and then insert, so a word, a pid or a bid/page/word triple keeps only its
 * newest data. Downloads and students instead get ids derived from bid and username and rely on
 * insertOrReplace.
 */
package com.syrorio.raz.data;

import com.syrorio.raz.util.UserPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;


import org.greenrobot.greendao.query.WhereCondition;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntity;
import raz.syrorio.razcommonlib.db.BookPageWordScoreEntityDao;
import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.db.DownloadEntityDao;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntity;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntityDao;
import raz.syrorio.razcommonlib.db.Parts;
import raz.syrorio.razcommonlib.db.PartsDao;
import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.db.StudentEntityDao;
import raz.syrorio.razcommonlib.db.WordTransEntity;
import raz.syrorio.razcommonlib.db.WordTransEntityDao;

public class LocalStore {
    
    @Inject
    StudentEntityDao studentDao;
    /**
     * Supplies the login name that saveDownload and deleteDownload stamp on records and that both
     * download queries filter by.
     */
    @Inject
    UserPrefs userSession;
    @Inject
    ListenLookPracticeEntityDao listenLookDao;
    @Inject
    DownloadEntityDao downloadDao;
    @Inject
    WordTransEntityDao wordTransDao;
    @Inject
    PartsDao partsDao;
    @Inject
    DaoSession daoSession;
    @Inject
    BookPageWordScoreEntityDao bookScoreDao;

    @Inject
    public LocalStore() {}

    /**
     * The record id is the book id, so saving the same bid again overwrites the earlier row
     * through insertOrReplace instead of adding one; the passed entity itself is modified.
     */
    public void saveDownload(DownloadEntity entity){
        entity.setUsername(userSession.getLoginName());
        entity.setId((long) entity.getBid());
        downloadDao.insertOrReplace(entity);
    }

    public long getWordTransId(String word) {
        // Returns the id of the first row whose word_name equals word, or -1 when none match;
        // saveWordTrans uses it to read back the id of a row it has just inserted.
        List<WordTransEntity> entities = wordTransDao.queryBuilder().where(WordTransEntityDao.Properties.Word_name.eq((Object) word), new WhereCondition[0]).list();
        if (entities.size() > 0) {
            return entities.get(0).id;
        }
        return -1;
    }

    // Most recently used students first
    public List<StudentEntity> getStudentsByUse() {
        // Sorts the loaded list in place by use_time; saveStudent treats the last element of this
        // order as the one to evict.
        List<StudentEntity> students = studentDao.loadAll();
        Collections.sort(students, (o1, o2) -> {
            if (o1.use_time > o2.use_time) {
                return -1;
            }
            return 0;
        });
        return students;
    }

    public List<WordTransEntity> getAllWordTrans() {
        List<WordTransEntity> ents = wordTransDao.loadAll();
        for (WordTransEntity e : ents) {
            // Runs one extra parts query per stored word, so the cost grows with the number of
            // translations; an empty table gives an empty list.
            e.parts = getPartsByWordId(e.id);
        }
        return ents;
    }

    public List<DownloadEntity> getFinishedDownloads(){
        List<DownloadEntity> downloads= new ArrayList<>();
        List<DownloadEntity> unfinished = downloadDao.queryBuilder().where(DownloadEntityDao.Properties.Username.eq((Object) userSession.getLoginName()), new WhereCondition[0]).list();
        if(unfinished!=null&&unfinished.size()!=0) {
            for (DownloadEntity d : unfinished) {
                // Only the current user's rows with status 4 or -3 are kept here; rows with a null
                // status are skipped.
                if (d.getStatus()!=null&&(d.getStatus()==4||d.getStatus()==-3)) {
                    downloads.add(d);
                }
            }
        }
        Collections.sort(downloads, new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity first, DownloadEntity second) {
                // A null time on either side makes the pair compare as equal.
                if(first.time==null||second.time==null) return 0;
                if(first.time>second.time){
                    return 1;
                }else if(first.time<second.time){
                    return -1;
                }else{
                    return 0;
                }
            }
        });
        // The comparator orders oldest first, so reversing gives newest first: times 10, 30, 20
        // sort to 10, 20, 30 and come back as 30, 20, 10.
        Collections.reverse(downloads);
        return downloads;
    }

    public List<DownloadEntity> getUnfinishedDownloads(){
        List<DownloadEntity> downloads= new ArrayList<>();
        List<DownloadEntity> unfinished = downloadDao.queryBuilder().where(DownloadEntityDao.Properties.Username.eq((Object) userSession.getLoginName()), new WhereCondition[0]).list();
        if(unfinished!=null&&unfinished.size()!=0) {
            for (DownloadEntity d : unfinished) {
                // Any non-null status other than 4, -3 and -4 counts as unfinished, so -4 rows
                // appear in neither this list nor getFinishedDownloads.
                if (d.getStatus()!=null&&d.getStatus()!=4&&d.getStatus()!=-3&&d.getStatus()!=-4) {
                    downloads.add(d);
                }
            }
        }
        Collections.sort(downloads, new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity first, DownloadEntity second) {
                if(first.time==null||second.time==null) return 0;
                if(first.time>second.time){
                    return 1;
                }else if(first.time<second.time){
                    return -1;
                }else{
                    return 0;
                }
            }
        });
        // Unlike getFinishedDownloads this list is not reversed, so the oldest time comes first.
        return downloads;
    }

    public void deleteStudent(String loginName) {
        // loginName must be numeric, because Long.valueOf throws NumberFormatException otherwise;
        // this matches the key saveStudent derives from the username.
        studentDao.deleteByKey(Long.valueOf(loginName));
    }
    public void saveStudent(StudentEntity student){
        // The username doubles as the primary key, so it must parse as a long, and saving the same
        // username again replaces that row.
        student.setId(Long.valueOf(student.username));
        List<StudentEntity> existings = studentDao.queryBuilder().where(StudentEntityDao.Properties.Username.eq((Object) student.username), new WhereCondition[0]).list();
        // At most five students are kept; a new one replaces the last in use order
        if(existings.size()==0&&studentDao.count()==5){
            List<StudentEntity> students = getStudentsByUse();
            studentDao.delete(students.get(students.size() - 1));
        }
        studentDao.insertOrReplace(student);
    }

    public boolean isDownloaded(String url){
        // Searches only the current user's finished downloads, comparing url with each zipfile;
        // url must be non-null because equals is called on it.
        List<DownloadEntity> ents = getFinishedDownloads();
        for (DownloadEntity d : ents) {
            if(url.equals(d.zipfile)){
                return true;
            }
        }
        return false;
    }

    public void deleteListenLookByPid(int pid){
        List<ListenLookPracticeEntity> ents = listenLookDao.queryBuilder().where(ListenLookPracticeEntityDao.Properties.Pid.eq((long)pid),new WhereCondition[0]).list();
        // Matching rows are deleted in one transaction; nothing happens when the pid has none.
        if (ents.size() > 0) {
            listenLookDao.deleteInTx(ents);
        }
    }

    public List<BookPageWordScoreEntity> getBookPageScores(int bid) {
        // The book's scores come back in ascending page order.
        List<BookPageWordScoreEntity> scores = bookScoreDao.queryBuilder().where(BookPageWordScoreEntityDao.Properties.Bid.eq((Object) bid), new WhereCondition[0]).orderAsc(BookPageWordScoreEntityDao.Properties.Page).list();
        return scores;
    }

    public boolean hasWordTrans(String word) {
        // Counts rather than loading rows, so the result is true when one or more rows carry this
        // word_name.
        long num = wordTransDao.queryBuilder().where(WordTransEntityDao.Properties.Word_name.eq((Object) word), new WhereCondition[0]).count();
        return num > 0;
    }

    public List<ListenLookPracticeEntity> getListenLookPractice(int pid) {
        return listenLookDao.queryBuilder().where(ListenLookPracticeEntityDao.Properties.Pid.eq((long)pid), new WhereCondition[0]).list();
    }

    /** 清除缓存文件后，删掉指向这些文件的记录 */
    public void clear() {
        // The three deletes are independent; finished downloads are picked by status alone, across
        // every username.
        deleteFinishedDownloads();
        deleteAllListenLook();
        deleteAllBookPageScores();
    }

    public void deleteAllBookPageScores(){
        bookScoreDao.deleteAll();
    }


    public void deleteDownload(DownloadEntity entity) {
        // Derives the key from bid exactly as saveDownload does, so the row deleted is the one
        // saved for that book; the username set here does not affect the delete.
        entity.setUsername(userSession.getLoginName());
        entity.setId((long) entity.getBid());
        downloadDao.deleteByKey(entity.getId());
    }

    public void deleteAllListenLook(){
        listenLookDao.deleteAll();
    }

    public void deleteFinishedDownloads(){
        // Selects status 4 for every username; rows with status -3, which getFinishedDownloads
        // also lists, stay in place.
        List<DownloadEntity> list = downloadDao.queryBuilder().where(DownloadEntityDao.Properties.Status.eq(Integer.valueOf(4)), new WhereCondition[0]).list();
        downloadDao.deleteInTx(list);
    }

    public void deleteWordTrans(String word) {
        List<WordTransEntity> ents = wordTransDao.queryBuilder().where(WordTransEntityDao.Properties.Word_name.eq((Object) word), new WhereCondition[0]).list();
        // Every row with this word_name is deleted, but parts are removed only for the first
        // match's id.
        if (ents.size() > 0) {
            wordTransDao.deleteInTx(ents);
            List<Parts> parts = partsDao.queryBuilder().where(PartsDao.Properties.WordId.eq(ents.get(0).id), new WhereCondition[0]).list();
            if (parts.size() > 0) {
                partsDao.deleteInTx(parts);
            }
        }
    }

    public void replaceListenLook(List<ListenLookPracticeEntity> entities,int pid){
        // The old rows for pid go first, so rows left out of the new list do not survive; the new
        // entities are not checked for that pid.
        deleteListenLookByPid(pid);
        listenLookDao.insertOrReplaceInTx(entities);
    }

    public void saveWordTrans(WordTransEntity word) {
        // Removing the old translation and its parts first keeps a single row per word_name.
        deleteWordTrans(word.word_name);
        word.add_time = System.currentTimeMillis();
        wordTransDao.insertOrReplaceInTx(word);
        // The id is read back after the insert because the parts must point at the stored row;
        // with null parts only the word row is written.
        long wordTransId = getWordTransId(word.word_name);
        if (word.parts != null) {
            for (Parts part : word.parts) {
                part.wordId = wordTransId;
            }
            partsDao.insertOrReplaceInTx(word.parts);
        }
    }

    public List<Parts> getPartsByWordId(long id) {
        return partsDao.queryBuilder().where(PartsDao.Properties.WordId.eq(id), new WhereCondition[0]).list();
    }

    public List<BookPageWordScoreEntity> getBookPageWordScores(int bid, int page, String word) {
        // greenDAO combines the three where calls with AND, so a row must match bid, page and word
        // together.
        return bookScoreDao.queryBuilder().where(BookPageWordScoreEntityDao.Properties.Bid.eq((Object) bid), new WhereCondition[0]).where(BookPageWordScoreEntityDao.Properties.Page.eq((Object) page), new WhereCondition[0]).where(BookPageWordScoreEntityDao.Properties.Word.eq((Object) word), new WhereCondition[0]).list();
    }
    public void saveBookPageWordScore(BookPageWordScoreEntity e) {
        // Deleting every row with the same bid, page and word before inserting leaves one score
        // per triple.
        List<BookPageWordScoreEntity> r = getBookPageWordScores(e.bid, e.page, e.word);
        bookScoreDao.deleteInTx(r);
        bookScoreDao.insertOrReplace(e);

    }

    public void deleteBookPageScores(int bid){
        // Loads all scores for bid and removes them in one transaction; an empty result deletes
        // nothing.
        List<BookPageWordScoreEntity> r = getBookPageScores(bid);
        bookScoreDao.deleteInTx(r);
    }


}
