/*
 * Wires services into presenter providers once, in the constructor, and then fills pages on
 * request. Those services are built from AppComponent's getRetrofit, DAOs and preference helper.
 * Each inject overload gives one activity or fragment a chosen subset of these providers through a
 * members injector and runs it at once. AppComponent values are fetched through lambdas when a
 * provider asks for them, not read up front. The Activity provider comes from whichever module the
 * Builder received and caches its first result. Instances are made only through builder(), which
 * needs an AppComponent and at least one module before build().
 */
package com.syrorio.raz.di.component;

import android.app.Activity;

import com.syrorio.raz.di.module.ActivityFactory;
import com.syrorio.raz.di.module.ActivityModule;
import com.syrorio.raz.di.module.ActivityModule_ProvideActivityFactory;
import com.syrorio.raz.di.module.FragmentModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 页面的依赖注入：每个页面按它自己的 MembersInjector 取得 presenter、仓库与工具，
 * 应用级的对象来自 AppComponent。页面在 BaseActivity / BaseFragment 中建立它。
 */
public final class AppInjector {
  /**
   * Single cached Activity for this injector: DoubleCheck returns the first object it obtains on
   * every later get(), so all fragments injected through one AppInjector share it. It is read only
   * by fragment injectors; no activity overload passes it on.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Read by the many lambdas of the form () -> appComponent.getX() below, each call going back to
   * AppComponent at that moment. It is final and is assigned before the first lambda is created.
   */
  private final AppComponent appComponent;

  /**
   * Built from eight AppComponent getters: the DAOs, the preference helper and the DaoSession. The
   * main, play, listen-look, course, book word, home and C2B dialog presenters share it, and many
   * page injectors also receive it directly.
   */
  private final Provider<com.syrorio.raz.data.LocalStore> localStoreProvider;
  /**
   * The most widely shared service here. The login, password, registration and rank presenters
   * take it, among others, and SplashActivity receives it without any presenter in between.
   */
  private final Provider<com.syrorio.raz.data.UserService> userServiceProvider;
  private final Provider<com.syrorio.raz.presenter.LoginSwitchPresenter> loginSwitchPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ActivatePresenter> activatePresenterProvider;
  /**
   * Read only by the event tracker factory; no page or presenter receives it directly.
   */
  private final Provider<com.syrorio.raz.data.ConfigApi> configApiProvider;
  /**
   * One provider reused by a large share of the page injectors, next to their own presenters;
   * every tracker it supplies comes from configApiProvider.
   */
  private final Provider<com.syrorio.raz.util.EventTracker> eventTrackerProvider;
  /**
   * Feeds the audio, audio list, video list, video and book chapter presenters.
   */
  private final Provider<com.syrorio.raz.data.AudioVideoRepository> audioVideoRepositoryProvider;
  private final Provider<com.syrorio.raz.presenter.AudioPresenter> audioPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.AudioListPresenter> audioListPresenterProvider;
  /**
   * The broadest data dependency among presenters: quiz, list, search, reading and homework
   * presenters build on it, and several pair it with the word service, the local store or the user
   * service.
   */
  private final Provider<com.syrorio.raz.data.BookRepository> bookRepositoryProvider;
  /**
   * Shared by six activities: AudioPlayer, ChRead, ChText, Quiz, QuizCN and ListenLookPractise,
   * each next to its own main presenter.
   */
  private final Provider<com.syrorio.raz.presenter.QuestionPresenter> questionPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.StringPresenter> stringPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.SmsCodePresenter> smsCodePresenterProvider;
  private final Provider<com.syrorio.raz.presenter.BookDetailPresenter3> bookDetailPresenter3Provider;
  /**
   * Word service behind the word translation, lookup, class, practise, learned-word, list, word
   * list and book detail presenters.
   */
  private final Provider<com.syrorio.raz.data.WordService> wordServiceProvider;
  private final Provider<com.syrorio.raz.presenter.BookDetailPresenter> bookDetailPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.CatListPresenter> catListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.BookSearchPresenter> bookSearchPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.WordListPresenter2> wordListPresenter2Provider;
  private final Provider<com.syrorio.raz.presenter.CommitPresenter> commitPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.LoginPresenter> loginPresenterProvider;
  /**
   * Read only by the study result presenter, whose single reader is CreateNoteActivity.
   */
  private final Provider<com.syrorio.raz.data.NoteApi> noteApiProvider;
  private final Provider<com.syrorio.raz.presenter.StudyResultPresenter> studyResultPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ResetPasswordPresenter2> resetPasswordPresenter2Provider;
  /**
   * Event repository behind the event list, event detail, activity list, wake-ears and report
   * presenters; it is also one of the inputs of the course and home presenters.
   */
  private final Provider<com.syrorio.raz.data.EventRepository> eventRepositoryProvider;
  private final Provider<com.syrorio.raz.presenter.ListPresenter2> listPresenter2Provider;
  private final Provider<com.syrorio.raz.presenter.EventDetailPresenter> eventDetailPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ActivityListPresenter> activityListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.WordTransPresenter2> wordTransPresenter2Provider;
  private final Provider<com.syrorio.raz.presenter.PasswordPresenter> passwordPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ResetPasswordPresenter> resetPasswordPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ItemListPresenter> itemListPresenterProvider;
  /**
   * Used by two presenters only: test start, read by GradingTestActivity, and test history, read
   * by TestHistoryActivity.
   */
  private final Provider<com.syrorio.raz.data.TestService> testServiceProvider;
  private final Provider<com.syrorio.raz.presenter.TestStartPresenter> testStartPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.NotePresenter> notePresenterProvider;
  private final Provider<com.syrorio.raz.presenter.LoginPresenter2> loginPresenter2Provider;
  private final Provider<com.syrorio.raz.presenter.MainPresenter> mainPresenterProvider;
  /**
   * Used by the medal, medals, task list and SnowBeanDetail presenters.
   */
  private final Provider<com.syrorio.raz.data.MedalApi> medalApiProvider;
  private final Provider<com.syrorio.raz.presenter.MedalPresenter> medalPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.MedalsPresenter> medalsPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.BookDetailPresenter2> bookDetailPresenter2Provider;
  private final Provider<com.syrorio.raz.presenter.ChangePasswordPresenter> changePasswordPresenterProvider;
  /**
   * Upload helper built from AppComponent's getOssClient; it goes to the Opinion, StudentInfo and
   * ListenLookPractise activities.
   */
  private final Provider<com.syrorio.raz.util.upload.OssUploader> ossUploaderProvider;
  private final Provider<com.syrorio.raz.presenter.ResultListPresenter> resultListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.PlayPresenter> playPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.SubmitPresenter> submitPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.RankPresenter> rankPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.UserListPresenter> userListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.EmptyListPresenter> emptyListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.RegisterPresenter> registerPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.RegisterPresenter2> registerPresenter2Provider;
  private final Provider<com.syrorio.raz.presenter.SearchPresenter> searchPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.SchoolSearchPresenter> schoolSearchPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.UpgradePresenter> upgradePresenterProvider;
  private final Provider<com.syrorio.raz.presenter.TaskListPresenter> taskListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.SnowBeanDetailPresenter> snowBeanDetailPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.AvatarPresenter> avatarPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.HomeworkListPresenter> homeworkListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.VideoPagePresenter> videoPagePresenterProvider;
  private final Provider<com.syrorio.raz.presenter.TestHistoryPresenter> testHistoryPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.WordTransPresenter3> wordTransPresenter3Provider;
  private final Provider<com.syrorio.raz.ui.presenter.TwoCodeResultPresenter> twoCodeResultPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.TeacherPresenter> teacherPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.VideoListPresenter> videoListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.VideoPresenter> videoPresenterProvider;
  /**
   * Feeds the order list, pay and profile history presenters, which the three Vip activities read.
   */
  private final Provider<com.syrorio.raz.data.OrderApi> orderApiProvider;
  private final Provider<com.syrorio.raz.presenter.OrderListPresenter> orderListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.PayPresenter> payPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.EmptyReaderPresenter> emptyReaderPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ProfileHistoryPresenter> profileHistoryPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.WakeEarsPresenter> wakeEarsPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.LookupPresenter> lookupPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ClassPresenter> classPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.WordPractisePresenter> wordPractisePresenterProvider;
  private final Provider<com.syrorio.raz.presenter.DurationPresenter> durationPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ListenLookPresenter> listenLookPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.LearnedWordPresenter> learnedWordPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.BookChapterPresenter> bookChapterPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ReportPresenter2> reportPresenter2Provider;
  private final Provider<com.syrorio.raz.presenter.CoursePresenter> coursePresenterProvider;
  private final Provider<com.syrorio.raz.presenter.StudentRecordListPresenter> studentRecordListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.PagedPresenter> pagedPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.WordTransPresenter> wordTransPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ListPresenter> listPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.LearnRecordPresenter> learnRecordPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.LearnRecordPresenter2> learnRecordPresenter2Provider;
  private final Provider<com.syrorio.raz.presenter.BookWordPresenter> bookWordPresenterProvider;
  /**
   * Feeds the home, notification and C2B dialog presenters.
   */
  private final Provider<com.syrorio.raz.data.NotificationApi> notificationApiProvider;
  private final Provider<com.syrorio.raz.presenter.HomePresenter> homePresenterProvider;
  private final Provider<com.syrorio.raz.presenter.BookListPresenter> bookListPresenterProvider;
  /**
   * One provider handed to both the MyBooksLearned and MyBooksLearning fragments.
   */
  private final Provider<com.syrorio.raz.presenter.ReadBookPresenter> readBookPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.NotificationPresenter> notificationPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.RankListPresenter> rankListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.C2BDialogPresenter> c2BDialogPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.PageListPresenter> pageListPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.EvaluationPresenter> evaluationPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.MessageStatusPresenter> messageStatusPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.ReportPresenter> reportPresenterProvider;
  private final Provider<com.syrorio.raz.presenter.WordListPresenter> wordListPresenterProvider;

  private AppInjector(Builder builder) {
    // If both modules were set, the activity module wins and the fragment module is ignored.
    // build() ensures at least one is non-null, so the fragment branch is reached only with a
    // non-null module. DoubleCheck makes the chosen factory produce its Activity once.
    this.activityProvider = builder.activityModule != null
        ? DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule))
        : DoubleCheck.provider(ActivityFactory.create(builder.fragmentModule));
    // The lambdas below read this field each time they are invoked, not when they are created, so
    // it has to be set before them.
    this.appComponent = builder.appComponent;
    // Eight lambdas instead of values: each one calls its AppComponent getter whenever the factory
    // invokes it, not when this line runs.
    this.localStoreProvider = com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao());
    // Each service built on getRetrofit gets its own lambda over that getter, asking AppComponent
    // again on every call.
    this.userServiceProvider = com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit());
    // From here on, each provider is declared after the providers it takes. These are blank final
    // fields read by simple name, so moving a line above its inputs would not compile.
    this.loginSwitchPresenterProvider = com.syrorio.raz.presenter.LoginSwitchFactory.create(userServiceProvider);
    this.activatePresenterProvider = com.syrorio.raz.presenter.ActivatePresenterFactory.create(userServiceProvider);
    // Created before eventTrackerProvider on the next line, which takes it.
    this.configApiProvider = com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit());
    this.eventTrackerProvider = com.syrorio.raz.util.EventTrackerFactory.create(configApiProvider);
    this.audioVideoRepositoryProvider = com.syrorio.raz.data.AudioVideoRepositoryFactory.create(() -> appComponent.getRetrofit());
    this.audioPresenterProvider = com.syrorio.raz.presenter.AudioPresenterFactory.create(audioVideoRepositoryProvider);
    // The audio and audio list presenters share one repository provider. That provider is not
    // wrapped in DoubleCheck, so whether they get the same repository object depends on its
    // factory; only activityProvider is cached here.
    this.audioListPresenterProvider = com.syrorio.raz.presenter.AudioListPresenter_Factory.create(audioVideoRepositoryProvider);
    // The book repository is created just before its first user, the question presenter.
    this.bookRepositoryProvider = com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit());
    this.questionPresenterProvider = com.syrorio.raz.presenter.QuestionPresenterFactory.create(bookRepositoryProvider);
    this.stringPresenterProvider = com.syrorio.raz.presenter.StringPresenterFactory.create(userServiceProvider);
    this.smsCodePresenterProvider = com.syrorio.raz.presenter.SmsCodePresenterFactory.create(userServiceProvider);
    this.bookDetailPresenter3Provider = com.syrorio.raz.presenter.BookDetailPresenter3Factory.create(bookRepositoryProvider);
    // The word service is created here, just before the book detail presenter, which takes both it
    // and the book repository.
    this.wordServiceProvider = com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit());
    this.bookDetailPresenterProvider = com.syrorio.raz.presenter.BookDetailPresenterFactory.create(bookRepositoryProvider, wordServiceProvider);
    this.catListPresenterProvider = com.syrorio.raz.presenter.CatListPresenterFactory.create(bookRepositoryProvider);
    this.bookSearchPresenterProvider = com.syrorio.raz.presenter.BookSearchPresenterFactory.create(bookRepositoryProvider);
    // Built by WordListFactory over the book repository; ChEndActivity is its only reader.
    this.wordListPresenter2Provider = com.syrorio.raz.presenter.WordListFactory.create(bookRepositoryProvider);
    this.commitPresenterProvider = com.syrorio.raz.presenter.CommitPresenterFactory.create(bookRepositoryProvider);
    this.loginPresenterProvider = com.syrorio.raz.presenter.LoginPresenterFactory.create(userServiceProvider);
    this.noteApiProvider = com.syrorio.raz.data.NoteApiFactory.create(() -> appComponent.getRetrofit());
    this.studyResultPresenterProvider = com.syrorio.raz.presenter.StudyResultFactory.create(noteApiProvider);
    // Built by DictionaryPresenterFactory from the word service; its only reader is
    // EWPractiseResultActivity.
    this.resetPasswordPresenter2Provider = com.syrorio.raz.presenter.DictionaryPresenterFactory.create(wordServiceProvider);
    this.eventRepositoryProvider = com.syrorio.raz.data.EventRepositoryFactory.create(() -> appComponent.getRetrofit());
    // Mixes a stored provider with two AppComponent lambdas, so the preference helper and the user
    // manager are fetched only when the factory asks.
    this.listPresenter2Provider = com.syrorio.raz.presenter.ListPresenter2_Factory.create(eventRepositoryProvider, () -> appComponent.getPreferenceHelper(), () -> appComponent.getUserManager());
    this.eventDetailPresenterProvider = com.syrorio.raz.presenter.EventDetailPresenterFactory.create(eventRepositoryProvider);
    this.activityListPresenterProvider = com.syrorio.raz.presenter.ActivityListPresenterFactory.create(eventRepositoryProvider);
    this.wordTransPresenter2Provider = com.syrorio.raz.presenter.WordTransPresenter2Factory.create(wordServiceProvider);
    this.passwordPresenterProvider = com.syrorio.raz.presenter.PasswordPresenterFactory.create(userServiceProvider);
    this.resetPasswordPresenterProvider = com.syrorio.raz.presenter.ResetPasswordFactory.create(userServiceProvider);
    this.itemListPresenterProvider = com.syrorio.raz.presenter.ItemListPresenterFactory.create(bookRepositoryProvider);
    // The test service is created ahead of the test start presenter, its first user; the test
    // history presenter reuses it further down.
    this.testServiceProvider = com.syrorio.raz.data.TestServiceFactory.create(() -> appComponent.getRetrofit());
    this.testStartPresenterProvider = com.syrorio.raz.presenter.TestStartPresenterFactory.create(testServiceProvider);
    this.notePresenterProvider = com.syrorio.raz.presenter.NotePresenterFactory.create(userServiceProvider);
    this.loginPresenter2Provider = com.syrorio.raz.presenter.LoginPresenter2Factory.create(userServiceProvider);
    // Combines the user service, the local store and the preference helper. localStoreProvider is
    // the first provider built in this constructor, so it is already assigned here.
    this.mainPresenterProvider = com.syrorio.raz.presenter.MainPresenterFactory.create(userServiceProvider, localStoreProvider, () -> appComponent.getPreferenceHelper());
    this.medalApiProvider = com.syrorio.raz.data.MedalApiFactory.create(() -> appComponent.getRetrofit());
    // Built by DetailFactory over the medal API; MedalInfoActivity reads it.
    this.medalPresenterProvider = com.syrorio.raz.presenter.DetailFactory.create(medalApiProvider);
    this.medalsPresenterProvider = com.syrorio.raz.presenter.MedalsPresenterFactory.create(medalApiProvider);
    this.bookDetailPresenter2Provider = com.syrorio.raz.presenter.BookDetailPresenter2Factory.create(bookRepositoryProvider);
    this.changePasswordPresenterProvider = com.syrorio.raz.presenter.ChangePasswordFactory.create(userServiceProvider);
    // The only provider here built from getOssClient.
    this.ossUploaderProvider = com.syrorio.raz.util.upload.OssUploaderFactory.create(() -> appComponent.getOssClient());
    this.resultListPresenterProvider = com.syrorio.raz.presenter.ResultListPresenterFactory.create(bookRepositoryProvider);
    this.playPresenterProvider = com.syrorio.raz.presenter.PlayPresenterFactory.create(bookRepositoryProvider, localStoreProvider);
    // Built by UnitPresenterFactory over the book repository; QuizCNActivity reads it.
    this.submitPresenterProvider = com.syrorio.raz.presenter.UnitPresenterFactory.create(bookRepositoryProvider);
    this.rankPresenterProvider = com.syrorio.raz.presenter.RankPresenterFactory.create(userServiceProvider);
    this.userListPresenterProvider = com.syrorio.raz.presenter.UserListPresenter_Factory.create(userServiceProvider);
    // Takes no inputs, so nothing constrains where it sits in this constructor; the same holds for
    // the empty reader presenter below.
    this.emptyListPresenterProvider = com.syrorio.raz.presenter.EmptyListPresenterFactory.create();
    this.registerPresenterProvider = com.syrorio.raz.presenter.RegisterPresenterFactory.create(userServiceProvider);
    this.registerPresenter2Provider = com.syrorio.raz.presenter.RegisterFactory.create(userServiceProvider);
    this.searchPresenterProvider = com.syrorio.raz.presenter.SearchPresenterFactory.create(bookRepositoryProvider);
    // Built by ActivityPresenterFactory over the user service; SelectSchoolActivity reads it.
    this.schoolSearchPresenterProvider = com.syrorio.raz.presenter.ActivityPresenterFactory.create(userServiceProvider);
    this.upgradePresenterProvider = com.syrorio.raz.presenter.UpgradePresenterFactory.create(userServiceProvider, () -> appComponent.getPreferenceHelper());
    this.taskListPresenterProvider = com.syrorio.raz.presenter.TaskListPresenterFactory.create(medalApiProvider);
    this.snowBeanDetailPresenterProvider = com.syrorio.raz.presenter.SnowBeanPresenterFactory.create(medalApiProvider);
    this.avatarPresenterProvider = com.syrorio.raz.presenter.AvatarPresenterFactory.create(userServiceProvider);
    this.homeworkListPresenterProvider = com.syrorio.raz.presenter.HomeworkListPresenterFactory.create(bookRepositoryProvider);
    // Built by HomePresenterFactory over the book repository; SubjectSearchActivity reads it.
    // homePresenterProvider comes from a different factory, HomeFactory, further down.
    this.videoPagePresenterProvider = com.syrorio.raz.presenter.HomePresenterFactory.create(bookRepositoryProvider);
    this.testHistoryPresenterProvider = com.syrorio.raz.presenter.TestHistoryPresenterFactory.create(testServiceProvider);
    this.wordTransPresenter3Provider = com.syrorio.raz.presenter.WordTransPresenter3Factory.create(wordServiceProvider);
    this.twoCodeResultPresenterProvider = com.syrorio.raz.ui.presenter.TwoCodeResultPresenterFactory.create(bookRepositoryProvider);
    this.teacherPresenterProvider = com.syrorio.raz.presenter.TeacherPresenterFactory.create(userServiceProvider);
    // Built by BookPresenterFactory over the audio and video repository; VideoCatDetailActivity
    // reads it.
    this.videoListPresenterProvider = com.syrorio.raz.presenter.BookPresenterFactory.create(audioVideoRepositoryProvider);
    this.videoPresenterProvider = com.syrorio.raz.presenter.VideoPresenterFactory.create(audioVideoRepositoryProvider);
    // The order API is created just before the three presenters that take it.
    this.orderApiProvider = com.syrorio.raz.data.OrderApiFactory.create(() -> appComponent.getRetrofit());
    this.orderListPresenterProvider = com.syrorio.raz.presenter.OrderListPresenter_Factory.create(orderApiProvider);
    this.payPresenterProvider = com.syrorio.raz.presenter.PayPresenterFactory.create(orderApiProvider);
    this.emptyReaderPresenterProvider = com.syrorio.raz.presenter.EmptyReaderPresenterFactory.create();
    this.profileHistoryPresenterProvider = com.syrorio.raz.presenter.ProfileHistoryPresenterFactory.create(orderApiProvider);
    this.wakeEarsPresenterProvider = com.syrorio.raz.presenter.WakeEarsPresenterFactory.create(eventRepositoryProvider);
    // Takes the word service and the book repository, in that order; WordDetailActivity is its
    // only reader.
    this.lookupPresenterProvider = com.syrorio.raz.presenter.LookupPresenterFactory.create(wordServiceProvider, bookRepositoryProvider);
    this.classPresenterProvider = com.syrorio.raz.presenter.ClassPresenterFactory.create(wordServiceProvider);
    this.wordPractisePresenterProvider = com.syrorio.raz.presenter.WordPractisePresenter_Factory.create(bookRepositoryProvider, wordServiceProvider);
    this.durationPresenterProvider = com.syrorio.raz.presenter.DurationPresenterFactory.create(bookRepositoryProvider);
    this.listenLookPresenterProvider = com.syrorio.raz.presenter.ListenLookFactory.create(bookRepositoryProvider, localStoreProvider);
    this.learnedWordPresenterProvider = com.syrorio.raz.presenter.LearnedWordPresenterFactory.create(wordServiceProvider);
    // Needs both the book repository and the audio and video repository; BookHomeCHFragment reads
    // it.
    this.bookChapterPresenterProvider = com.syrorio.raz.presenter.BookChapterPresenterFactory.create(bookRepositoryProvider, audioVideoRepositoryProvider);
    // Built by ReadingPresenterFactory; BookHomeENFragment reads it.
    this.reportPresenter2Provider = com.syrorio.raz.presenter.ReadingPresenterFactory.create(bookRepositoryProvider);
    // One of two presenters here with six inputs: the book repository, user service, event
    // repository, preference helper, local store and user manager. The home presenter is the
    // other.
    this.coursePresenterProvider = com.syrorio.raz.presenter.CourseFactory.create(bookRepositoryProvider, userServiceProvider, eventRepositoryProvider, () -> appComponent.getPreferenceHelper(), localStoreProvider, () -> appComponent.getUserManager());
    this.studentRecordListPresenterProvider = com.syrorio.raz.presenter.StudentRecordListPresenterFactory.create(bookRepositoryProvider, () -> appComponent.getUserManager());
    this.pagedPresenterProvider = com.syrorio.raz.presenter.PagedPresenter_Factory.create(bookRepositoryProvider);
    this.wordTransPresenterProvider = com.syrorio.raz.presenter.WordTransPresenter_Factory.create(wordServiceProvider);
    // Built by TaskFactory over the word service; ErrorWordFragment reads it.
    this.listPresenterProvider = com.syrorio.raz.presenter.TaskFactory.create(wordServiceProvider);
    this.learnRecordPresenterProvider = com.syrorio.raz.presenter.LearnRecordPresenter_Factory.create(userServiceProvider);
    this.learnRecordPresenter2Provider = com.syrorio.raz.presenter.LearnRecordPresenter2Factory.create(userServiceProvider);
    this.bookWordPresenterProvider = com.syrorio.raz.presenter.BookWordPresenterFactory.create(localStoreProvider);
    // Must come before the home presenter on the next line, which takes it.
    this.notificationApiProvider = com.syrorio.raz.data.NotificationApiFactory.create(() -> appComponent.getRetrofit());
    // Takes the same first five inputs as the course presenter, in the same order, and the
    // notification API in place of the user manager.
    this.homePresenterProvider = com.syrorio.raz.presenter.HomeFactory.create(bookRepositoryProvider, userServiceProvider, eventRepositoryProvider, () -> appComponent.getPreferenceHelper(), localStoreProvider, notificationApiProvider);
    this.bookListPresenterProvider = com.syrorio.raz.presenter.BookListPresenterFactory.create(bookRepositoryProvider);
    this.readBookPresenterProvider = com.syrorio.raz.presenter.ReadBookFactory.create(bookRepositoryProvider);
    this.notificationPresenterProvider = com.syrorio.raz.presenter.NotificationPresenterFactory.create(notificationApiProvider);
    this.rankListPresenterProvider = com.syrorio.raz.presenter.RankListPresenterFactory.create(userServiceProvider);
    // Takes the user service, the notification API and the local store; StudyCenterFragment reads
    // it.
    this.c2BDialogPresenterProvider = com.syrorio.raz.presenter.C2BDialogPresenterFactory.create(userServiceProvider, notificationApiProvider, localStoreProvider);
    this.pageListPresenterProvider = com.syrorio.raz.presenter.PageListPresenter_Factory.create(bookRepositoryProvider);
    this.evaluationPresenterProvider = com.syrorio.raz.presenter.EvaluationPresenterFactory.create(bookRepositoryProvider);
    this.messageStatusPresenterProvider = com.syrorio.raz.presenter.MessageStatusPresenterFactory.create(bookRepositoryProvider);
    this.reportPresenterProvider = com.syrorio.raz.presenter.ReportPresenterFactory.create(eventRepositoryProvider);
    this.wordListPresenterProvider = com.syrorio.raz.presenter.WordListPresenterFactory.create(wordServiceProvider);
  }

  /**
   * The only way to get an instance, because the constructor is private and takes a Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Like the other non-empty overloads below, this one builds a fresh members injector on each
   * call, passes it providers rather than objects and keeps no reference after injecting, so
   * calling it twice injects twice.
   */
  public void inject(com.syrorio.raz.ui.activity.AccountManagerActivity activity) {
    new com.syrorio.raz.ui.activity.AccountManagerActivityMembersInjector(localStoreProvider, () -> appComponent.getUserManager(), () -> appComponent.getPreferenceHelper(), loginSwitchPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ActiveActivity activity) {
    // Gets the activation presenter and the shared tracker.
    new com.syrorio.raz.ui.activity.ActiveInjector(activatePresenterProvider, eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ActiveCardsActivity activity) {
    // The class list presenter factory is created inline on each call rather than stored, so it is
    // rebuilt every time this page is injected.
    new com.syrorio.raz.ui.activity.ActiveCardsInjector(com.syrorio.raz.presenter.ClassListPresenterFactory.create(userServiceProvider), () -> appComponent.getPreferenceHelper()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.AudioCNActivity activity) {
    new com.syrorio.raz.ui.activity.AudioCNInjector(audioPresenterProvider, eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.AudioPlayerActivity activity) {
    // Two presenters: the audio list presenter and the shared question presenter.
    new com.syrorio.raz.ui.activity.AudioPlayerInjector(audioListPresenterProvider, questionPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BaseImgShareActivity activity) {
    new com.syrorio.raz.ui.activity.BaseImgShareInjector(stringPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BindMobileActivity activity) {
    // The user manager is supplied through a lambda, so it is fetched from AppComponent when the
    // injector asks for it.
    new com.syrorio.raz.ui.activity.BindMobileInjector(smsCodePresenterProvider, () -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BookDetailChineseActivity activity) {
    // Receives the cache manager lambda, which is also given to the BookDetail and Search
    // activities and the DownloadTask, MyBooksLearned, MyBooksLearning and TaskAll fragments.
    new com.syrorio.raz.ui.activity.BookDetailChineseActivityMembersInjector(bookDetailPresenter3Provider, () -> appComponent.getCacheManager(), () -> appComponent.getPreferenceHelper(), localStoreProvider, eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BookDetailActivity activity) {
    // Takes six providers. The user manager and the cache manager come straight from AppComponent;
    // the others are stored fields.
    new com.syrorio.raz.ui.activity.BookDetailInjector(bookDetailPresenterProvider, () -> appComponent.getPreferenceHelper(), localStoreProvider, () -> appComponent.getCacheManager(), () -> appComponent.getUserManager(), eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BookRoomChineseActivity activity) {
    new com.syrorio.raz.ui.activity.BookRoomChineseActivityMembersInjector(catListPresenterProvider, () -> appComponent.getPreferenceHelper(), eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BookRoomEnglishActivity activity) {
    // Gets only the book search presenter.
    new com.syrorio.raz.ui.activity.BookRoomEnglishActivityMembersInjector(bookSearchPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ChEndActivity activity) {
    new com.syrorio.raz.ui.activity.ChEndActivityMembersInjector(wordListPresenter2Provider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ChReadActivity activity) {
    // Pairs the shared question presenter with the commit presenter, which is also built on the
    // book repository.
    new com.syrorio.raz.ui.activity.ChReadActivityMembersInjector(questionPresenterProvider, commitPresenterProvider, () -> appComponent.getPreferenceHelper(), eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ChTextActivity activity) {
    new com.syrorio.raz.ui.activity.ChTextActivity_MembersInjector(() -> appComponent.getPreferenceHelper(), questionPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ChangeBindMobileActivity activity) {
    // Only the user manager is injected; this page gets no presenter.
    new com.syrorio.raz.ui.activity.ChangeBindMobileActivity_MembersInjector(() -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.CompleteActivity activity) {
    new com.syrorio.raz.ui.activity.CompleteActivity_MembersInjector(() -> appComponent.getUserManager(), () -> appComponent.getPreferenceHelper(), loginPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.CreateNoteActivity activity) {
    new com.syrorio.raz.ui.activity.CreateNoteActivity_MembersInjector(studyResultPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.DictionaryActivity activity) {
    // The presenter comes from PresenterStubFactory.getInstance(), a shared factory object that
    // takes none of this injector's providers.
    new com.syrorio.raz.ui.activity.DictionaryActivity_MembersInjector(com.syrorio.raz.presenter.PresenterStubFactory.getInstance(), localStoreProvider, eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.DownLoadActivity activity) {
    // Follows the same pattern with EventPresenterFactory.getInstance(); the local store is the
    // only provider from this graph.
    new com.syrorio.raz.ui.activity.DownLoadActivityMembersInjector(localStoreProvider, com.syrorio.raz.presenter.EventPresenterFactory.getInstance()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EWDictionaryActivity activity) {
    // Gets only the event tracker.
    new com.syrorio.raz.ui.activity.EWDictionaryActivityMembersInjector(eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EWPractiseResultActivity activity) {
    new com.syrorio.raz.ui.activity.EWPractiseResultInjector(resetPasswordPresenter2Provider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EventBooksActivity activity) {
    new com.syrorio.raz.ui.activity.EventBooksInjector(listPresenter2Provider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EventWebActivity activity) {
    // Only the user manager.
    new com.syrorio.raz.ui.activity.EventWebInjector(() -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EventWeekActivity activity) {
    new com.syrorio.raz.ui.activity.EventWeekInjector(eventDetailPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EventsActivity activity) {
    // Four providers: the activity list presenter, the user manager, the tracker and the
    // preference helper.
    new com.syrorio.raz.ui.activity.EventsInjector(activityListPresenterProvider, () -> appComponent.getUserManager(), eventTrackerProvider, () -> appComponent.getPreferenceHelper()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.FavoriteWordsActivity activity) {
    // The local store is passed next to a word translation presenter built on the word service.
    new com.syrorio.raz.ui.activity.FavoriteWordsInjector(localStoreProvider, wordTransPresenter2Provider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ForgetPwdResetActivity activity) {
    new com.syrorio.raz.ui.activity.ForgetPwdResetActivityMembersInjector(passwordPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ForgetPwdValidateActivity activity) {
    new com.syrorio.raz.ui.activity.ForgetPwdValidateActivityMembersInjector(resetPasswordPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.FrequencyBooksActivity activity) {
    new com.syrorio.raz.ui.activity.FrequencyBooksActivityMembersInjector(itemListPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.GradingTestActivity activity) {
    new com.syrorio.raz.ui.activity.GradingTestActivityMembersInjector(testStartPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.JoinClassActivity activity) {
    new com.syrorio.raz.ui.activity.JoinClassActivityMembersInjector(notePresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.LoginActivity activity) {
    // Gets the user manager and preference helper lambdas plus the second login presenter; the
    // first login presenter goes to CompleteActivity.
    new com.syrorio.raz.ui.activity.LoginActivityMembersInjector(() -> appComponent.getUserManager(), () -> appComponent.getPreferenceHelper(), loginPresenter2Provider, eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.MainActivity activity) {
    // Gets the main presenter, which itself already holds the user service, the local store and
    // the preference helper.
    new com.syrorio.raz.ui.activity.MainActivityMembersInjector(() -> appComponent.getUserManager(), () -> appComponent.getPreferenceHelper(), mainPresenterProvider, eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.MedalInfoActivity activity) {
    new com.syrorio.raz.ui.activity.MedalInfoActivityMembersInjector(medalPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.MedalsActivity activity) {
    new com.syrorio.raz.ui.activity.MedalsActivity_MembersInjector(medalsPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.NewBooksActivity activity) {
    new com.syrorio.raz.ui.activity.NewBooksActivity_MembersInjector(bookDetailPresenter2Provider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.OpinionActivity activity) {
    // Pairs the change-password presenter with the upload helper.
    new com.syrorio.raz.ui.activity.OpinionActivity_MembersInjector(changePasswordPresenterProvider, ossUploaderProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.PhonicsBooksActivity activity) {
    new com.syrorio.raz.ui.activity.PhonicsBooksActivity_MembersInjector(resultListPresenterProvider, () -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.QuizActivity activity) {
    // Four providers: the play presenter, the preference helper, the tracker and the shared
    // question presenter.
    new com.syrorio.raz.ui.activity.QuizActivity_MembersInjector(playPresenterProvider, () -> appComponent.getPreferenceHelper(), eventTrackerProvider, questionPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.QuizCNActivity activity) {
    new com.syrorio.raz.ui.activity.QuizCNActivity_MembersInjector(() -> appComponent.getPreferenceHelper(), submitPresenterProvider, eventTrackerProvider, questionPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.RankActivity activity) {
    new com.syrorio.raz.ui.activity.RankActivityMembersInjector(rankPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.RankListActivity activity) {
    new com.syrorio.raz.ui.activity.RankListActivityMembersInjector(userListPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.RefreshTestActivity activity) {
    // Gets the empty list presenter, whose factory takes no inputs.
    new com.syrorio.raz.ui.activity.RefreshTestActivityMembersInjector(emptyListPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.RegisterActivity activity) {
    new com.syrorio.raz.ui.activity.RegisterInjector(registerPresenterProvider, () -> appComponent.getPreferenceHelper()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ResetPasswordActivity activity) {
    new com.syrorio.raz.ui.activity.ResetPasswordInjector(registerPresenter2Provider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SearchActivity activity) {
    // Five providers; the cache manager and the local store are the same ones handed to the book
    // detail pages.
    new com.syrorio.raz.ui.activity.SearchInjector(searchPresenterProvider, () -> appComponent.getPreferenceHelper(), eventTrackerProvider, localStoreProvider, () -> appComponent.getCacheManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SelectSchoolActivity activity) {
    new com.syrorio.raz.ui.activity.SelectSchoolInjector(schoolSearchPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SetActivity activity) {
    // The only injector here that reads getAppConfig.
    new com.syrorio.raz.ui.activity.SetInjector(() -> appComponent.getPreferenceHelper(), upgradePresenterProvider, localStoreProvider, () -> appComponent.getAppConfig()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ShareDialogActivity activity) {
    // Only the tracker.
    new com.syrorio.raz.ui.activity.ShareDialogInjector(eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SnowBeanActivity activity) {
    new com.syrorio.raz.ui.activity.SnowBeanActivityMembersInjector(taskListPresenterProvider, () -> appComponent.getPreferenceHelper(), eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SnowBeanDetailListActivity activity) {
    new com.syrorio.raz.ui.activity.SnowBeanDetailListActivityMembersInjector(snowBeanDetailPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SplashActivity activity) {
    // The only page given userServiceProvider directly instead of a presenter built on it.
    new com.syrorio.raz.ui.activity.SplashActivityMembersInjector(() -> appComponent.getPreferenceHelper(), userServiceProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.StudentInfoActivity activity) {
    // Pairs the avatar presenter with the upload helper.
    new com.syrorio.raz.ui.activity.StudentInfoActivityMembersInjector(avatarPresenterProvider, ossUploaderProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SubjectActivity activity) {
    new com.syrorio.raz.ui.activity.SubjectActivityMembersInjector(homeworkListPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SubjectSearchActivity activity) {
    // The user manager comes first, then the presenter built by HomePresenterFactory.
    new com.syrorio.raz.ui.activity.SubjectSearchActivityMembersInjector(() -> appComponent.getUserManager(), videoPagePresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.TestHistoryActivity activity) {
    new com.syrorio.raz.ui.activity.TestHistoryActivityMembersInjector(testHistoryPresenterProvider, eventTrackerProvider, () -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.TranslateDialogActivity activity) {
    new com.syrorio.raz.ui.activity.TranslateDialogActivityMembersInjector(wordTransPresenter3Provider, localStoreProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.TwoCodeResultActivity activity) {
    new com.syrorio.raz.ui.activity.TwoCodeResultActivity_MembersInjector(twoCodeResultPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ValidateTeacherActivity activity) {
    new com.syrorio.raz.ui.activity.ValidateTeacherActivity_MembersInjector(teacherPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VideoCatDetailActivity activity) {
    new com.syrorio.raz.ui.activity.VideoCatDetailActivity_MembersInjector(videoListPresenterProvider, eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VideoPlayerActivity activity) {
    new com.syrorio.raz.ui.activity.VideoPlayerActivity_MembersInjector(videoPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VipHistoryActivity activity) {
    new com.syrorio.raz.ui.activity.VipHistoryActivity_MembersInjector(orderListPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VipPayOnlineActivity activity) {
    new com.syrorio.raz.ui.activity.VipPayOnlineActivity_MembersInjector(payPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VipPayResultActivity activity) {
    // The empty reader presenter's factory takes no inputs.
    new com.syrorio.raz.ui.activity.VipPayResultActivity_MembersInjector(emptyReaderPresenterProvider, eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VipRequestActivity activity) {
    new com.syrorio.raz.ui.activity.VipRequestActivity_MembersInjector(profileHistoryPresenterProvider, () -> appComponent.getUserManager(), eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WakeEarsMainActivity activity) {
    new com.syrorio.raz.ui.activity.WakeEarsMainActivityMembersInjector(wakeEarsPresenterProvider, () -> appComponent.getPreferenceHelper(), eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WebActivity activity) {
    // MessagePresenterFactory.getInstance() supplies the presenter; DictionaryActivity and
    // DownLoadActivity also use shared-instance factories.
    new com.syrorio.raz.ui.activity.WebActivityMembersInjector(com.syrorio.raz.presenter.MessagePresenterFactory.getInstance(), () -> appComponent.getPreferenceHelper(), eventTrackerProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordBookSettingActivity activity) {
    // Only the preference helper.
    new com.syrorio.raz.ui.activity.WordBookSettingActivityMembersInjector(() -> appComponent.getPreferenceHelper()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordDetailActivity activity) {
    new com.syrorio.raz.ui.activity.WordDetailInjector(eventTrackerProvider, lookupPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordPractiseActivity activity) {
    new com.syrorio.raz.ui.activity.WordPractiseInjector(classPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordPractiseResultActivity activity) {
    new com.syrorio.raz.ui.activity.WordPractiseResultInjector(wordPractisePresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordSummaryActivity activity) {
    new com.syrorio.raz.ui.activity.WordSummaryInjector(durationPresenterProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity activity) {
    // Six providers: the listen-look presenter, the shared question presenter, the preference
    // helper, the upload helper, the tracker and the local store.
    new com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivityInjector(listenLookPresenterProvider, questionPresenterProvider, () -> appComponent.getPreferenceHelper(), ossUploaderProvider, eventTrackerProvider, localStoreProvider).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.fragment.LearnedWordFragment fragment) {
    // Fragment injections start here. Most of them pass activityProvider first, which gives each
    // such fragment the cached Activity of this injector. This one uses
    // BaseInjectActivity_MembersInjector from the fragment package.
    new com.syrorio.raz.ui.fragment.BaseInjectActivity_MembersInjector(activityProvider, learnedWordPresenterProvider, () -> appComponent.getPreferenceHelper(), eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookHomeCHFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookHomeCHFragmentInjector(activityProvider, bookChapterPresenterProvider, eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookHomeENFragment fragment) {
    // Gets no activityProvider, unlike the BookHomeCH and BookHome fragments.
    new com.syrorio.raz.ui.fragment.BookHomeENFragmentInjector(reportPresenter2Provider, () -> appComponent.getPreferenceHelper(), eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookHomeFragment fragment) {
    // Gets the six-input course presenter together with the cached Activity and the tracker.
    new com.syrorio.raz.ui.fragment.BookHomeFragmentInjector(activityProvider, coursePresenterProvider, eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookListFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookListFragmentInjector(activityProvider, studentRecordListPresenterProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookRoomCHFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookRoomCHFragmentInjector(activityProvider, pagedPresenterProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookShelfFragment fragment) {
    // Gets no presenter, only the Activity, the local store and the preference helper.
    new com.syrorio.raz.ui.fragment.BookShelfFragmentMembersInjector(activityProvider, localStoreProvider, () -> appComponent.getPreferenceHelper()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.CollectWordFragment fragment) {
    new com.syrorio.raz.ui.fragment.CollectWordFragmentInjector(activityProvider, wordTransPresenterProvider, localStoreProvider, () -> appComponent.getPreferenceHelper()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.DownloadTaskFragment fragment) {
    new com.syrorio.raz.ui.fragment.DownloadTaskFragmentMembersInjector(activityProvider, () -> appComponent.getPreferenceHelper(), localStoreProvider, () -> appComponent.getCacheManager()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.ErrorWordFragment fragment) {
    new com.syrorio.raz.ui.fragment.ErrorWordFragmentMembersInjector(activityProvider, listPresenterProvider, () -> appComponent.getPreferenceHelper()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.LearnRecordAllFragment fragment) {
    // Neither learn-record fragment receives activityProvider; each gets only its own presenter.
    new com.syrorio.raz.ui.fragment.LearnRecordAllFragment_MembersInjector(learnRecordPresenterProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.LearnRecordFragment fragment) {
    new com.syrorio.raz.ui.fragment.LearnRecordFragment_MembersInjector(learnRecordPresenter2Provider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.ListenLookPracticeFragment fragment) {
    // Gets the book word presenter, which is built on the local store alone, together with the
    // local store itself.
    new com.syrorio.raz.ui.fragment.ListenLookPracticeFragmentMembersInjector(bookWordPresenterProvider, localStoreProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.MainHomeFragment fragment) {
    // Gets the home presenter plus four other providers, but no activityProvider.
    new com.syrorio.raz.ui.fragment.MainHomeFragmentMembersInjector(homePresenterProvider, () -> appComponent.getPreferenceHelper(), localStoreProvider, eventTrackerProvider, () -> appComponent.getUserManager()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.MyBooksCollectionFragment fragment) {
    new com.syrorio.raz.ui.fragment.MyBooksCollectionFragmentMembersInjector(activityProvider, bookListPresenterProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.MyBooksLearnedFragment fragment) {
    // MyBooksLearned and MyBooksLearning receive identical provider lists in the same order, with
    // one shared read-book presenter provider.
    new com.syrorio.raz.ui.fragment.MyBooksLearnedFragmentMembersInjector(activityProvider, readBookPresenterProvider, () -> appComponent.getPreferenceHelper(), () -> appComponent.getCacheManager(), localStoreProvider, eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.MyBooksLearningFragment fragment) {
    new com.syrorio.raz.ui.fragment.MyBooksLearningFragmentMembersInjector(activityProvider, readBookPresenterProvider, () -> appComponent.getPreferenceHelper(), () -> appComponent.getCacheManager(), localStoreProvider, eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.NotificationFragment fragment) {
    new com.syrorio.raz.ui.fragment.NotificationFragmentMembersInjector(activityProvider, notificationPresenterProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.RankFragment fragment) {
    new com.syrorio.raz.ui.fragment.RankFragmentInjector(activityProvider, () -> appComponent.getPreferenceHelper(), rankListPresenterProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.StudyCenterFragment fragment) {
    // Gets the C2B dialog presenter, the user manager and the tracker, with no activityProvider.
    new com.syrorio.raz.ui.fragment.StudyCenterFragmentInjector(c2BDialogPresenterProvider, () -> appComponent.getUserManager(), eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.TaskAllFragment fragment) {
    new com.syrorio.raz.ui.fragment.TaskAllFragmentInjector(activityProvider, pageListPresenterProvider, () -> appComponent.getPreferenceHelper(), () -> appComponent.getCacheManager(), localStoreProvider, eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.TaskEvaluationFragment fragment) {
    new com.syrorio.raz.ui.fragment.TaskEvaluationFragmentMembersInjector(activityProvider, evaluationPresenterProvider, eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.TaskHomeFragment fragment) {
    // The tracker is the first argument here, ahead of the message status presenter.
    new com.syrorio.raz.ui.fragment.TaskHomeFragmentMembersInjector(eventTrackerProvider, messageStatusPresenterProvider, () -> appComponent.getPreferenceHelper(), () -> appComponent.getUserManager()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.WakeEarsPunchFragment fragment) {
    // Only the tracker.
    new com.syrorio.raz.ui.fragment.WakeEarsPunchFragmentMembersInjector(eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.WakeEarsRankFragment fragment) {
    new com.syrorio.raz.ui.fragment.WakeEarsRankFragmentMembersInjector(reportPresenterProvider, eventTrackerProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.WordListFragment fragment) {
    new com.syrorio.raz.ui.fragment.WordListFragmentInjector(activityProvider, wordListPresenterProvider, localStoreProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.WordSummaryFragment fragment) {
    // Gets only the cached Activity.
    new com.syrorio.raz.ui.fragment.WordSummaryFragmentMembersInjector(activityProvider).injectMembers(fragment);
  }

  /**
   * From here to the Builder, each inject overload has an empty body, so calling it leaves the
   * page's fields unchanged.
   */
  public void inject(com.syrorio.raz.ui.activity.AboutActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.MyBooksActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.MyBookRoomActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.NoteDetailActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.NotificationActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.QuizCNResultActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.RankMainActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.RecommendBookActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.TestStartActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.TwoBarCodesActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.WordBookActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.WordCardActivity activity) {
  }

  /**
   * The fragment overloads that follow are empty too; ChReadFragment and the others get nothing
   * from this graph.
   */
  public void inject(com.syrorio.raz.ui.fragment.ChReadFragment fragment) {
  }

  public void inject(com.syrorio.raz.ui.fragment.ListenerTopicPracticeFragment fragment) {
  }

  public void inject(com.syrorio.raz.ui.fragment.QuizCNFragment fragment) {
  }

  public void inject(com.syrorio.raz.ui.fragment.WordCardFragment fragment) {
  }

  /**
   * Holds the two optional modules and the required AppComponent. Each setter overwrites the
   * previous value and returns the builder, so calls can be chained.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on null, so a module can be replaced once set but
      // never cleared; the other two setters behave the same way.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AppInjector build() {
      // Throws only when neither module is set. The message names ActivityModule, although a
      // FragmentModule alone also passes this check.
      if (activityModule == null && fragmentModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked after the modules, so when nothing at all is set, the module error is the one
      // reported.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself to the constructor, which reads its three fields directly.
      return new AppInjector(this);
    }
  }
}
