/*
 * Builds and wires what one activity's fragments need, taking Retrofit, DAOs, preference, cache
 * and user helpers from an AppComponent and the Activity from a FragmentModule. A caller first
 * hands both to Builder, then calls an inject overload on a fragment it has already created, and
 * the overload fills that fragment's fields through a matching private inject method. Presenters,
 * repositories, LocalStore and EventTracker are built on demand by the provide methods, and each
 * call makes a fresh object and fills its own fields in turn, so none of them is reused across
 * calls. The Activity is the one memoized value: a DoubleCheck provider resolves it once per
 * component.
 */
package com.syrorio.raz.di.component;

import android.app.Activity;

import com.syrorio.raz.data.AudioVideoRepository;
import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.ConfigApi;
import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.LocalStoreFactory;
import com.syrorio.raz.data.LocalStoreMembersInjector;
import com.syrorio.raz.data.NotificationApi;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.data.WordService;
import com.syrorio.raz.di.module.ActivityFactory;
import com.syrorio.raz.di.module.FragmentModule;
import com.syrorio.raz.presenter.BookChapterPresenter;
import com.syrorio.raz.presenter.BookChapterPresenterFactory;
import com.syrorio.raz.presenter.BookChapterPresenterMembersInjector;
import com.syrorio.raz.presenter.BookListMembersInjector;
import com.syrorio.raz.presenter.BookListPresenter;
import com.syrorio.raz.presenter.BookListPresenterFactory;
import com.syrorio.raz.presenter.BookWordPresenter;
import com.syrorio.raz.presenter.BookWordPresenterFactory;
import com.syrorio.raz.presenter.C2BDialogPresenter;
import com.syrorio.raz.presenter.C2BDialogPresenterFactory;
import com.syrorio.raz.presenter.C2BDialogPresenterMembersInjector;
import com.syrorio.raz.presenter.CourseFactory;
import com.syrorio.raz.presenter.CoursePresenter;
import com.syrorio.raz.presenter.CoursePresenterMembersInjector;
import com.syrorio.raz.presenter.DataMembersInjector;
import com.syrorio.raz.presenter.EvaluationPresenter;
import com.syrorio.raz.presenter.EvaluationPresenterFactory;
import com.syrorio.raz.presenter.EvaluationPresenterMembersInjector;
import com.syrorio.raz.presenter.HomePresenter;
import com.syrorio.raz.presenter.HomePresenterFactory;
import com.syrorio.raz.presenter.InjectorHelper;
import com.syrorio.raz.presenter.LearnRecordPresenter;
import com.syrorio.raz.presenter.LearnRecordPresenter2;
import com.syrorio.raz.presenter.LearnRecordPresenter2Factory;
import com.syrorio.raz.presenter.LearnRecordPresenter2MembersInjector;
import com.syrorio.raz.presenter.LearnRecordPresenterFactory;
import com.syrorio.raz.presenter.LearnedWordPresenter;
import com.syrorio.raz.presenter.LearnedWordPresenterFactory;
import com.syrorio.raz.presenter.ListPresenter;
import com.syrorio.raz.presenter.ListPresenterMembersInjector;
import com.syrorio.raz.presenter.MessageStatusPresenter;
import com.syrorio.raz.presenter.MessageStatusPresenterFactory;
import com.syrorio.raz.presenter.MessageStatusPresenterMembersInjector;
import com.syrorio.raz.presenter.NotificationPresenter;
import com.syrorio.raz.presenter.NotificationPresenterFactory;
import com.syrorio.raz.presenter.NotificationPresenterMembersInjector;
import com.syrorio.raz.presenter.PageListPresenter;
import com.syrorio.raz.presenter.PageListPresenterFactory;
import com.syrorio.raz.presenter.PageListPresenterMembersInjector;
import com.syrorio.raz.presenter.PagedPresenter;
import com.syrorio.raz.presenter.PagedPresenterFactory;
import com.syrorio.raz.presenter.PagedPresenterMembersInjector;
import com.syrorio.raz.presenter.RankListPresenter;
import com.syrorio.raz.presenter.RankListPresenterFactory;
import com.syrorio.raz.presenter.RankListPresenterMembersInjector;
import com.syrorio.raz.presenter.ReadBookPresenter;
import com.syrorio.raz.presenter.ReadBookPresenterFactory;
import com.syrorio.raz.presenter.ReadBookPresenterMembersInjector;
import com.syrorio.raz.presenter.ReadingPresenterFactory;
import com.syrorio.raz.presenter.ReadingPresenterInjector;
import com.syrorio.raz.presenter.ReportPresenter;
import com.syrorio.raz.presenter.ReportPresenter2;
import com.syrorio.raz.presenter.ReportPresenterFactory;
import com.syrorio.raz.presenter.ReportPresenterMembersInjector;
import com.syrorio.raz.presenter.ServiceFieldMembersInjector;
import com.syrorio.raz.presenter.SettingsMembersInjector2;
import com.syrorio.raz.presenter.StudentRecordListPresenter;
import com.syrorio.raz.presenter.StudentRecordListPresenterFactory;
import com.syrorio.raz.presenter.StudentRecordListPresenterMembersInjector;
import com.syrorio.raz.presenter.TaskFactory;
import com.syrorio.raz.presenter.WordListPresenter;
import com.syrorio.raz.presenter.WordListPresenterFactory;
import com.syrorio.raz.presenter.WordListPresenterMembersInjector;
import com.syrorio.raz.presenter.WordTransPresenter;
import com.syrorio.raz.presenter.WordTransPresenterFactory;
import com.syrorio.raz.presenter.WordTransPresenterMembersInjector;
import com.syrorio.raz.ui.fragment.BaseInjectActivity_MembersInjector;
import com.syrorio.raz.ui.fragment.BaseLRecycleViewFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.BookHomeCHFragment;
import com.syrorio.raz.ui.fragment.BookHomeCHFragmentInjector;
import com.syrorio.raz.ui.fragment.BookHomeENFragment;
import com.syrorio.raz.ui.fragment.BookHomeENFragmentInjector;
import com.syrorio.raz.ui.fragment.BookHomeFragment;
import com.syrorio.raz.ui.fragment.BookHomeFragmentInjector;
import com.syrorio.raz.ui.fragment.BookListFragment;
import com.syrorio.raz.ui.fragment.BookListFragmentInjector;
import com.syrorio.raz.ui.fragment.BookRoomCHFragment;
import com.syrorio.raz.ui.fragment.BookRoomCHFragmentInjector;
import com.syrorio.raz.ui.fragment.BookShelfFragment;
import com.syrorio.raz.ui.fragment.BookShelfFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.ChReadFragment;
import com.syrorio.raz.ui.fragment.CollectWordFragment;
import com.syrorio.raz.ui.fragment.CollectWordFragmentInjector;
import com.syrorio.raz.ui.fragment.DownloadTaskFragment;
import com.syrorio.raz.ui.fragment.DownloadTaskFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.ErrorWordFragment;
import com.syrorio.raz.ui.fragment.ErrorWordFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.LearnRecordAllFragment;
import com.syrorio.raz.ui.fragment.LearnRecordAllFragment_MembersInjector;
import com.syrorio.raz.ui.fragment.LearnRecordFragment;
import com.syrorio.raz.ui.fragment.LearnRecordFragment_MembersInjector;
import com.syrorio.raz.ui.fragment.LearnedWordFragment;
import com.syrorio.raz.ui.fragment.ListenLookPracticeFragment;
import com.syrorio.raz.ui.fragment.ListenLookPracticeFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.ListenerTopicPracticeFragment;
import com.syrorio.raz.ui.fragment.MainHomeFragment;
import com.syrorio.raz.ui.fragment.MainHomeFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.MyBooksCollectionFragment;
import com.syrorio.raz.ui.fragment.MyBooksCollectionFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.MyBooksLearnedFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearnedFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.MyBooksLearningFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearningFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.NotificationFragment;
import com.syrorio.raz.ui.fragment.NotificationFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.QuizCNFragment;
import com.syrorio.raz.ui.fragment.RankFragment;
import com.syrorio.raz.ui.fragment.RankFragmentInjector;
import com.syrorio.raz.ui.fragment.StudyCenterFragment;
import com.syrorio.raz.ui.fragment.StudyCenterFragmentInjector;
import com.syrorio.raz.ui.fragment.TaskAllFragment;
import com.syrorio.raz.ui.fragment.TaskAllFragmentInjector;
import com.syrorio.raz.ui.fragment.TaskEvaluationFragment;
import com.syrorio.raz.ui.fragment.TaskEvaluationFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.TaskHomeFragment;
import com.syrorio.raz.ui.fragment.TaskHomeFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.TestQuizFragment;
import com.syrorio.raz.ui.fragment.TestReadingFragment;
import com.syrorio.raz.ui.fragment.WakeEarsPunchFragment;
import com.syrorio.raz.ui.fragment.WakeEarsPunchFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.WakeEarsRankFragment;
import com.syrorio.raz.ui.fragment.WakeEarsRankFragmentMembersInjector;
import com.syrorio.raz.ui.fragment.WordCardFragment;
import com.syrorio.raz.ui.fragment.WordListFragment;
import com.syrorio.raz.ui.fragment.WordListFragmentInjector;
import com.syrorio.raz.ui.fragment.WordSummaryFragment;
import com.syrorio.raz.util.DataSourceMembersInjector;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.EventTrackerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fragment-scoped injector behind the ActivityComponent3 interface. It is reachable only through
 * Builder.build(), because the constructor is private.
 */
public final class ActivityComponentImpl implements ActivityComponent3 {
  /**
   * Wrapped in DoubleCheck, so the first get() asks the module's provider for the Activity and
   * every later get() returns that same object for the life of this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Upstream component that every Retrofit, DAO, PreferenceHelper, CacheManager and UserManager
   * value is read from. Each read goes through Preconditions.checkNotNull, so a null from it stops
   * injection with a NullPointerException.
   */
  private AppComponent appComponent;

  /**
   * Takes a Builder that build() has already checked for both dependencies, so initialize can read
   * them without null checks.
   */
  private ActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for construction. Set activityModule and appComponent in either order, then call
   * build(). Skipping either setter makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new BookRepository around whatever Retrofit the AppComponent returns. Seven
   * provide methods here follow this same pattern, so one Retrofit feeds many thin API wrappers. A
   * null Retrofit throws NullPointerException before the constructor runs.
   */
  private BookRepository provideBookRepository() {
    return new BookRepository(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as provideBookRepository. BookChapterPresenter is the only consumer in this
   * class.
   */
  private AudioVideoRepository provideAudioVideoRepository() {
    return new AudioVideoRepository(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two steps: the factory creates a bare presenter, then injectBookListPresenter sets its
   * BookRepository. The object is not usable by a fragment until the second step has run, which is
   * why the two are chained in one expression.
   */
  private BookListPresenter provideBookListPresenter() {
    return injectBookListPresenter(BookListPresenterFactory.newInstance());
  }

  private ReadBookPresenter provideReadBookPresenter() {
    return injectReadBookPresenter(ReadBookPresenterFactory.newInstance());
  }

  private BookChapterPresenter provideBookChapterPresenter() {
    return injectBookChapterPresenter(BookChapterPresenterFactory.newInstance());
  }

  /**
   * The factory named ReadingPresenterFactory yields the ReportPresenter2 that BookHomeENFragment
   * receives. Its only injected field is a fresh BookRepository.
   */
  private ReportPresenter2 provideReportPresenter2() {
    return injectReportPresenter2(ReadingPresenterFactory.newInstance());
  }

  private CoursePresenter provideCoursePresenter() {
    return injectCoursePresenter(CourseFactory.newInstance());
  }

  /**
   * PagedPresenter ends up in BookRoomCHFragment, with its own new BookRepository.
   */
  private PagedPresenter providePagedPresenter() {
    return injectPagedPresenter(PagedPresenterFactory.newInstance());
  }

  private WordListPresenter provideWordListPresenter() {
    return injectWordListPresenter(WordListPresenterFactory.newInstance());
  }

  private WordTransPresenter provideWordTransPresenter() {
    return injectWordTransPresenter(WordTransPresenterFactory.newInstance());
  }

  private StudentRecordListPresenter provideStudentRecordListPresenter() {
    return injectStudentRecordListPresenter(StudentRecordListPresenterFactory.newInstance());
  }

  /**
   * TaskFactory supplies the ListPresenter given to ErrorWordFragment. Its WordService is filled
   * by injectListPresenter.
   */
  private ListPresenter provideListPresenter() {
    return injectListPresenter(TaskFactory.newInstance());
  }

  private EvaluationPresenter provideEvaluationPresenter() {
    return injectEvaluationPresenter(EvaluationPresenterFactory.newInstance());
  }

  /**
   * Used only by TaskAllFragment. Each call yields a new presenter holding a new BookRepository.
   */
  private PageListPresenter providePageListPresenter() {
    return injectPageListPresenter(PageListPresenterFactory.newInstance());
  }

  /**
   * Another per-call Retrofit wrapper. HomePresenter, CoursePresenter and ReportPresenter each
   * receive their own EventRepository from separate calls.
   */
  private EventRepository provideEventRepository() {
    return new EventRepository(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private LearnRecordPresenter provideLearnRecordPresenter() {
    return injectLearnRecordPresenter(LearnRecordPresenterFactory.newInstance());
  }

  private LearnRecordPresenter2 provideLearnRecordPresenter2() {
    return injectLearnRecordPresenter2(LearnRecordPresenter2Factory.newInstance());
  }

  /**
   * Feeds LearnedWordFragment. Its repository field is set to a fresh WordService by
   * injectLearnedWordPresenter.
   */
  private LearnedWordPresenter provideLearnedWordPresenter() {
    return injectLearnedWordPresenter(LearnedWordPresenterFactory.newInstance());
  }

  /**
   * The resulting presenter's only dependency is a LocalStore, which injectBookWordPresenter
   * builds anew.
   */
  private BookWordPresenter provideBookWordPresenter() {
    return injectBookWordPresenter(BookWordPresenterFactory.newInstance());
  }

  /**
   * HomePresenter has the widest dependency set of the presenters here, six values. Building one
   * therefore triggers four Retrofit-backed constructions plus a full LocalStore injection.
   */
  private HomePresenter provideHomePresenter() {
    return injectHomePresenter(HomePresenterFactory.newInstance());
  }

  private NotificationPresenter provideNotificationPresenter() {
    return injectNotificationPresenter(NotificationPresenterFactory.newInstance());
  }

  /**
   * Shared by NotificationPresenter, C2BDialogPresenter and HomePresenter, though each of them
   * gets a distinct instance.
   */
  private NotificationApi provideNotificationApi() {
    return new NotificationApi(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private RankListPresenter provideRankListPresenter() {
    return injectRankListPresenter(RankListPresenterFactory.newInstance());
  }

  /**
   * LocalStore is not built from Retrofit. The factory yields an empty object and injectLocalStore
   * then assigns eight persistence fields from the AppComponent, so every call costs eight
   * upstream lookups.
   */
  private LocalStore provideLocalStore() {
    return injectLocalStore(LocalStoreFactory.newLocalStore());
  }

  /**
   * ConfigApi is consumed only as the data source of EventTracker. Every new tracker therefore
   * brings its own ConfigApi.
   */
  private ConfigApi provideConfigApi() {
    return new ConfigApi(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by TaskHomeFragment. The presenter's repository is a fresh BookRepository.
   */
  private MessageStatusPresenter provideMessageStatusPresenter() {
    return injectMessageStatusPresenter(MessageStatusPresenterFactory.newInstance());
  }

  /**
   * Serves WakeEarsRankFragment, with an EventRepository as its only injected value.
   */
  private ReportPresenter provideReportPresenter() {
    return injectReportPresenter(ReportPresenterFactory.newInstance());
  }

  /**
   * WordService backs four presenters: WordListPresenter, WordTransPresenter, ListPresenter and
   * LearnedWordPresenter. Each gets its own instance from a separate call.
   */
  private WordService provideWordService() {
    return new WordService(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Many fragments take an EventTracker. Because this method is unscoped, each fragment injection
   * makes a new tracker and a new ConfigApi rather than sharing one.
   */
  private EventTracker provideEventTracker() {
    return injectEventTracker(EventTrackerFactory.newInstance());
  }

  /**
   * UserService goes to HomePresenter, CoursePresenter, C2BDialogPresenter, RankListPresenter and
   * both learn-record presenters, a fresh one each time.
   */
  private UserService provideUserService() {
    return new UserService(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * StudyCenterFragment's presenter. Building it creates a UserService, a NotificationApi and a
   * LocalStore.
   */
  private C2BDialogPresenter provideC2BDialogPresenter() {
    return injectC2BDialogPresenter(C2BDialogPresenterFactory.newInstance());
  }

  /**
   * Only wires references. DoubleCheck.provider wraps the module's provider without calling it, so
   * the Activity is not looked up until the first activityProvider.get(). Nothing is read from
   * appComponent here either.
   */
  private void initialize(final Builder builder) {
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.appComponent = builder.appComponent;
  }

  /**
   * Assigns eight fields in sequence. If an AppComponent getter returns null midway, checkNotNull
   * throws and the fields set before it stay assigned on an object nobody receives. The DaoSession
   * field is filled from getCacheManager(), and the instance is returned so callers can chain it
   * after the factory.
   */
  private LocalStore injectLocalStore(LocalStore instance) {
    LocalStoreMembersInjector.injectStudentDao(instance, Preconditions.checkNotNull(appComponent.getStudentEntityDao(), "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectListenLookDao(instance, Preconditions.checkNotNull(appComponent.getListenLookPracticeEntityDao(), "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectDownloadDao(instance, Preconditions.checkNotNull(appComponent.getDownloadEntityDao(), "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectWordTransDao(instance, Preconditions.checkNotNull(appComponent.getWordTransEntityDao(), "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectPartsDao(instance, Preconditions.checkNotNull(appComponent.getPartsDao(), "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectDaoSession(instance, Preconditions.checkNotNull(appComponent.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
    LocalStoreMembersInjector.injectBookScoreDao(instance, Preconditions.checkNotNull(appComponent.getBookPageWordScoreEntityDao(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Recurring order in fragment injectors: the Activity is set first, through the shared
   * BaseLRecycleViewFragment injector, then presenter and helpers. The presenter here is a
   * CoursePresenter carrying six dependencies of its own, and setPrefs receives an EventTracker.
   */
  private BookHomeFragment injectBookHomeFragment(BookHomeFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    BookHomeFragmentInjector.setBook(instance, provideCoursePresenter());
    BookHomeFragmentInjector.setPrefs(instance, provideEventTracker());
    return instance;
  }

  /**
   * No Activity is injected for this fragment. It gets a C2BDialogPresenter, the AppComponent's
   * UserManager, and a new EventTracker.
   */
  private StudyCenterFragment injectStudyCenterFragment(StudyCenterFragment instance) {
    StudyCenterFragmentInjector.setStudy(instance, provideC2BDialogPresenter());
    StudyCenterFragmentInjector.setUtil(instance, Preconditions.checkNotNull(appComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    StudyCenterFragmentInjector.setPrefs(instance, provideEventTracker());
    return instance;
  }

  /**
   * Five values after the Activity. The LocalStore given to setUser is built here and is separate
   * from anything the PageListPresenter holds, since that presenter only carries a BookRepository.
   */
  private TaskAllFragment injectTaskAllFragment(TaskAllFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    TaskAllFragmentInjector.setTask(instance, providePageListPresenter());
    TaskAllFragmentInjector.setUtil(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    TaskAllFragmentInjector.setRouter(instance, Preconditions.checkNotNull(appComponent.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
    TaskAllFragmentInjector.setUser(instance, provideLocalStore());
    TaskAllFragmentInjector.setPrefs(instance, provideEventTracker());
    return instance;
  }

  /**
   * Sets the tracker's single data source to a freshly built ConfigApi. No other field of
   * EventTracker is touched here.
   */
  private EventTracker injectEventTracker(EventTracker instance) {
    DataSourceMembersInjector.injectDataSource(instance, provideConfigApi());
    return instance;
  }

  /**
   * Activity first, then an EvaluationPresenter with its own BookRepository, then a tracker.
   */
  private TaskEvaluationFragment injectTaskEvaluationFragment(TaskEvaluationFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    TaskEvaluationFragmentMembersInjector.injectPresenter(instance, provideEvaluationPresenter());
    TaskEvaluationFragmentMembersInjector.injectTracker(instance, provideEventTracker());
    return instance;
  }

  /**
   * The fragment and its BookWordPresenter each end up with a different LocalStore.
   * provideBookWordPresenter builds one for the presenter, and the next line builds another for
   * the fragment.
   */
  private ListenLookPracticeFragment injectListenLookPracticeFragment(ListenLookPracticeFragment instance) {
    ListenLookPracticeFragmentMembersInjector.injectPresenter(instance, provideBookWordPresenter());
    ListenLookPracticeFragmentMembersInjector.injectDataRepository(instance, provideLocalStore());
    return instance;
  }

  /**
   * The field named for a download DAO receives a LocalStore, and the one named cacheManager
   * receives the PreferenceHelper. The values are assigned as written, regardless of those names.
   */
  private BookShelfFragment injectBookShelfFragment(BookShelfFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    BookShelfFragmentMembersInjector.injectDownloadDao(instance, provideLocalStore());
    BookShelfFragmentMembersInjector.injectCacheManager(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three values after the Activity: PreferenceHelper, a new LocalStore, and the AppComponent's
   * CacheManager passed into the eventBus field.
   */
  private DownloadTaskFragment injectDownloadTaskFragment(DownloadTaskFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    DownloadTaskFragmentMembersInjector.injectCacheManager(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    DownloadTaskFragmentMembersInjector.injectDownloadDao(instance, provideLocalStore());
    DownloadTaskFragmentMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Worked example of the cost: building HomePresenter reads Retrofit four times and builds one
   * LocalStore, then this method builds a second LocalStore and an EventTracker whose ConfigApi is
   * a fifth Retrofit read. The result is five Retrofit-backed objects and sixteen LocalStore field
   * lookups for one fragment.
   */
  private MainHomeFragment injectMainHomeFragment(MainHomeFragment instance) {
    MainHomeFragmentMembersInjector.injectPresenter(instance, provideHomePresenter());
    MainHomeFragmentMembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    MainHomeFragmentMembersInjector.injectLocalStore(instance, provideLocalStore());
    MainHomeFragmentMembersInjector.injectTracker(instance, provideEventTracker());
    MainHomeFragmentMembersInjector.injectUtil(instance, Preconditions.checkNotNull(appComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PreferenceHelper is set before the RankListPresenter. The presenter brings its own
   * UserService.
   */
  private RankFragment injectRankFragment(RankFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    RankFragmentInjector.setUtil(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    RankFragmentInjector.setData(instance, provideRankListPresenter());
    return instance;
  }

  /**
   * The setter called setWordRepository receives a WordListPresenter. A separate LocalStore goes
   * to setUser.
   */
  private WordListFragment injectWordListFragment(WordListFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    WordListFragmentInjector.setWordRepository(instance, provideWordListPresenter());
    WordListFragmentInjector.setUser(instance, provideLocalStore());
    return instance;
  }

  /**
   * This fragment gets no Activity from this component. Its presenter is the ReportPresenter2 from
   * ReadingPresenterFactory.
   */
  private BookHomeENFragment injectBookHomeENFragment(BookHomeENFragment instance) {
    BookHomeENFragmentInjector.setBook(instance, provideReportPresenter2());
    BookHomeENFragmentInjector.setUtil(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    BookHomeENFragmentInjector.setPrefs(instance, provideEventTracker());
    return instance;
  }

  /**
   * Activity, then a BookChapterPresenter holding both a BookRepository and an
   * AudioVideoRepository, then a tracker.
   */
  private BookHomeCHFragment injectBookHomeCHFragment(BookHomeCHFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    BookHomeCHFragmentInjector.setBook(instance, provideBookChapterPresenter());
    BookHomeCHFragmentInjector.setPrefs(instance, provideEventTracker());
    return instance;
  }

  /**
   * Activity plus a PagedPresenter. No helpers from the AppComponent are passed.
   */
  private BookRoomCHFragment injectBookRoomCHFragment(BookRoomCHFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    BookRoomCHFragmentInjector.setBook(instance, providePagedPresenter());
    return instance;
  }

  /**
   * setBookRepository receives a StudentRecordListPresenter, which itself holds a BookRepository
   * and the UserManager.
   */
  private BookListFragment injectBookListFragment(BookListFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    BookListFragmentInjector.setBookRepository(instance, provideStudentRecordListPresenter());
    return instance;
  }

  /**
   * Same five values, in the same order, as injectMyBooksLearnedFragment. The two fragments still
   * never share a presenter, LocalStore or tracker, because each provide call builds anew.
   */
  private MyBooksLearningFragment injectMyBooksLearningFragment(MyBooksLearningFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    MyBooksLearningFragmentMembersInjector.injectPresenter(instance, provideReadBookPresenter());
    MyBooksLearningFragmentMembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    MyBooksLearningFragmentMembersInjector.injectCacheManager(instance, Preconditions.checkNotNull(appComponent.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
    MyBooksLearningFragmentMembersInjector.injectLocalStore(instance, provideLocalStore());
    MyBooksLearningFragmentMembersInjector.injectTracker(instance, provideEventTracker());
    return instance;
  }

  /**
   * Mirrors the learning-list injector field for field, with its own fresh ReadBookPresenter.
   */
  private MyBooksLearnedFragment injectMyBooksLearnedFragment(MyBooksLearnedFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    MyBooksLearnedFragmentMembersInjector.injectPresenter(instance, provideReadBookPresenter());
    MyBooksLearnedFragmentMembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    MyBooksLearnedFragmentMembersInjector.injectCacheManager(instance, Preconditions.checkNotNull(appComponent.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
    MyBooksLearnedFragmentMembersInjector.injectLocalStore(instance, provideLocalStore());
    MyBooksLearnedFragmentMembersInjector.injectTracker(instance, provideEventTracker());
    return instance;
  }

  /**
   * Only the Activity and a BookListPresenter are set.
   */
  private MyBooksCollectionFragment injectMyBooksCollectionFragment(MyBooksCollectionFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    MyBooksCollectionFragmentMembersInjector.injectPresenter(instance, provideBookListPresenter());
    return instance;
  }

  /**
   * Activity plus a NotificationPresenter backed by a new NotificationApi.
   */
  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    NotificationFragmentMembersInjector.injectPresenter(instance, provideNotificationPresenter());
    return instance;
  }

  /**
   * The repository field is filled with a BookRepository, even though the presenter is about
   * message status.
   */
  private MessageStatusPresenter injectMessageStatusPresenter(MessageStatusPresenter instance) {
    MessageStatusPresenterMembersInjector.injectRepository(instance, provideBookRepository());
    return instance;
  }

  /**
   * Single field: a LearnRecordPresenter whose only dependency is a UserService.
   */
  private LearnRecordAllFragment injectLearnRecordAllFragment(LearnRecordAllFragment instance) {
    LearnRecordAllFragment_MembersInjector.injectPresenter(instance, provideLearnRecordPresenter());
    return instance;
  }

  /**
   * Uses LearnRecordPresenter2, whose repository field also receives a UserService.
   */
  private LearnRecordFragment injectLearnRecordFragment(LearnRecordFragment instance) {
    LearnRecordFragment_MembersInjector.injectPresenter(instance, provideLearnRecordPresenter2());
    return instance;
  }

  /**
   * The tracker is injected before the presenter here. Each value is independent, so the order
   * does not matter. UserManager goes into the field named config.
   */
  private TaskHomeFragment injectTaskHomeFragment(TaskHomeFragment instance) {
    TaskHomeFragmentMembersInjector.injectTracker(instance, provideEventTracker());
    TaskHomeFragmentMembersInjector.injectPresenter(instance, provideMessageStatusPresenter());
    TaskHomeFragmentMembersInjector.injectCacheManager(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    TaskHomeFragmentMembersInjector.injectConfig(instance, Preconditions.checkNotNull(appComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter from TaskFactory is a ListPresenter holding a WordService.
   */
  private ErrorWordFragment injectErrorWordFragment(ErrorWordFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    ErrorWordFragmentMembersInjector.injectPresenter(instance, provideListPresenter());
    ErrorWordFragmentMembersInjector.injectCacheManager(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Activity, WordTransPresenter, a LocalStore and PreferenceHelper. The presenter's WordService
   * is its own new instance.
   */
  private CollectWordFragment injectCollectWordFragment(CollectWordFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    CollectWordFragmentInjector.setCollect(instance, provideWordTransPresenter());
    CollectWordFragmentInjector.setUser(instance, provideLocalStore());
    CollectWordFragmentInjector.setUtil(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives only the Activity. Nothing else is set on this fragment.
   */
  private WordSummaryFragment injectWordSummaryFragment(WordSummaryFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  /**
   * Only a tracker is set. No presenter or Activity comes from this component.
   */
  private WakeEarsPunchFragment injectWakeEarsPunchFragment(WakeEarsPunchFragment instance) {
    WakeEarsPunchFragmentMembersInjector.injectTracker(instance, provideEventTracker());
    return instance;
  }

  /**
   * A ReportPresenter, carrying an EventRepository, then a tracker.
   */
  private WakeEarsRankFragment injectWakeEarsRankFragment(WakeEarsRankFragment instance) {
    WakeEarsRankFragmentMembersInjector.injectPresenter(instance, provideReportPresenter());
    WakeEarsRankFragmentMembersInjector.injectTracker(instance, provideEventTracker());
    return instance;
  }

  /**
   * SettingsMembersInjector2 writes a UserService into the presenter's field. No other member is
   * set.
   */
  private LearnRecordPresenter injectLearnRecordPresenter(LearnRecordPresenter instance) {
    SettingsMembersInjector2.injectField(instance, provideUserService());
    return instance;
  }

  private LearnRecordPresenter2 injectLearnRecordPresenter2(LearnRecordPresenter2 instance) {
    LearnRecordPresenter2MembersInjector.injectRepository(instance, provideUserService());
    return instance;
  }

  /**
   * Activity through the shared base injector, then presenter, PreferenceHelper and EventTracker
   * through BaseInjectActivity_MembersInjector.
   */
  private LearnedWordFragment injectLearnedWordFragment(LearnedWordFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    BaseInjectActivity_MembersInjector.injectPresenter(instance, provideLearnedWordPresenter());
    BaseInjectActivity_MembersInjector.injectHelper(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseInjectActivity_MembersInjector.injectUtil(instance, provideEventTracker());
    return instance;
  }

  /**
   * DataMembersInjector sets the repository field to a new WordService.
   */
  private LearnedWordPresenter injectLearnedWordPresenter(LearnedWordPresenter instance) {
    DataMembersInjector.injectRepository(instance, provideWordService());
    return instance;
  }

  /**
   * The presenter's one field receives a LocalStore, which triggers the eight-field injection in
   * injectLocalStore.
   */
  private BookWordPresenter injectBookWordPresenter(BookWordPresenter instance) {
    ServiceFieldMembersInjector.injectField(instance, provideLocalStore());
    return instance;
  }

  /**
   * Six repositories are assigned in a fixed order. A null from an AppComponent getter partway
   * through leaves the earlier ones set and throws before the rest. The LocalStore goes into
   * injectNetworkRepo and the NotificationApi into injectAccountRepo, as written.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    InjectorHelper.injectCourseRepo(instance, provideBookRepository());
    InjectorHelper.injectUserRepo(instance, provideUserService());
    InjectorHelper.injectLoginRepo(instance, provideEventRepository());
    InjectorHelper.injectPrefRepo(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    InjectorHelper.injectNetworkRepo(instance, provideLocalStore());
    InjectorHelper.injectAccountRepo(instance, provideNotificationApi());
    return instance;
  }

  /**
   * Same breadth as HomePresenter, but with UserManager in place of NotificationApi. Four
   * Retrofit-backed repositories and one LocalStore are built per call.
   */
  private CoursePresenter injectCoursePresenter(CoursePresenter instance) {
    CoursePresenterMembersInjector.injectBookRepository(instance, provideBookRepository());
    CoursePresenterMembersInjector.injectUserService(instance, provideUserService());
    CoursePresenterMembersInjector.injectEventRepository(instance, provideEventRepository());
    CoursePresenterMembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNull(appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    CoursePresenterMembersInjector.injectLocalStore(instance, provideLocalStore());
    CoursePresenterMembersInjector.injectUserManager(instance, Preconditions.checkNotNull(appComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three dependencies, each newly built: UserService, NotificationApi and LocalStore.
   */
  private C2BDialogPresenter injectC2BDialogPresenter(C2BDialogPresenter instance) {
    C2BDialogPresenterMembersInjector.injectUserService(instance, provideUserService());
    C2BDialogPresenterMembersInjector.injectNotificationApi(instance, provideNotificationApi());
    C2BDialogPresenterMembersInjector.injectLocalStore(instance, provideLocalStore());
    return instance;
  }

  /**
   * Single BookRepository.
   */
  private PageListPresenter injectPageListPresenter(PageListPresenter instance) {
    PageListPresenterMembersInjector.injectBookRepository(instance, provideBookRepository());
    return instance;
  }

  private EvaluationPresenter injectEvaluationPresenter(EvaluationPresenter instance) {
    EvaluationPresenterMembersInjector.injectBookRepository(instance, provideBookRepository());
    return instance;
  }

  private RankListPresenter injectRankListPresenter(RankListPresenter instance) {
    RankListPresenterMembersInjector.injectUserService(instance, provideUserService());
    return instance;
  }

  private WordListPresenter injectWordListPresenter(WordListPresenter instance) {
    WordListPresenterMembersInjector.injectWordService(instance, provideWordService());
    return instance;
  }

  /**
   * Sets the BookRepository on a ReportPresenter2 through ReadingPresenterInjector.
   */
  private ReportPresenter2 injectReportPresenter2(ReportPresenter2 instance) {
    ReadingPresenterInjector.injectBookRepository(instance, provideBookRepository());
    return instance;
  }

  /**
   * The only injector here that needs the audio/video repository, besides the BookRepository.
   */
  private BookChapterPresenter injectBookChapterPresenter(BookChapterPresenter instance) {
    BookChapterPresenterMembersInjector.injectBookRepository(instance, provideBookRepository());
    BookChapterPresenterMembersInjector.injectAudioVideoRepository(instance, provideAudioVideoRepository());
    return instance;
  }

  private PagedPresenter injectPagedPresenter(PagedPresenter instance) {
    PagedPresenterMembersInjector.injectBookRepository(instance, provideBookRepository());
    return instance;
  }

  /**
   * Mixes a per-call BookRepository with the AppComponent's UserManager.
   */
  private StudentRecordListPresenter injectStudentRecordListPresenter(StudentRecordListPresenter instance) {
    StudentRecordListPresenterMembersInjector.injectBookRepository(instance, provideBookRepository());
    StudentRecordListPresenterMembersInjector.injectUserManager(instance, Preconditions.checkNotNull(appComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReadBookPresenter injectReadBookPresenter(ReadBookPresenter instance) {
    ReadBookPresenterMembersInjector.injectBookRepository(instance, provideBookRepository());
    return instance;
  }

  /**
   * BookListMembersInjector sets one BookRepository.
   */
  private BookListPresenter injectBookListPresenter(BookListPresenter instance) {
    BookListMembersInjector.injectBookRepository(instance, provideBookRepository());
    return instance;
  }

  private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
    NotificationPresenterMembersInjector.injectNotificationApi(instance, provideNotificationApi());
    return instance;
  }

  /**
   * WordService only.
   */
  private ListPresenter injectListPresenter(ListPresenter instance) {
    ListPresenterMembersInjector.injectWordService(instance, provideWordService());
    return instance;
  }

  private WordTransPresenter injectWordTransPresenter(WordTransPresenter instance) {
    WordTransPresenterMembersInjector.injectWordService(instance, provideWordService());
    return instance;
  }

  /**
   * EventRepository only.
   */
  private ReportPresenter injectReportPresenter(ReportPresenter instance) {
    ReportPresenterMembersInjector.injectEventRepository(instance, provideEventRepository());
    return instance;
  }

  /**
   * Public entry for field injection. The fragment must already exist, and this must run before it
   * touches any injected field, because nothing here creates or attaches the fragment.
   */
  @Override
  public void inject(BookHomeFragment fragment) {
    injectBookHomeFragment(fragment);
  }

  @Override
  public void inject(StudyCenterFragment fragment) {
    injectStudyCenterFragment(fragment);
  }

  @Override
  public void inject(TaskAllFragment taskFragment) {
    injectTaskAllFragment(taskFragment);
  }

  @Override
  public void inject(TaskEvaluationFragment fragment) {
    injectTaskEvaluationFragment(fragment);
  }

  @Override
  public void inject(ListenLookPracticeFragment fragment) {
    injectListenLookPracticeFragment(fragment);
  }

  @Override
  public void inject(ListenerTopicPracticeFragment fragment) {
  }

  @Override
  public void inject(BookShelfFragment fragment) {
    injectBookShelfFragment(fragment);
  }

  @Override
  public void inject(DownloadTaskFragment fragment) {
    injectDownloadTaskFragment(fragment);
  }

  /**
   * Delegates to injectMainHomeFragment. Calling it again on the same fragment replaces every
   * field with newly built objects.
   */
  @Override
  public void inject(MainHomeFragment fragment) {
    injectMainHomeFragment(fragment);
  }

  @Override
  public void inject(RankFragment fragment) {
    injectRankFragment(fragment);
  }

  @Override
  public void inject(WordListFragment fragment) {
    injectWordListFragment(fragment);
  }

  @Override
  public void inject(BookHomeENFragment fragment) {
    injectBookHomeENFragment(fragment);
  }

  @Override
  public void inject(BookHomeCHFragment fragment) {
    injectBookHomeCHFragment(fragment);
  }

  @Override
  public void inject(BookRoomCHFragment fragment) {
    injectBookRoomCHFragment(fragment);
  }

  @Override
  public void inject(BookListFragment fragment) {
    injectBookListFragment(fragment);
  }

  @Override
  public void inject(MyBooksLearningFragment fragment) {
    injectMyBooksLearningFragment(fragment);
  }

  @Override
  public void inject(MyBooksLearnedFragment fragment) {
    injectMyBooksLearnedFragment(fragment);
  }

  @Override
  public void inject(MyBooksCollectionFragment fragment) {
    injectMyBooksCollectionFragment(fragment);
  }

  @Override
  public void inject(NotificationFragment fragment) {
    injectNotificationFragment(fragment);
  }

  /**
   * Hands off to injectLearnRecordAllFragment, which sets a single presenter.
   */
  @Override
  public void inject(LearnRecordAllFragment learnRecordAllFragment) {
    injectLearnRecordAllFragment(learnRecordAllFragment);
  }

  @Override
  public void inject(LearnRecordFragment fragment) {
    injectLearnRecordFragment(fragment);
  }

  @Override
  public void inject(TaskHomeFragment fragment) {
    injectTaskHomeFragment(fragment);
  }

  @Override
  public void inject(ErrorWordFragment fragment) {
    injectErrorWordFragment(fragment);
  }

  @Override
  public void inject(CollectWordFragment collectWordFragment) {
    injectCollectWordFragment(collectWordFragment);
  }

  /**
   * Only the Activity reaches this fragment.
   */
  @Override
  public void inject(WordSummaryFragment fragment) {
    injectWordSummaryFragment(fragment);
  }

  @Override
  public void inject(WakeEarsPunchFragment fragment) {
    injectWakeEarsPunchFragment(fragment);
  }

  @Override
  public void inject(WakeEarsRankFragment fragment) {
    injectWakeEarsRankFragment(fragment);
  }

  /**
   * Returns the memoized Activity. The first call through here or any injector resolves it, and
   * every later call yields the same reference.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Routes to injectLearnedWordFragment, which sets the Activity and three more members.
   */
  @Override
  public void inject(LearnedWordFragment fragment) {
    injectLearnedWordFragment(fragment);
  }

  @Override
  public void inject(ChReadFragment fragment) {
  }

  @Override
  public void inject(WordCardFragment fragment) {
  }

  @Override
  public void inject(QuizCNFragment fragment) {
  }

  @Override
  public void inject(TestQuizFragment fragment) {
  }

  @Override
  public void inject(TestReadingFragment fragment) {
  }

  /**
   * Collects the two required dependencies. The setters fail fast on null and build() fails on
   * absence, so a component never exists with either missing.
   */
  public static final class Builder {
    /**
     * Supplies the Activity provider. The field is named activityModule, but its type is
     * FragmentModule.
     */
    private FragmentModule activityModule;

    /**
     * Source of every shared infrastructure value read during injection.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than deferring the failure to
     * build(). Returns this so calls can chain.
     */
    public Builder activityModule(FragmentModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rejection and chaining as activityModule(). A second call overwrites the first
     * value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Requires both setters to have run. The checks run in field order, so if both are missing the
     * FragmentModule error is the one reported.
     */
    public ActivityComponent3 build() {
      if (activityModule == null) {
        // The message uses the canonical class name, so with no module set it reads
        // "com.syrorio.raz.di.module.FragmentModule must be set".
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the private constructor, which copies both references. Later
      // changes to the builder do not affect a component that has already been built.
      return new ActivityComponentImpl(this);
    }
  }
}
