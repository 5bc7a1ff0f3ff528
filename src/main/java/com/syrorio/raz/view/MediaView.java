package com.syrorio.raz.view;

import raz.talcloud.razcommonlib.entity.AudioAndVideoListEntity;
import raz.talcloud.razcommonlib.entity.BookCHEntity;

public interface MediaView extends ContentView{

    void showAudioVideoList(AudioAndVideoListEntity audioAndVideoListEntities);

    void showChapters(BookCHEntity bookCHEntity);


}
