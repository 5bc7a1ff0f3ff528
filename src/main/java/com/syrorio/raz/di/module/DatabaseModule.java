/*
 * Dagger module that opens the local database and hands out its DAOs. An open helper for the
 * database named raz_db leads to a DaoMaster over a writable database, which opens one DaoSession,
 * and every DAO is read from that session. All bindings are singletons, so in a component scoped
 * to Singleton the helper, master, session and each DAO are built once and shared.
 */
package com.syrorio.raz.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntityDao;
import raz.syrorio.razcommonlib.db.DaoMaster;
import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.DownloadEntityDao;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntityDao;
import raz.syrorio.razcommonlib.db.PartsDao;
import raz.syrorio.razcommonlib.db.StudentEntityDao;
import raz.syrorio.razcommonlib.db.WordTransEntityDao;

@Module
public class DatabaseModule {

    @Provides
    @Singleton
    DaoMaster.DevOpenHelper provideOpenHelper(Context context) {
        // The third argument is the cursor factory; null selects the default.
        return new DaoMaster.DevOpenHelper(context, "raz_db", null);
    }


    @Provides
    @Singleton
    DownloadEntityDao provideDownloadEntityDao(DaoSession daoSession) {
        return daoSession.getDownloadEntityDao();
    }


    @Provides
    @Singleton
    ListenLookPracticeEntityDao provideListenLookPracticeEntityDao(DaoSession daoSession) {
        return daoSession.getListenLookPracticeEntityDao();
    }


    @Provides
    @Singleton
    PartsDao providePartsDao(DaoSession daoSession) {
        return daoSession.getPartsDao();
    }


    @Provides
    @Singleton
    StudentEntityDao provideStudentEntityDao(DaoSession daoSession) {
        return daoSession.getStudentEntityDao();
    }


    @Provides
    @Singleton
    WordTransEntityDao provideWordTransEntityDao(DaoSession daoSession) {
        return daoSession.getWordTransEntityDao();
    }

    @Provides
    @Singleton
    DaoMaster provideDaoMaster(DaoMaster.DevOpenHelper helper) {
        // getWritableDatabase opens the file the first time a DaoMaster is requested, creating it
        // or running the helper's upgrade if needed. Disk errors surface here.
        return new DaoMaster(helper.getWritableDatabase());
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }


    @Provides
    @Singleton
    BookPageWordScoreEntityDao provideBookPageWordScoreEntityDao(DaoSession daoSession) {
        return daoSession.getBookPageWordScoreEntityDao();
    }
}
