/*
 * Callbacks for a combined audio and video list entity and for a book's chapter entity.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.AudioAndVideoListEntity;
import raz.syrorio.razcommonlib.entity.BookCHEntity;

public interface MediaView extends ContentView{

    void showAudioVideoList(AudioAndVideoListEntity audioAndVideoListEntities);

    void showChapters(BookCHEntity bookCHEntity);


}
