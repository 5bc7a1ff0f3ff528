package com.syrorio.raz.data;

import io.reactivex.q0.d.a_2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.NoteService;

import raz.talcloud.razcommonlib.entity.NoteBean;
import raz.talcloud.razcommonlib.entity.NoteBookBean;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;

public class NoteApi {
    NoteService service;
    @Inject
    public NoteApi(Retrofit retrofit) {
        service = retrofit.create(NoteService.class);
    }

    public io.reactivex.z<ResultEntity> addNote(int bookId, String text, String content){
        Map<String,String> body = new HashMap<>();
        body.put("book_id",bookId+"");
        body.put("text",text);
        body.put("note",content);
        return service.addNote(body).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<PageEntity<NoteBookBean>>> getBookNotes(int bookId){
        return service.getNoteBookPage(bookId).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity> deleteNote(String noteId){
        return service.deleteNote(noteId).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }
    public io.reactivex.z<ResultEntity<PageEntity<NoteBean>>> getPageNotes(String bookId,int page){
        Map<String,String> body = new HashMap<>();
        body.put("book_id",bookId);
        body.put("page",page+"");
        return service.getNotePage(body).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

}
