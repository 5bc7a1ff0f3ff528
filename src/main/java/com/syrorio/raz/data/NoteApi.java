/*
 * Wraps NoteService to add, list and delete notes, returning Observables that run on the IO
 * scheduler and emit on the Android main thread. addNote and getPageNotes build string maps as
 * request bodies, while getBookNotes and deleteNote pass their argument straight through.
 */
package com.syrorio.raz.data;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.NoteService;

import raz.syrorio.razcommonlib.entity.NoteBean;
import raz.syrorio.razcommonlib.entity.NoteBookBean;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;

public class NoteApi {
    NoteService service;
    @Inject
    public NoteApi(Retrofit retrofit) {
        service = retrofit.create(NoteService.class);
    }

    public io.reactivex.Observable<ResultEntity> addNote(int bookId, String text, String content){
        // Every value is a string: bookId 12 is sent as "12" under book_id, with text under text
        // and content under note.
        Map<String,String> body = new HashMap<>();
        body.put("book_id",bookId+"");
        body.put("text",text);
        body.put("note",content);
        return service.addNote(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<NoteBookBean>>> getBookNotes(int bookId){
        return service.getNoteBookPage(bookId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity> deleteNote(String noteId){
        return service.deleteNote(noteId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public io.reactivex.Observable<ResultEntity<PageEntity<NoteBean>>> getPageNotes(String bookId,int page){
        // Here bookId is already a string and goes in as given; only page is converted.
        Map<String,String> body = new HashMap<>();
        body.put("book_id",bookId);
        body.put("page",page+"");
        return service.getNotePage(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
