/*
 * Root Dagger component holding app-wide objects: context, Retrofit, OSS client, cache, GreenDao
 * session and DAOs, preferences, session and config, all built from AppModule and DatabaseModule.
 * Its getters are the only bindings that dependent components such as ActivityComponent can reach.
 */
package com.syrorio.raz.di.component;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.popup.AppConfig;
import com.syrorio.raz.di.module.AppModule;
import com.syrorio.raz.di.module.DatabaseModule;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.Component;

import javax.inject.Singleton;

import com.syrorio.raz.util.download.CacheManager;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntityDao;
import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.DownloadEntityDao;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntityDao;
import raz.syrorio.razcommonlib.db.PartsDao;
import raz.syrorio.razcommonlib.db.StudentEntityDao;
import raz.syrorio.razcommonlib.db.WordTransEntityDao;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, DatabaseModule.class})
public interface AppComponent {

	Context getContext();

	/**
	 * 注入Application
	 */
	void injectRazApplication(RazApplication razApplication);

	Retrofit getRetrofit();

	OSSClient getOssClient();

	CacheManager getCacheManager();

	// GreenDao相关
	DaoSession getDaoSession();
	BookPageWordScoreEntityDao getBookPageWordScoreEntityDao();
	StudentEntityDao getStudentEntityDao();
	WordTransEntityDao getWordTransEntityDao();
	PartsDao getPartsDao();
	DownloadEntityDao getDownloadEntityDao();
	ListenLookPracticeEntityDao getListenLookPracticeEntityDao();

	UserPrefs getPreferenceHelper();

	SessionManager getUserManager();

	AppConfig getAppConfig();


}
