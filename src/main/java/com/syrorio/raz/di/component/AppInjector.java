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
  private final Provider<Activity> activityProvider;

  private final AppComponent appComponent;

  private AppInjector(Builder builder) {
    this.activityProvider = builder.activityModule != null
        ? DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule))
        : DoubleCheck.provider(ActivityFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(com.syrorio.raz.ui.activity.AccountManagerActivity activity) {
    new com.syrorio.raz.ui.activity.AccountManagerActivityMembersInjector(com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getUserManager(), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.presenter.LoginSwitchFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ActiveActivity activity) {
    new com.syrorio.raz.ui.activity.ActiveInjector(com.syrorio.raz.presenter.ActivatePresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.AudioCNActivity activity) {
    new com.syrorio.raz.ui.activity.AudioCNInjector(com.syrorio.raz.presenter.AudioPresenterFactory.create(com.syrorio.raz.data.AudioVideoRepositoryFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.AudioPlayerActivity activity) {
    new com.syrorio.raz.ui.activity.AudioPlayerInjector(com.syrorio.raz.presenter.AudioListPresenter_Factory.create(com.syrorio.raz.data.AudioVideoRepositoryFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.presenter.QuestionPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BaseImgShareActivity activity) {
    new com.syrorio.raz.ui.activity.BaseImgShareInjector(com.syrorio.raz.presenter.StringPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BindMobileActivity activity) {
    new com.syrorio.raz.ui.activity.BindMobileInjector(com.syrorio.raz.presenter.SmsCodePresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BookDetailChineseActivity activity) {
    new com.syrorio.raz.ui.activity.BookDetailChineseActivityMembersInjector(com.syrorio.raz.presenter.BookDetailPresenter3Factory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getCacheManager(), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BookDetailActivity activity) {
    new com.syrorio.raz.ui.activity.BookDetailInjector(com.syrorio.raz.presenter.BookDetailPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getCacheManager(), () -> appComponent.getUserManager(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BookRoomChineseActivity activity) {
    new com.syrorio.raz.ui.activity.BookRoomChineseActivityMembersInjector(com.syrorio.raz.presenter.CatListPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.BookRoomEnglishActivity activity) {
    new com.syrorio.raz.ui.activity.BookRoomEnglishActivityMembersInjector(com.syrorio.raz.presenter.BookSearchPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ChEndActivity activity) {
    new com.syrorio.raz.ui.activity.ChEndActivityMembersInjector(com.syrorio.raz.presenter.WordListFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ChReadActivity activity) {
    new com.syrorio.raz.ui.activity.ChReadActivityMembersInjector(com.syrorio.raz.presenter.QuestionPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.presenter.CommitPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ChTextActivity activity) {
    new com.syrorio.raz.ui.activity.ChTextActivity_MembersInjector(() -> appComponent.getPreferenceHelper(), com.syrorio.raz.presenter.QuestionPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ChangeBindMobileActivity activity) {
    new com.syrorio.raz.ui.activity.ChangeBindMobileActivity_MembersInjector(() -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.CompleteActivity activity) {
    new com.syrorio.raz.ui.activity.CompleteActivity_MembersInjector(() -> appComponent.getUserManager(), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.presenter.LoginPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.CreateNoteActivity activity) {
    new com.syrorio.raz.ui.activity.CreateNoteActivity_MembersInjector(com.syrorio.raz.presenter.StudyResultFactory.create(com.syrorio.raz.data.NoteApiFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.DictionaryActivity activity) {
    new com.syrorio.raz.ui.activity.DictionaryActivity_MembersInjector(com.syrorio.raz.presenter.PresenterStub::new, com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.DownLoadActivity activity) {
    new com.syrorio.raz.ui.activity.DownLoadActivityMembersInjector(com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.presenter.EventPresenter::new).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EWDictionaryActivity activity) {
    new com.syrorio.raz.ui.activity.EWDictionaryActivityMembersInjector(com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EWPractiseResultActivity activity) {
    new com.syrorio.raz.ui.activity.EWPractiseResultInjector(com.syrorio.raz.presenter.DictionaryPresenterFactory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EventBooksActivity activity) {
    new com.syrorio.raz.ui.activity.EventBooksInjector(com.syrorio.raz.presenter.ListPresenter2_Factory.create(com.syrorio.raz.data.EventRepositoryFactory.create(() -> appComponent.getRetrofit()), () -> appComponent.getPreferenceHelper(), () -> appComponent.getUserManager())).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EventWebActivity activity) {
    new com.syrorio.raz.ui.activity.EventWebInjector(() -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EventWeekActivity activity) {
    new com.syrorio.raz.ui.activity.EventWeekInjector(com.syrorio.raz.presenter.EventDetailPresenterFactory.create(com.syrorio.raz.data.EventRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.EventsActivity activity) {
    new com.syrorio.raz.ui.activity.EventsInjector(com.syrorio.raz.presenter.ActivityListPresenterFactory.create(com.syrorio.raz.data.EventRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getUserManager(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.FavoriteWordsActivity activity) {
    new com.syrorio.raz.ui.activity.FavoriteWordsInjector(com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.presenter.WordTransPresenter2Factory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ForgetPwdResetActivity activity) {
    new com.syrorio.raz.ui.activity.ForgetPwdResetActivityMembersInjector(com.syrorio.raz.presenter.PasswordPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ForgetPwdValidateActivity activity) {
    new com.syrorio.raz.ui.activity.ForgetPwdValidateActivityMembersInjector(com.syrorio.raz.presenter.ResetPasswordFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.FrequencyBooksActivity activity) {
    new com.syrorio.raz.ui.activity.FrequencyBooksActivityMembersInjector(com.syrorio.raz.presenter.ItemListPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.GradingTestActivity activity) {
    new com.syrorio.raz.ui.activity.GradingTestActivityMembersInjector(com.syrorio.raz.presenter.TestStartPresenterFactory.create(com.syrorio.raz.data.TestServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.JoinClassActivity activity) {
    new com.syrorio.raz.ui.activity.JoinClassActivityMembersInjector(com.syrorio.raz.presenter.NotePresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.LoginActivity activity) {
    new com.syrorio.raz.ui.activity.LoginActivityMembersInjector(() -> appComponent.getUserManager(), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.presenter.LoginPresenter2Factory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.MainActivity activity) {
    new com.syrorio.raz.ui.activity.MainActivityMembersInjector(() -> appComponent.getUserManager(), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.presenter.MainPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getPreferenceHelper()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.MedalInfoActivity activity) {
    new com.syrorio.raz.ui.activity.MedalInfoActivityMembersInjector(com.syrorio.raz.presenter.DetailFactory.create(com.syrorio.raz.data.MedalApiFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.MedalsActivity activity) {
    new com.syrorio.raz.ui.activity.MedalsActivity_MembersInjector(com.syrorio.raz.presenter.MedalsPresenterFactory.create(com.syrorio.raz.data.MedalApiFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.NewBooksActivity activity) {
    new com.syrorio.raz.ui.activity.NewBooksActivity_MembersInjector(com.syrorio.raz.presenter.BookDetailPresenter2Factory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.OpinionActivity activity) {
    new com.syrorio.raz.ui.activity.OpinionActivity_MembersInjector(com.syrorio.raz.presenter.ChangePasswordFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.upload.OssUploaderFactory.create(() -> appComponent.getOssClient())).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.PhonicsBooksActivity activity) {
    new com.syrorio.raz.ui.activity.PhonicsBooksActivity_MembersInjector(com.syrorio.raz.presenter.ResultListPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.QuizActivity activity) {
    new com.syrorio.raz.ui.activity.QuizActivity_MembersInjector(com.syrorio.raz.presenter.PlayPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.presenter.QuestionPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.QuizCNActivity activity) {
    new com.syrorio.raz.ui.activity.QuizCNActivity_MembersInjector(() -> appComponent.getPreferenceHelper(), com.syrorio.raz.presenter.UnitPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.presenter.QuestionPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.RankActivity activity) {
    new com.syrorio.raz.ui.activity.RankActivityMembersInjector(com.syrorio.raz.presenter.RankPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.RankListActivity activity) {
    new com.syrorio.raz.ui.activity.RankListActivityMembersInjector(com.syrorio.raz.presenter.UserListPresenter_Factory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.RefreshTestActivity activity) {
    new com.syrorio.raz.ui.activity.RefreshTestActivityMembersInjector(com.syrorio.raz.presenter.EmptyListPresenterFactory.create()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.RegisterActivity activity) {
    new com.syrorio.raz.ui.activity.RegisterInjector(com.syrorio.raz.presenter.RegisterPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ResetPasswordActivity activity) {
    new com.syrorio.raz.ui.activity.ResetPasswordInjector(com.syrorio.raz.presenter.RegisterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SearchActivity activity) {
    new com.syrorio.raz.ui.activity.SearchInjector(com.syrorio.raz.presenter.SearchPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getCacheManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SelectSchoolActivity activity) {
    new com.syrorio.raz.ui.activity.SelectSchoolInjector(com.syrorio.raz.presenter.ActivityPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SetActivity activity) {
    new com.syrorio.raz.ui.activity.SetInjector(() -> appComponent.getPreferenceHelper(), com.syrorio.raz.presenter.UpgradePresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()), () -> appComponent.getPreferenceHelper()), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getAppConfig()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ShareDialogActivity activity) {
    new com.syrorio.raz.ui.activity.ShareDialogInjector(com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SnowBeanActivity activity) {
    new com.syrorio.raz.ui.activity.SnowBeanActivityMembersInjector(com.syrorio.raz.presenter.TaskListPresenterFactory.create(com.syrorio.raz.data.MedalApiFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SnowBeanDetailListActivity activity) {
    new com.syrorio.raz.ui.activity.SnowBeanDetailListActivityMembersInjector(com.syrorio.raz.presenter.SnowBeanPresenterFactory.create(com.syrorio.raz.data.MedalApiFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SplashActivity activity) {
    new com.syrorio.raz.ui.activity.SplashActivityMembersInjector(() -> appComponent.getPreferenceHelper(), com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit())).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.StudentInfoActivity activity) {
    new com.syrorio.raz.ui.activity.StudentInfoActivityMembersInjector(com.syrorio.raz.presenter.AvatarPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.upload.OssUploaderFactory.create(() -> appComponent.getOssClient())).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SubjectActivity activity) {
    new com.syrorio.raz.ui.activity.SubjectActivityMembersInjector(com.syrorio.raz.presenter.HomeworkListPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.SubjectSearchActivity activity) {
    new com.syrorio.raz.ui.activity.SubjectSearchActivityMembersInjector(() -> appComponent.getUserManager(), com.syrorio.raz.presenter.HomePresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.TestHistoryActivity activity) {
    new com.syrorio.raz.ui.activity.TestHistoryActivityMembersInjector(com.syrorio.raz.presenter.TestHistoryPresenterFactory.create(com.syrorio.raz.data.TestServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getUserManager()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.TranslateDialogActivity activity) {
    new com.syrorio.raz.ui.activity.TranslateDialogActivityMembersInjector(com.syrorio.raz.presenter.WordTransPresenter3Factory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao())).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.TwoCodeResultActivity activity) {
    new com.syrorio.raz.ui.activity.TwoCodeResultActivity_MembersInjector(com.syrorio.raz.ui.presenter.TwoCodeResultPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.ValidateTeacherActivity activity) {
    new com.syrorio.raz.ui.activity.ValidateTeacherActivity_MembersInjector(com.syrorio.raz.presenter.TeacherPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VideoCatDetailActivity activity) {
    new com.syrorio.raz.ui.activity.VideoCatDetailActivity_MembersInjector(com.syrorio.raz.presenter.BookPresenterFactory.create(com.syrorio.raz.data.AudioVideoRepositoryFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VideoPlayerActivity activity) {
    new com.syrorio.raz.ui.activity.VideoPlayerActivity_MembersInjector(com.syrorio.raz.presenter.VideoPresenterFactory.create(com.syrorio.raz.data.AudioVideoRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VipHistoryActivity activity) {
    new com.syrorio.raz.ui.activity.VipHistoryActivity_MembersInjector(com.syrorio.raz.presenter.OrderListPresenter_Factory.create(com.syrorio.raz.data.OrderApiFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VipPayOnlineActivity activity) {
    new com.syrorio.raz.ui.activity.VipPayOnlineActivity_MembersInjector(com.syrorio.raz.presenter.PayPresenterFactory.create(com.syrorio.raz.data.OrderApiFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VipPayResultActivity activity) {
    new com.syrorio.raz.ui.activity.VipPayResultActivity_MembersInjector(com.syrorio.raz.presenter.EmptyReaderPresenterFactory.create(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.VipRequestActivity activity) {
    new com.syrorio.raz.ui.activity.VipRequestActivity_MembersInjector(com.syrorio.raz.presenter.ProfileHistoryPresenterFactory.create(com.syrorio.raz.data.OrderApiFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getUserManager(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WakeEarsMainActivity activity) {
    new com.syrorio.raz.ui.activity.WakeEarsMainActivityMembersInjector(com.syrorio.raz.presenter.WakeEarsPresenterFactory.create(com.syrorio.raz.data.EventRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WebActivity activity) {
    new com.syrorio.raz.ui.activity.WebActivityMembersInjector(com.syrorio.raz.presenter.MessagePresenter::new, () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordBookSettingActivity activity) {
    new com.syrorio.raz.ui.activity.WordBookSettingActivityMembersInjector(() -> appComponent.getPreferenceHelper()).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordDetailActivity activity) {
    new com.syrorio.raz.ui.activity.WordDetailInjector(com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.presenter.LookupPresenterFactory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordPractiseActivity activity) {
    new com.syrorio.raz.ui.activity.WordPractiseInjector(com.syrorio.raz.presenter.ClassPresenterFactory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordPractiseResultActivity activity) {
    new com.syrorio.raz.ui.activity.WordPractiseResultInjector(com.syrorio.raz.presenter.WordPractisePresenter_Factory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.WordSummaryActivity activity) {
    new com.syrorio.raz.ui.activity.WordSummaryInjector(com.syrorio.raz.presenter.DurationPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity activity) {
    new com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivityInjector(com.syrorio.raz.presenter.ListenLookFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao())), com.syrorio.raz.presenter.QuestionPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.upload.OssUploaderFactory.create(() -> appComponent.getOssClient()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao())).injectMembers(activity);
  }

  public void inject(com.syrorio.raz.ui.fragment.LearnedWordFragment fragment) {
    new com.syrorio.raz.ui.fragment.BaseInjectActivity_MembersInjector(activityProvider, com.syrorio.raz.presenter.LearnedWordPresenterFactory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookHomeCHFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookHomeCHFragmentInjector(activityProvider, com.syrorio.raz.presenter.BookChapterPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.AudioVideoRepositoryFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookHomeENFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookHomeENFragmentInjector(com.syrorio.raz.presenter.ReadingPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookHomeFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookHomeFragmentInjector(activityProvider, com.syrorio.raz.presenter.CourseFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.EventRepositoryFactory.create(() -> appComponent.getRetrofit()), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getUserManager()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookListFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookListFragmentInjector(activityProvider, com.syrorio.raz.presenter.StudentRecordListPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()), () -> appComponent.getUserManager())).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookRoomCHFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookRoomCHFragmentInjector(activityProvider, com.syrorio.raz.presenter.PagedPresenter_Factory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.BookShelfFragment fragment) {
    new com.syrorio.raz.ui.fragment.BookShelfFragmentMembersInjector(activityProvider, com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getPreferenceHelper()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.CollectWordFragment fragment) {
    new com.syrorio.raz.ui.fragment.CollectWordFragmentInjector(activityProvider, com.syrorio.raz.presenter.WordTransPresenter_Factory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getPreferenceHelper()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.DownloadTaskFragment fragment) {
    new com.syrorio.raz.ui.fragment.DownloadTaskFragmentMembersInjector(activityProvider, () -> appComponent.getPreferenceHelper(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), () -> appComponent.getCacheManager()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.ErrorWordFragment fragment) {
    new com.syrorio.raz.ui.fragment.ErrorWordFragmentMembersInjector(activityProvider, com.syrorio.raz.presenter.TaskFactory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.LearnRecordAllFragment fragment) {
    new com.syrorio.raz.ui.fragment.LearnRecordAllFragment_MembersInjector(com.syrorio.raz.presenter.LearnRecordPresenter_Factory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.LearnRecordFragment fragment) {
    new com.syrorio.raz.ui.fragment.LearnRecordFragment_MembersInjector(com.syrorio.raz.presenter.LearnRecordPresenter2Factory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.ListenLookPracticeFragment fragment) {
    new com.syrorio.raz.ui.fragment.ListenLookPracticeFragmentMembersInjector(com.syrorio.raz.presenter.BookWordPresenterFactory.create(com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao())), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao())).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.MainHomeFragment fragment) {
    new com.syrorio.raz.ui.fragment.MainHomeFragmentMembersInjector(com.syrorio.raz.presenter.HomeFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.EventRepositoryFactory.create(() -> appComponent.getRetrofit()), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.data.NotificationApiFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getUserManager()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.MyBooksCollectionFragment fragment) {
    new com.syrorio.raz.ui.fragment.MyBooksCollectionFragmentMembersInjector(activityProvider, com.syrorio.raz.presenter.BookListPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.MyBooksLearnedFragment fragment) {
    new com.syrorio.raz.ui.fragment.MyBooksLearnedFragmentMembersInjector(activityProvider, com.syrorio.raz.presenter.ReadBookFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), () -> appComponent.getCacheManager(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.MyBooksLearningFragment fragment) {
    new com.syrorio.raz.ui.fragment.MyBooksLearningFragmentMembersInjector(activityProvider, com.syrorio.raz.presenter.ReadBookFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), () -> appComponent.getCacheManager(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.NotificationFragment fragment) {
    new com.syrorio.raz.ui.fragment.NotificationFragmentMembersInjector(activityProvider, com.syrorio.raz.presenter.NotificationPresenterFactory.create(com.syrorio.raz.data.NotificationApiFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.RankFragment fragment) {
    new com.syrorio.raz.ui.fragment.RankFragmentInjector(activityProvider, () -> appComponent.getPreferenceHelper(), com.syrorio.raz.presenter.RankListPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.StudyCenterFragment fragment) {
    new com.syrorio.raz.ui.fragment.StudyCenterFragmentInjector(com.syrorio.raz.presenter.C2BDialogPresenterFactory.create(com.syrorio.raz.data.UserServiceFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.NotificationApiFactory.create(() -> appComponent.getRetrofit()), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao())), () -> appComponent.getUserManager(), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.TaskAllFragment fragment) {
    new com.syrorio.raz.ui.fragment.TaskAllFragmentInjector(activityProvider, com.syrorio.raz.presenter.PageListPresenter_Factory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), () -> appComponent.getCacheManager(), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao()), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.TaskEvaluationFragment fragment) {
    new com.syrorio.raz.ui.fragment.TaskEvaluationFragmentMembersInjector(activityProvider, com.syrorio.raz.presenter.EvaluationPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.TaskHomeFragment fragment) {
    new com.syrorio.raz.ui.fragment.TaskHomeFragmentMembersInjector(com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.presenter.MessageStatusPresenterFactory.create(com.syrorio.raz.data.BookRepositoryFactory.create(() -> appComponent.getRetrofit())), () -> appComponent.getPreferenceHelper(), () -> appComponent.getUserManager()).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.WakeEarsPunchFragment fragment) {
    new com.syrorio.raz.ui.fragment.WakeEarsPunchFragmentMembersInjector(com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.WakeEarsRankFragment fragment) {
    new com.syrorio.raz.ui.fragment.WakeEarsRankFragmentMembersInjector(com.syrorio.raz.presenter.ReportPresenterFactory.create(com.syrorio.raz.data.EventRepositoryFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.util.EventTrackerFactory.create(com.syrorio.raz.data.RetrofitServiceFactory.create(() -> appComponent.getRetrofit()))).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.WordListFragment fragment) {
    new com.syrorio.raz.ui.fragment.WordListFragmentInjector(activityProvider, com.syrorio.raz.presenter.WordListPresenterFactory.create(com.syrorio.raz.data.WordServiceFactory.create(() -> appComponent.getRetrofit())), com.syrorio.raz.data.LocalStoreFactory.create(() -> appComponent.getStudentEntityDao(), () -> appComponent.getPreferenceHelper(), () -> appComponent.getListenLookPracticeEntityDao(), () -> appComponent.getDownloadEntityDao(), () -> appComponent.getWordTransEntityDao(), () -> appComponent.getPartsDao(), () -> appComponent.getDaoSession(), () -> appComponent.getBookPageWordScoreEntityDao())).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.fragment.WordSummaryFragment fragment) {
    new com.syrorio.raz.ui.fragment.WordSummaryFragmentMembersInjector(activityProvider).injectMembers(fragment);
  }

  public void inject(com.syrorio.raz.ui.activity.AboutActivity activity) {
  }

  public void inject(com.syrorio.raz.ui.activity.MyBooksActivity activity) {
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

  public void inject(com.syrorio.raz.ui.fragment.ChReadFragment fragment) {
  }

  public void inject(com.syrorio.raz.ui.fragment.ListenerTopicPracticeFragment fragment) {
  }

  public void inject(com.syrorio.raz.ui.fragment.QuizCNFragment fragment) {
  }

  public void inject(com.syrorio.raz.ui.fragment.WordCardFragment fragment) {
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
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
      if (activityModule == null && fragmentModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AppInjector(this);
    }
  }
}
