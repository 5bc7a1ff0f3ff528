/*
 * Builds and hands out the app's shared objects. A Builder collects an AppModule, which is
 * required, and a DatabaseModule, which gets a default if absent. The private constructor runs
 * initialize, which wraps each module factory in a DoubleCheck so each binding is created at most
 * once per component and then reused. Database objects flow from Context to DevOpenHelper to
 * DaoMaster to DaoSession to each DAO; network objects flow from SignatureInterceptor to
 * OkHttpClient to Retrofit and OSSClient. The getters and the two member-injection helpers all
 * read these same providers, so they hand out the same instances.
 */
package com.syrorio.raz.di.component;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.RazApplicationMembersInjector;
import com.syrorio.raz.popup.AppConfig;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.LocalStoreFactory;
import com.syrorio.raz.data.LocalStoreMembersInjector;
import com.syrorio.raz.di.module.AppModule;
import com.syrorio.raz.di.module.AppModule_ProvideCacheFactory;
import com.syrorio.raz.di.module.AppModule_ProvideContextFactory;
import com.syrorio.raz.di.module.AppModule_ProvideHelperFactory;
import com.syrorio.raz.di.module.AppModule_ProvideNetUtilFactory;
import com.syrorio.raz.di.module.AppModule_ProvideNetworkHelperFactory;
import com.syrorio.raz.di.module.AppModule_ProvideOkHttpClientFactory;
import com.syrorio.raz.di.module.AppModule_ProvideOssClientFactory;
import com.syrorio.raz.di.module.AppModule_ProvideRetrofitFactory;
import com.syrorio.raz.di.module.AppModule_ProvideUtilsFactory;
import com.syrorio.raz.di.module.DatabaseModule;
import com.syrorio.raz.di.module.DatabaseModule_ProvideBookPageWordScoreEntityDaoFactory;
import com.syrorio.raz.di.module.DatabaseModule_ProvideDownloadEntityDaoFactory;
import com.syrorio.raz.di.module.DaoMasterFactory;
import com.syrorio.raz.di.module.DaoSessionFactory;
import com.syrorio.raz.di.module.DevOpenHelperFactory;
import com.syrorio.raz.di.module.ListenLookPracticeEntityDaoFactory;
import com.syrorio.raz.di.module.PartsDaoFactory;
import com.syrorio.raz.di.module.StudentEntityDaoFactory;
import com.syrorio.raz.di.module.WordTransEntityDaoFactory;
import com.syrorio.raz.net.SignatureInterceptor;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.syrorio.raz.util.download.CacheManager;
import okhttp3.OkHttpClient;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntityDao;
import raz.syrorio.razcommonlib.db.DaoMaster;
import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.DownloadEntityDao;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntityDao;
import raz.syrorio.razcommonlib.db.PartsDao;
import raz.syrorio.razcommonlib.db.StudentEntityDao;
import raz.syrorio.razcommonlib.db.WordTransEntityDao;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the UserPrefs binding from AppModule's provideNetUtil factory; getPreferenceHelper and
   * both injection helpers read it.
   */
  private Provider<UserPrefs> appExecutors;
  /**
   * Holds the SessionManager binding, which is built from the UserPrefs provider above.
   */
  private Provider<SessionManager> appPreferences;
  private Provider<StudentEntityDao> studentEntityDao;
  /**
   * Holds the CacheManager binding, which needs nothing but AppModule.
   */
  private Provider<CacheManager> libraryDatabase;
  private Provider<AppConfig> appConfig;
  private Provider<ListenLookPracticeEntityDao> listenLookPracticeEntityDao;
  private Provider<DownloadEntityDao> downloadEntityDao;
  private Provider<WordTransEntityDao> wordTransEntityDao;
  private Provider<PartsDao> partsDao;
  private Provider<BookPageWordScoreEntityDao> bookPageWordScoreEntityDao;
  private Provider<Retrofit> retrofit;
  private Provider<OSSClient> ossClient;
  private Provider<DaoSession> daoSession;
  private Provider<Context> context;
  private Provider<DaoMaster.DevOpenHelper> devOpenHelper;
  private Provider<DaoMaster> daoMaster;
  /**
   * Holds the SignatureInterceptor that the OkHttpClient provider is built from.
   */
  private Provider<SignatureInterceptor> networkCache;
  private Provider<OkHttpClient> okHttpClient;
  /**
   * Each factory keeps the Provider it is given, so a provider must be assigned before any factory
   * that takes it; for example, appExecutors is set before appPreferences, or appPreferences would
   * keep a null field. Nothing is built here: DoubleCheck defers each instance until its first
   * get().
   */
  private void initialize(final Builder builder) {
    this.appExecutors = DoubleCheck.provider(AppModule_ProvideNetUtilFactory.create(builder.applicationModule));
    this.appPreferences = DoubleCheck.provider(AppModule_ProvideUtilsFactory.create(builder.applicationModule, appExecutors));
    this.context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.applicationModule));
    // Database chain: context feeds devOpenHelper, then daoMaster, then daoSession, and every DAO
    // below takes that one daoSession provider.
    this.devOpenHelper = DoubleCheck.provider(DevOpenHelperFactory.create(builder.daoModule, context));
    this.daoMaster = DoubleCheck.provider(DaoMasterFactory.create(builder.daoModule, devOpenHelper));
    this.daoSession = DoubleCheck.provider(DaoSessionFactory.create(builder.daoModule, daoMaster));
    this.studentEntityDao = DoubleCheck.provider(StudentEntityDaoFactory.create(builder.daoModule, daoSession));
    this.libraryDatabase = DoubleCheck.provider(AppModule_ProvideCacheFactory.create(builder.applicationModule));
    this.listenLookPracticeEntityDao = DoubleCheck.provider(ListenLookPracticeEntityDaoFactory.create(builder.daoModule, daoSession));
    this.downloadEntityDao = DoubleCheck.provider(DatabaseModule_ProvideDownloadEntityDaoFactory.create(builder.daoModule, daoSession));
    this.wordTransEntityDao = DoubleCheck.provider(WordTransEntityDaoFactory.create(builder.daoModule, daoSession));
    this.partsDao = DoubleCheck.provider(PartsDaoFactory.create(builder.daoModule, daoSession));
    this.bookPageWordScoreEntityDao = DoubleCheck.provider(DatabaseModule_ProvideBookPageWordScoreEntityDaoFactory.create(builder.daoModule, daoSession));
    // Takes both context and appPreferences, so both must already be assigned.
    this.networkCache = DoubleCheck.provider(AppModule_ProvideHelperFactory.create(builder.applicationModule, context, appPreferences));
    this.okHttpClient = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.applicationModule, networkCache));
    // Retrofit and, below, OSSClient use the same memoized OkHttpClient, so they share its
    // interceptor.
    this.retrofit = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.applicationModule, okHttpClient));
    this.appConfig = DoubleCheck.provider(AppModule_ProvideNetworkHelperFactory.create(builder.applicationModule));
    this.ossClient = DoubleCheck.provider(AppModule_ProvideOssClientFactory.create(builder.applicationModule, okHttpClient));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new LocalStore on every call, with no DoubleCheck, then fills its fields through
   * injectMembers.
   */
  private LocalStore newInjector() {
    return injectMembers(LocalStoreFactory.newLocalStore());
  }

  /**
   * Like every getter here, it returns the memoized instance, so repeated calls give back the same
   * object.
   */
  @Override
  public DaoSession getDaoSession() {
    return daoSession.get();
  }

  @Override
  public CacheManager getCacheManager() {
    return libraryDatabase.get();
  }

  @Override
  public DownloadEntityDao getDownloadEntityDao() {
    return downloadEntityDao.get();
  }

  @Override
  public PartsDao getPartsDao() {
    return partsDao.get();
  }

  /**
   * Returns the UserPrefs held in appExecutors.
   */
  @Override
  public UserPrefs getPreferenceHelper() {
    return appExecutors.get();
  }

  @Override
  public WordTransEntityDao getWordTransEntityDao() {
    return wordTransEntityDao.get();
  }

  @Override
  public Context getContext() {
    return context.get();
  }

  @Override
  public BookPageWordScoreEntityDao getBookPageWordScoreEntityDao() {
    return bookPageWordScoreEntityDao.get();
  }

  /**
   * Returns the SessionManager held in appPreferences.
   */
  @Override
  public SessionManager getUserManager() {
    return appPreferences.get();
  }

  @Override
  public OSSClient getOssClient() {
    return ossClient.get();
  }

  @Override
  public ListenLookPracticeEntityDao getListenLookPracticeEntityDao() {
    return listenLookPracticeEntityDao.get();
  }

  @Override
  public AppConfig getAppConfig() {
    return appConfig.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofit.get();
  }

  /**
   * Private so that components are only built through Builder.build, which checks the modules
   * first.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Sets RazApplication's fields from the shared providers, with one exception: its app-config
   * slot gets the new LocalStore that newInjector builds.
   */
  private RazApplication injectRazApplication2(RazApplication instance) {
    RazApplicationMembersInjector.injectUserManager(instance, appExecutors.get());
    RazApplicationMembersInjector.injectPreferences(instance, appPreferences.get());
    RazApplicationMembersInjector.injectStudentDao(instance, studentEntityDao.get());
    RazApplicationMembersInjector.injectCacheManager(instance, libraryDatabase.get());
    // A new LocalStore is made each time the application is injected, but the DAOs and session
    // inside it are the shared ones.
    RazApplicationMembersInjector.injectAppConfig(instance, newInjector());
    return instance;
  }

  @Override
  public void injectRazApplication(RazApplication application) {
    injectRazApplication2(application);
  }

  @Override
  public StudentEntityDao getStudentEntityDao() {
    return studentEntityDao.get();
  }

  /**
   * Each get() returns the memoized instance, so the LocalStore's DAOs and DaoSession are the very
   * objects returned by the public getters.
   */
  private LocalStore injectMembers(LocalStore instance) {
    LocalStoreMembersInjector.injectStudentDao(instance, studentEntityDao.get());
    LocalStoreMembersInjector.injectUserSession(instance, appExecutors.get());
    LocalStoreMembersInjector.injectListenLookDao(instance, listenLookPracticeEntityDao.get());
    LocalStoreMembersInjector.injectDownloadDao(instance, downloadEntityDao.get());
    LocalStoreMembersInjector.injectWordTransDao(instance, wordTransEntityDao.get());
    LocalStoreMembersInjector.injectPartsDao(instance, partsDao.get());
    LocalStoreMembersInjector.injectDaoSession(instance, daoSession.get());
    LocalStoreMembersInjector.injectBookScoreDao(instance, bookPageWordScoreEntityDao.get());
    return instance;
  }

  public static final class Builder {
    private AppModule applicationModule;

    private DatabaseModule daoModule;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException when no AppModule was given, since most providers need
     * it.
     */
    public AppComponent build() {
      if(applicationModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A missing DatabaseModule is replaced with a new default instance, so daoModule is
      // optional.
      if(daoModule == null) {
        this.daoModule = new DatabaseModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(AppModule applicationModule) {
      // Preconditions.checkNotNull throws at once on null, so a null module is caught here rather
      // than in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder daoModule(DatabaseModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }
  }
}
