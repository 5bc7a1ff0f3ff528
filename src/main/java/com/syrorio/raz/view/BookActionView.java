/*
 * Loading-capable callbacks for a book being collected or removed, and for reading starting or
 * ending.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;

public interface BookActionView extends LoadingView{

    void showBookCollected(BookDetailEntity bookDetail);

    void showBookRemoved(BookDetailEntity bookDetail);

    void showReadEnd();

    void showReadStart();

}
