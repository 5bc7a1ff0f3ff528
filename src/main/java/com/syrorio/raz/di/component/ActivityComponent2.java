/*
 * Builds the object graph for the app's activities and their presenters. Shared objects such as
 * the preference helper, user manager, cache manager, DAOs, ApiService and OSS client come from
 * the appModule component; everything else is built here. Each public inject method forwards to a
 * private injectX2 helper, which writes fields through the matching members-injector classes. The
 * private getX and injectX pairs build presenters, repositories, API wrappers, LocalStore,
 * EventTracker and OssUploader anew on every call, so only the Activity provider caches anything.
 * Every value read from appModule passes through Preconditions.checkNotNull, so a null aborts the
 * injection part way through with a NullPointerException.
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
import com.syrorio.raz.data.MedalApi;
import com.syrorio.raz.data.NoteApi;
import com.syrorio.raz.data.OrderApi;
import com.syrorio.raz.data.TestService;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.data.WordService;
import com.syrorio.raz.di.module.ActivityModule;
import com.syrorio.raz.di.module.ActivityModule_ProvideActivityFactory;
import com.syrorio.raz.mvp.presenter.AccountManagerPresenter;
import com.syrorio.raz.mvp.presenter.AccountManagerPresenterFactory;
import com.syrorio.raz.mvp.presenter.AccountManagerPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ActiveCardsPresenter;
import com.syrorio.raz.mvp.presenter.ActiveCardsPresenterFactory;
import com.syrorio.raz.mvp.presenter.ActiveCardsPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ActivePresenter;
import com.syrorio.raz.mvp.presenter.ActivePresenterFactory;
import com.syrorio.raz.mvp.presenter.ActivePresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.AudioCNPresenter;
import com.syrorio.raz.mvp.presenter.AudioCNPresenterFactory;
import com.syrorio.raz.mvp.presenter.AudioCNPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.AudioPlayerPresenter;
import com.syrorio.raz.mvp.presenter.AudioPlayerPresenterFactory;
import com.syrorio.raz.mvp.presenter.AudioPlayerPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.BaseImgSharePresenter;
import com.syrorio.raz.mvp.presenter.BaseImgSharePresenterFactory;
import com.syrorio.raz.mvp.presenter.BaseImgSharePresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.BindMobilePresenter;
import com.syrorio.raz.mvp.presenter.BindMobilePresenterFactory;
import com.syrorio.raz.mvp.presenter.BindMobilePresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.BookDetailChinesePresenter;
import com.syrorio.raz.mvp.presenter.BookDetailChinesePresenterFactory;
import com.syrorio.raz.mvp.presenter.BookDetailChinesePresenterMembersInjector;
import com.syrorio.raz.presenter.BookDetailPresenter;
import com.syrorio.raz.presenter.BookDetailPresenterFactory;
import com.syrorio.raz.mvp.presenter.BookDetailPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.BookRoomChinesePresenter;
import com.syrorio.raz.mvp.presenter.BookRoomChinesePresenterFactory;
import com.syrorio.raz.mvp.presenter.BookRoomChinesePresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.BookRoomEnglishPresenter;
import com.syrorio.raz.mvp.presenter.BookRoomEnglishPresenterFactory;
import com.syrorio.raz.mvp.presenter.BookRoomEnglishPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ChEndPresenter;
import com.syrorio.raz.mvp.presenter.ChEndPresenterFactory;
import com.syrorio.raz.mvp.presenter.ChEndPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ChNoteBooksPresenter;
import com.syrorio.raz.mvp.presenter.ChNoteBooksPresenterFactory;
import com.syrorio.raz.mvp.presenter.ChNoteBooksPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ChNotesPresenter;
import com.syrorio.raz.mvp.presenter.ChNotesPresenterFactory;
import com.syrorio.raz.mvp.presenter.ChNotesPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ChReadPresenter;
import com.syrorio.raz.mvp.presenter.ChReadPresenterFactory;
import com.syrorio.raz.mvp.presenter.ChReadPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.CompletePresenter;
import com.syrorio.raz.mvp.presenter.CompletePresenterFactory;
import com.syrorio.raz.mvp.presenter.CompletePresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.CreateNotePresenter;
import com.syrorio.raz.mvp.presenter.CreateNotePresenterFactory;
import com.syrorio.raz.mvp.presenter.CreateNotePresenterMembersInjector;
import com.syrorio.raz.presenter.DictionaryPresenterFactory;
import com.syrorio.raz.mvp.presenter.DownLoadPresenter;
import com.syrorio.raz.mvp.presenter.EWPractiseResultPresenter;
import com.syrorio.raz.mvp.presenter.EWPractiseResultPresenterFactory;
import com.syrorio.raz.mvp.presenter.EWPractiseResultPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.EventBooksPresenter;
import com.syrorio.raz.mvp.presenter.EventBooksPresenterFactory;
import com.syrorio.raz.mvp.presenter.EventBooksPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.EventWeekPresenter;
import com.syrorio.raz.mvp.presenter.EventWeekPresenterFactory;
import com.syrorio.raz.mvp.presenter.EventWeekPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.EventsPresenter;
import com.syrorio.raz.mvp.presenter.EventsPresenterFactory;
import com.syrorio.raz.mvp.presenter.EventsPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.FavoriteWordsPresenter;
import com.syrorio.raz.mvp.presenter.FavoriteWordsPresenterFactory;
import com.syrorio.raz.mvp.presenter.FavoriteWordsPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ForgetPwdResetPresenter;
import com.syrorio.raz.mvp.presenter.ForgetPwdResetPresenterFactory;
import com.syrorio.raz.mvp.presenter.ForgetPwdResetPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ForgetPwdValidatePresenter;
import com.syrorio.raz.mvp.presenter.ForgetPwdValidatePresenterFactory;
import com.syrorio.raz.mvp.presenter.ForgetPwdValidatePresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.FrequencyBooksPresenter;
import com.syrorio.raz.mvp.presenter.FrequencyBooksPresenterFactory;
import com.syrorio.raz.mvp.presenter.FrequencyBooksPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.GradingTestPresenter;
import com.syrorio.raz.mvp.presenter.GradingTestPresenterFactory;
import com.syrorio.raz.mvp.presenter.GradingTestPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.JoinClassPresenter;
import com.syrorio.raz.mvp.presenter.JoinClassPresenterFactory;
import com.syrorio.raz.mvp.presenter.JoinClassPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ListenLookPractisePresenter;
import com.syrorio.raz.mvp.presenter.ListenLookPractisePresenterFactory;
import com.syrorio.raz.mvp.presenter.ListenLookPractisePresenterMembersInjector;
import com.syrorio.raz.presenter.LoginPresenter;
import com.syrorio.raz.mvp.presenter.LoginPresenterFactory;
import com.syrorio.raz.mvp.presenter.LoginPresenterMembersInjector;
import com.syrorio.raz.presenter.MainPresenter;
import com.syrorio.raz.presenter.MainPresenterFactory;
import com.syrorio.raz.mvp.presenter.MainPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.MedalInfoPresenter;
import com.syrorio.raz.mvp.presenter.MedalInfoPresenterFactory;
import com.syrorio.raz.mvp.presenter.MedalInfoPresenterMembersInjector;
import com.syrorio.raz.presenter.MedalsPresenter;
import com.syrorio.raz.mvp.presenter.MedalsPresenterFactory;
import com.syrorio.raz.mvp.presenter.MedalsPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.NewBooksPresenter;
import com.syrorio.raz.mvp.presenter.NewBooksPresenterFactory;
import com.syrorio.raz.mvp.presenter.NewBooksPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.OpinionPresenter;
import com.syrorio.raz.mvp.presenter.OpinionPresenterFactory;
import com.syrorio.raz.mvp.presenter.OpinionPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.PhonicsBooksPresenter;
import com.syrorio.raz.mvp.presenter.PhonicsBooksPresenterFactory;
import com.syrorio.raz.mvp.presenter.PhonicsBooksPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.QuizCNPresenter;
import com.syrorio.raz.mvp.presenter.QuizCNPresenterFactory;
import com.syrorio.raz.mvp.presenter.QuizCNPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.QuizPresenter;
import com.syrorio.raz.mvp.presenter.QuizPresenterFactory;
import com.syrorio.raz.mvp.presenter.QuizPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.RankListPresenter;
import com.syrorio.raz.mvp.presenter.RankListPresenterFactory;
import com.syrorio.raz.mvp.presenter.RankListPresenterMembersInjector;
import com.syrorio.raz.presenter.RankPresenter;
import com.syrorio.raz.presenter.RankPresenterFactory;
import com.syrorio.raz.mvp.presenter.RankPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ReadRecordPresenter;
import com.syrorio.raz.mvp.presenter.ReadRecordPresenterFactory;
import com.syrorio.raz.mvp.presenter.ReadRecordPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.RefreshTestPresenter;
import com.syrorio.raz.presenter.RegisterPresenter;
import com.syrorio.raz.mvp.presenter.RegisterPresenterFactory;
import com.syrorio.raz.mvp.presenter.RegisterPresenterMembersInjector;
import com.syrorio.raz.presenter.ResetPasswordPresenter;
import com.syrorio.raz.mvp.presenter.ResetPasswordPresenterFactory;
import com.syrorio.raz.mvp.presenter.ResetPasswordPresenterMembersInjector;
import com.syrorio.raz.presenter.SearchPresenter;
import com.syrorio.raz.mvp.presenter.SearchPresenterFactory;
import com.syrorio.raz.mvp.presenter.SearchPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.SelectSchoolPresenter;
import com.syrorio.raz.mvp.presenter.SelectSchoolPresenterFactory;
import com.syrorio.raz.mvp.presenter.SelectSchoolPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.SetPresenter;
import com.syrorio.raz.mvp.presenter.SetPresenterFactory;
import com.syrorio.raz.mvp.presenter.SetPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.SnowBeanDetailListPresenter;
import com.syrorio.raz.mvp.presenter.SnowBeanDetailListPresenterFactory;
import com.syrorio.raz.mvp.presenter.SnowBeanDetailListPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.SnowBeanPresenter;
import com.syrorio.raz.presenter.SnowBeanPresenterFactory;
import com.syrorio.raz.mvp.presenter.SnowBeanPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.StudentInfoPresenter;
import com.syrorio.raz.mvp.presenter.StudentInfoPresenterFactory;
import com.syrorio.raz.mvp.presenter.StudentInfoPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.StudyInfoPresenter;
import com.syrorio.raz.mvp.presenter.StudyInfoPresenterFactory;
import com.syrorio.raz.mvp.presenter.StudyInfoPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.SubjectPresenter;
import com.syrorio.raz.mvp.presenter.SubjectPresenterFactory;
import com.syrorio.raz.mvp.presenter.SubjectPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.SubjectSearchPresenter;
import com.syrorio.raz.mvp.presenter.SubjectSearchPresenterFactory;
import com.syrorio.raz.mvp.presenter.SubjectSearchPresenterMembersInjector;
import com.syrorio.raz.presenter.TestHistoryPresenter;
import com.syrorio.raz.mvp.presenter.TestHistoryPresenterFactory;
import com.syrorio.raz.mvp.presenter.TestHistoryPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.TranslateDialogPresenter;
import com.syrorio.raz.mvp.presenter.TranslateDialogPresenterFactory;
import com.syrorio.raz.mvp.presenter.TranslateDialogPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.ValidateTeacherPresenter;
import com.syrorio.raz.mvp.presenter.ValidateTeacherPresenterFactory;
import com.syrorio.raz.mvp.presenter.ValidateTeacherPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.VideoCatDetailPresenter;
import com.syrorio.raz.mvp.presenter.VideoCatDetailPresenterFactory;
import com.syrorio.raz.mvp.presenter.VideoCatDetailPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.VideoPlayerPresenter;
import com.syrorio.raz.mvp.presenter.VideoPlayerPresenterFactory;
import com.syrorio.raz.mvp.presenter.VideoPlayerPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.VipHistoryPresenter;
import com.syrorio.raz.mvp.presenter.VipHistoryPresenterFactory;
import com.syrorio.raz.mvp.presenter.VipHistoryPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.VipPayOnlinePresenter;
import com.syrorio.raz.mvp.presenter.VipPayOnlinePresenterFactory;
import com.syrorio.raz.mvp.presenter.VipPayOnlinePresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.VipPayResultPresenter;
import com.syrorio.raz.mvp.presenter.VipRequestPresenter;
import com.syrorio.raz.mvp.presenter.VipRequestPresenterFactory;
import com.syrorio.raz.mvp.presenter.VipRequestPresenterMembersInjector;
import com.syrorio.raz.presenter.WakeEarsPresenter;
import com.syrorio.raz.mvp.presenter.WakeEarsPresenterFactory;
import com.syrorio.raz.mvp.presenter.WakeEarsPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.WebPresenter;
import com.syrorio.raz.mvp.presenter.WordDetailPresenter;
import com.syrorio.raz.mvp.presenter.WordDetailPresenterFactory;
import com.syrorio.raz.mvp.presenter.WordDetailPresenterMembersInjector;
import com.syrorio.raz.presenter.WordPractisePresenter;
import com.syrorio.raz.mvp.presenter.WordPractisePresenterFactory;
import com.syrorio.raz.mvp.presenter.WordPractisePresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.WordPractiseResultPresenter;
import com.syrorio.raz.mvp.presenter.WordPractiseResultPresenterFactory;
import com.syrorio.raz.mvp.presenter.WordPractiseResultPresenterMembersInjector;
import com.syrorio.raz.mvp.presenter.WordSummaryPresenter;
import com.syrorio.raz.mvp.presenter.WordSummaryPresenterFactory;
import com.syrorio.raz.mvp.presenter.WordSummaryPresenterMembersInjector;
import com.syrorio.raz.ui.activity.AboutActivity;
import com.syrorio.raz.ui.activity.AccountManagerActivity;
import com.syrorio.raz.ui.activity.ActiveActivity;
import com.syrorio.raz.ui.activity.ActiveCardsActivity;
import com.syrorio.raz.ui.activity.AudioCNActivity;
import com.syrorio.raz.ui.activity.AudioPlayerActivity;
import com.syrorio.raz.ui.activity.BaseImgShareActivity;
import com.syrorio.raz.ui.activity.BindMobileActivity;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.activity.BookRoomChineseActivity;
import com.syrorio.raz.ui.activity.BookRoomEnglishActivity;
import com.syrorio.raz.ui.activity.BookWordsActivity;
import com.syrorio.raz.ui.activity.CWDictionaryActivity;
import com.syrorio.raz.ui.activity.ChEndActivity;
import com.syrorio.raz.ui.activity.ChNoteBooksActivity;
import com.syrorio.raz.ui.activity.ChNotesActivity;
import com.syrorio.raz.ui.activity.ChReadActivity;
import com.syrorio.raz.ui.activity.ChTextActivity;
import com.syrorio.raz.ui.activity.ChangeBindMobileActivity;
import com.syrorio.raz.ui.activity.CompleteActivity;
import com.syrorio.raz.ui.activity.CreateNoteActivity;
import com.syrorio.raz.ui.activity.DictionaryActivity;
import com.syrorio.raz.ui.activity.DownLoadActivity;
import com.syrorio.raz.ui.activity.EWDictionaryActivity;
import com.syrorio.raz.ui.activity.EWPractiseResultActivity;
import com.syrorio.raz.ui.activity.EmptyClassActivity;
import com.syrorio.raz.ui.activity.EventBooksActivity;
import com.syrorio.raz.ui.activity.EventDialogActivity;
import com.syrorio.raz.ui.activity.EventWebActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.EventsActivity;
import com.syrorio.raz.ui.activity.FavoriteWordsActivity;
import com.syrorio.raz.ui.activity.ForgetPwdResetActivity;
import com.syrorio.raz.ui.activity.ForgetPwdValidateActivity;
import com.syrorio.raz.ui.activity.FrequencyBooksActivity;
import com.syrorio.raz.ui.activity.GradingTestActivity;
import com.syrorio.raz.ui.activity.JoinClassActivity;
import com.syrorio.raz.ui.activity.LearnRecordActivity;
import com.syrorio.raz.ui.activity.LoginActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.MedalInfoActivity;
import com.syrorio.raz.ui.activity.MedalsActivity;
import com.syrorio.raz.ui.activity.MyBooksActivity;
import com.syrorio.raz.ui.activity.NewBooksActivity;
import com.syrorio.raz.ui.activity.NoteDetailActivity;
import com.syrorio.raz.ui.activity.NotificationActivity;
import com.syrorio.raz.ui.activity.OpinionActivity;
import com.syrorio.raz.ui.activity.PhonicsBooksActivity;
import com.syrorio.raz.ui.activity.QuizActivity;
import com.syrorio.raz.ui.activity.QuizCNActivity;
import com.syrorio.raz.ui.activity.QuizCNResultActivity;
import com.syrorio.raz.ui.activity.RankActivity;
import com.syrorio.raz.ui.activity.RankListActivity;
import com.syrorio.raz.ui.activity.RankMainActivity;
import com.syrorio.raz.ui.activity.RecommendBookActivity;
import com.syrorio.raz.ui.activity.RefreshTestActivity;
import com.syrorio.raz.ui.activity.RegisterActivity;
import com.syrorio.raz.ui.activity.ResetPasswordActivity;
import com.syrorio.raz.ui.activity.SearchActivity;
import com.syrorio.raz.ui.activity.SelectSchoolActivity;
import com.syrorio.raz.ui.activity.SetActivity;
import com.syrorio.raz.ui.activity.ShareDialogActivity;
import com.syrorio.raz.ui.activity.SnowBeanActivity;
import com.syrorio.raz.ui.activity.SnowBeanDetailListActivity;
import com.syrorio.raz.ui.activity.SplashActivity;
import com.syrorio.raz.ui.activity.StudentInfoActivity;
import com.syrorio.raz.ui.activity.StudyInfoActivity;
import com.syrorio.raz.ui.activity.SubjectActivity;
import com.syrorio.raz.ui.activity.SubjectSearchActivity;
import com.syrorio.raz.ui.activity.TestHistoryActivity;
import com.syrorio.raz.ui.activity.TestStartActivity;
import com.syrorio.raz.ui.activity.TranslateDialogActivity;
import com.syrorio.raz.ui.activity.ValidateTeacherActivity;
import com.syrorio.raz.ui.activity.VideoCatDetailActivity;
import com.syrorio.raz.ui.activity.VideoPlayerActivity;
import com.syrorio.raz.ui.activity.VipHistoryActivity;
import com.syrorio.raz.ui.activity.VipPayOnlineActivity;
import com.syrorio.raz.ui.activity.VipPayResultActivity;
import com.syrorio.raz.ui.activity.VipRequestActivity;
import com.syrorio.raz.ui.activity.WakeEarsMainActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.activity.WordBookActivity;
import com.syrorio.raz.ui.activity.WordBookSettingActivity;
import com.syrorio.raz.ui.activity.WordCardActivity;
import com.syrorio.raz.ui.activity.WordDetailActivity;
import com.syrorio.raz.ui.activity.WordPractiseActivity;
import com.syrorio.raz.ui.activity.WordPractiseResultActivity;
import com.syrorio.raz.ui.activity.WordSummaryActivity;
import com.syrorio.raz.ui.activity.DownLoadActivityMembersInjector;
import com.syrorio.raz.ui.activity.RankActivityMembersInjector;
import com.syrorio.raz.ui.activity.WakeEarsMainActivityMembersInjector;
import com.syrorio.raz.ui.activity.RankListActivityMembersInjector;
import com.syrorio.raz.ui.activity.WebActivityMembersInjector;
import com.syrorio.raz.ui.activity.EWDictionaryActivityMembersInjector;
import com.syrorio.raz.ui.activity.RefreshTestActivityMembersInjector;
import com.syrorio.raz.ui.activity.WordBookSettingActivityMembersInjector;
import com.syrorio.raz.ui.activity.AccountManagerActivityMembersInjector;
import com.syrorio.raz.ui.activity.EWPractiseResultInjector;
import com.syrorio.raz.ui.activity.RegisterInjector;
import com.syrorio.raz.ui.activity.ActiveInjector;
import com.syrorio.raz.ui.activity.EventBooksInjector;
import com.syrorio.raz.ui.activity.ResetPasswordInjector;
import com.syrorio.raz.ui.activity.WordDetailInjector;
import com.syrorio.raz.ui.activity.ActiveCardsInjector;
import com.syrorio.raz.ui.activity.EventWebInjector;
import com.syrorio.raz.ui.activity.SearchInjector;
import com.syrorio.raz.ui.activity.WordPractiseInjector;
import com.syrorio.raz.ui.activity.AudioCNInjector;
import com.syrorio.raz.ui.activity.SelectSchoolInjector;
import com.syrorio.raz.ui.activity.WordPractiseResultInjector;
import com.syrorio.raz.ui.activity.AudioPlayerInjector;
import com.syrorio.raz.ui.activity.EventWeekInjector;
import com.syrorio.raz.ui.activity.SetInjector;
import com.syrorio.raz.ui.activity.WordSummaryInjector;
import com.syrorio.raz.ui.activity.BaseImgShareInjector;
import com.syrorio.raz.ui.activity.EventsInjector;
import com.syrorio.raz.ui.activity.BindMobileInjector;
import com.syrorio.raz.ui.activity.FavoriteWordsInjector;
import com.syrorio.raz.ui.activity.ShareDialogInjector;
import com.syrorio.raz.ui.activity.BookDetailInjector;
import com.syrorio.raz.ui.activity.ForgetPwdResetActivityMembersInjector;
import com.syrorio.raz.ui.activity.SnowBeanActivityMembersInjector;
import com.syrorio.raz.ui.activity.BookDetailChineseActivityMembersInjector;
import com.syrorio.raz.ui.activity.ForgetPwdValidateActivityMembersInjector;
import com.syrorio.raz.ui.activity.SnowBeanDetailListActivityMembersInjector;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivityInjector;
import com.syrorio.raz.ui.activity.BookRoomChineseActivityMembersInjector;
import com.syrorio.raz.ui.activity.FrequencyBooksActivityMembersInjector;
import com.syrorio.raz.ui.activity.SplashActivityMembersInjector;
import com.syrorio.raz.ui.activity.BookRoomEnglishActivityMembersInjector;
import com.syrorio.raz.ui.activity.StudentInfoActivityMembersInjector;
import com.syrorio.raz.ui.activity.GradingTestActivityMembersInjector;
import com.syrorio.raz.ui.activity.StudyInfoActivityMembersInjector;
import com.syrorio.raz.ui.activity.CWDictionaryActivityMembersInjector;
import com.syrorio.raz.ui.activity.JoinClassActivityMembersInjector;
import com.syrorio.raz.ui.activity.SubjectActivityMembersInjector;
import com.syrorio.raz.ui.activity.ChEndActivityMembersInjector;
import com.syrorio.raz.ui.activity.LoginActivityMembersInjector;
import com.syrorio.raz.ui.activity.SubjectSearchActivityMembersInjector;
import com.syrorio.raz.ui.activity.ChNoteBooksActivityMembersInjector;
import com.syrorio.raz.ui.activity.MainActivityMembersInjector;
import com.syrorio.raz.ui.activity.TestHistoryActivityMembersInjector;
import com.syrorio.raz.ui.activity.ChNotesActivityMembersInjector;
import com.syrorio.raz.ui.activity.MedalInfoActivityMembersInjector;
import com.syrorio.raz.ui.activity.TranslateDialogActivityMembersInjector;
import com.syrorio.raz.ui.activity.ChReadActivityMembersInjector;
import com.syrorio.raz.ui.activity.MedalsActivityMembersInjector;
import com.syrorio.raz.ui.activity.ChTextActivityMembersInjector;
import com.syrorio.raz.ui.activity.NewBooksActivityMembersInjector;
import com.syrorio.raz.ui.activity.ChangeBindMobileActivityMembersInjector;
import com.syrorio.raz.ui.activity.OpinionActivityMembersInjector;
import com.syrorio.raz.ui.activity.VideoPlayerActivityMembersInjector;
import com.syrorio.raz.ui.activity.CompleteActivityMembersInjector;
import com.syrorio.raz.ui.activity.PhonicsBooksActivityMembersInjector;
import com.syrorio.raz.ui.activity.VipHistoryActivityMembersInjector;
import com.syrorio.raz.ui.activity.QuizActivityMembersInjector;
import com.syrorio.raz.ui.activity.VipPayOnlineActivityMembersInjector;
import com.syrorio.raz.ui.activity.VipPayResultActivityMembersInjector;
import com.syrorio.raz.ui.activity.DictionaryActivityMembersInjector;
import com.syrorio.raz.ui.activity.QuizCNActivityMembersInjector;
import com.syrorio.raz.ui.activity.VipRequestActivityMembersInjector;
import com.syrorio.raz.ui.activity.ValidateTeacherActivityMembersInjector;
import com.syrorio.raz.ui.activity.CreateNoteActivityMembersInjector;
import com.syrorio.raz.ui.activity.VideoCatDetailActivityMembersInjector;
import com.syrorio.raz.util.DataSourceMembersInjector;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.EventTrackerFactory;
import com.syrorio.raz.util.upload.OssUploader;
import com.syrorio.raz.util.upload.OssUploaderFactory;
import com.syrorio.raz.util.upload.OssUploaderMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only two pieces of state, both written once by initialize. Everything else is computed on
 * demand. Two activities injected by the same component therefore share no presenter, service or
 * store object, while getActivity keeps returning one cached Activity.
 */
public final class ActivityComponent2 implements ActivityComponent {
    /**
     * Supplies every app-wide object used below. The builder has already rejected a null
     * component, but each getter result is still checked where it is used, because the getters
     * themselves may return null.
     */
    private AppComponent appModule;
    /**
     * Read only by getActivity; none of the inject helpers use the Activity. It stays null until
     * initialize runs, which happens inside the constructor.
     */
    private Provider<Activity> activityProvider;

    /**
     * Private, so the only way to obtain an instance is builder().build(). That route has already
     * confirmed that both builder fields are non-null before this runs.
     */
    private ActivityComponent2(ActivityComponentBuilder builder) {
        // Must finish before any other method is used, since every helper dereferences appModule
        // and getActivity dereferences activityProvider.
        this.initialize(builder);
    }

    /**
     * Gives a SplashActivity a preference helper from appModule and a newly built UserService. The
     * activity returned by the helper is discarded, because this method returns void.
     */
    @Override
    public void injectSplashActivity(SplashActivity activity) {
        this.injectSplashActivity2(activity);
    }

    /**
     * Gives a ResetPasswordActivity its presenter. The presenter is built with one UserService and
     * then receives a second one by field injection.
     */
    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity activity) {
        this.injectResetPasswordActivity2(activity);
    }

    /**
     * Gives a TranslateDialogActivity a presenter backed by a new WordService, plus its own new
     * LocalStore.
     */
    @Override
    public void injectTranslateDialogActivity(TranslateDialogActivity activity) {
        this.injectTranslateDialogActivity2(activity);
    }

    /**
     * Gives a LoginActivity the user manager, preference helper, a new LoginPresenter and a new
     * EventTracker.
     */
    @Override
    public void injectLoginActivity(LoginActivity activity) {
        this.injectLoginActivity2(activity);
    }

    /**
     * Gives a MainActivity the user manager, preference helper, a new MainPresenter and a new
     * EventTracker.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
        this.injectMainActivity2(activity);
    }

    /**
     * Gives a SetActivity the preference helper, a new SetPresenter, a new LocalStore and the app
     * config from appModule.
     */
    @Override
    public void injectSetActivity(SetActivity activity) {
        this.injectSetActivity2(activity);
    }

    /**
     * Gives a BookDetailActivity six members: its presenter, preference helper, LocalStore, cache
     * manager, user manager and EventTracker.
     */
    @Override
    public void injectBookDetailActivity(BookDetailActivity activity) {
        this.injectBookDetailActivity2(activity);
    }

    /**
     * Gives a ListenLookPractiseActivity two separate presenters, the preference helper, an
     * OssUploader, an EventTracker and a LocalStore.
     */
    @Override
    public void injectListenLookPractiseActivity(ListenLookPractiseActivity activity) {
        this.injectListenLookPractiseActivity2(activity);
    }

    /**
     * Gives a QuizActivity its quiz presenter, the preference helper, an EventTracker and a
     * ReadRecordPresenter.
     */
    @Override
    public void injectQuizActivity(QuizActivity activity) {
        this.injectQuizActivity2(activity);
    }

    /**
     * Gives a SearchActivity its presenter, the preference helper, an EventTracker, a LocalStore
     * and the cache manager.
     */
    @Override
    public void injectSearchActivity(SearchActivity activity) {
        this.injectSearchActivity2(activity);
    }

    /**
     * Gives a DownLoadActivity a LocalStore and a plain DownLoadPresenter.
     */
    @Override
    public void injectDownLoadActivity(DownLoadActivity activity) {
        this.injectDownLoadActivity2(activity);
    }

    /**
     * Gives a StudentInfoActivity its presenter and an OssUploader.
     */
    @Override
    public void injectStudentInfoActivity(StudentInfoActivity activity) {
        this.injectStudentInfoActivity2(activity);
    }

    /**
     * Gives an OpinionActivity its presenter and an OssUploader.
     */
    @Override
    public void injectOpinionActivity(OpinionActivity activity) {
        this.injectOpinionActivity2(activity);
    }

    /**
     * Gives a BindMobileActivity its presenter and the user manager.
     */
    @Override
    public void injectBindMobileActivity(BindMobileActivity activity) {
        this.injectBindMobileActivity2(activity);
    }

    /**
     * Gives a ForgetPwdValidateActivity its presenter, which carries a new UserService.
     */
    @Override
    public void injectForgetPwdValidateActivity(ForgetPwdValidateActivity activity) {
        this.injectForgetPwdValidateActivity2(activity);
    }

    /**
     * Gives a ForgetPwdResetActivity its presenter. As with ResetPasswordActivity, that presenter
     * ends up touching two UserService objects.
     */
    @Override
    public void injectForgetPwdResetActivity(ForgetPwdResetActivity activity) {
        this.injectForgetPwdResetActivity2(activity);
    }

    /**
     * Gives a ChangeBindMobileActivity only the user manager; no presenter is supplied here.
     */
    @Override
    public void injectChangeBindMobileActivity(ChangeBindMobileActivity activity) {
        this.injectChangeBindMobileActivity2(activity);
    }

    /**
     * Gives a WebActivity a plain WebPresenter, the preference helper and an EventTracker.
     */
    @Override
    public void injectWebActivity(WebActivity activity) {
        this.injectWebActivity2(activity);
    }

    /**
     * Gives an EventWeekActivity a presenter backed by a new EventRepository.
     */
    @Override
    public void injectEventWeekActivity(EventWeekActivity activity) {
        this.injectEventWeekActivity2(activity);
    }

    /**
     * Gives an EventBooksActivity a presenter that carries an EventRepository, the preference
     * helper and the user manager.
     */
    @Override
    public void injectEventBooksActivity(EventBooksActivity activity) {
        this.injectEventBooksActivity2(activity);
    }

    /**
     * Gives an EventsActivity its presenter, the user manager, an EventTracker and the preference
     * helper.
     */
    @Override
    public void injectEventsActivity(EventsActivity activity) {
        this.injectEventsActivity2(activity);
    }

    /**
     * Gives a RankActivity a presenter backed by a new UserService.
     */
    @Override
    public void injectRankActivity(RankActivity activity) {
        this.injectRankActivity2(activity);
    }

    /**
     * Gives a SubjectActivity a presenter backed by a new BookRepository.
     */
    @Override
    public void injectSubjectActivity(SubjectActivity activity) {
        this.injectSubjectActivity2(activity);
    }

    /**
     * Gives a SubjectSearchActivity the user manager and a presenter backed by a BookRepository.
     */
    @Override
    public void injectSubjectSearchActivity(SubjectSearchActivity activity) {
        this.injectSubjectSearchActivity2(activity);
    }

    /**
     * Gives a RegisterActivity its presenter and the preference helper.
     */
    @Override
    public void injectRegisterActivity(RegisterActivity activity) {
        this.injectRegisterActivity2(activity);
    }

    /**
     * Gives a CompleteActivity the user manager, the preference helper and its presenter.
     */
    @Override
    public void injectCompleteActivity(CompleteActivity activity) {
        this.injectCompleteActivity2(activity);
    }

    /**
     * Gives a SelectSchoolActivity a presenter backed by a UserService.
     */
    @Override
    public void injectSelectSchoolActivity(SelectSchoolActivity activity) {
        this.injectSelectSchoolActivity2(activity);
    }

    /**
     * Gives a ValidateTeacherActivity a presenter backed by a UserService.
     */
    @Override
    public void injectValidateTeacherActivity(ValidateTeacherActivity activity) {
        this.injectValidateTeacherActivity2(activity);
    }

    /**
     * Gives a JoinClassActivity a presenter backed by a UserService.
     */
    @Override
    public void injectJoinClassActivity(JoinClassActivity activity) {
        this.injectJoinClassActivity2(activity);
    }

    /**
     * Gives an ActiveActivity its presenter and an EventTracker.
     */
    @Override
    public void injectActiveActivity(ActiveActivity activity) {
        this.injectActiveActivity2(activity);
    }

    /**
     * Gives a ShareDialogActivity only an EventTracker.
     */
    @Override
    public void injectShareDialogActivity(ShareDialogActivity activity) {
        this.injectShareDialogActivity2(activity);
    }

    /**
     * Gives an EventWebActivity only the user manager.
     */
    @Override
    public void injectEventWebActivity(EventWebActivity activity) {
        this.injectEventWebActivity2(activity);
    }

    /**
     * Gives an ActiveCardsActivity its presenter and the preference helper.
     */
    @Override
    public void injectActiveCardsActivity(ActiveCardsActivity activity) {
        this.injectActiveCardsActivity2(activity);
    }

    /**
     * Gives a VipRequestActivity an order-backed presenter, the user manager and an EventTracker.
     */
    @Override
    public void injectVipRequestActivity(VipRequestActivity activity) {
        this.injectVipRequestActivity2(activity);
    }

    /**
     * Gives a VipPayOnlineActivity a presenter backed by a new OrderApi.
     */
    @Override
    public void injectVipPayOnlineActivity(VipPayOnlineActivity activity) {
        this.injectVipPayOnlineActivity2(activity);
    }

    /**
     * Gives a VipPayResultActivity a plain presenter and an EventTracker.
     */
    @Override
    public void injectVipPayResultActivity(VipPayResultActivity activity) {
        this.injectVipPayResultActivity2(activity);
    }

    /**
     * Gives a VipHistoryActivity a presenter backed by a new OrderApi.
     */
    @Override
    public void injectVipHistoryActivity(VipHistoryActivity activity) {
        this.injectVipHistoryActivity2(activity);
    }

    /**
     * Gives a RefreshTestActivity a plain RefreshTestPresenter and nothing else.
     */
    @Override
    public void injectRefreshTestActivity(RefreshTestActivity activity) {
        this.injectRefreshTestActivity2(activity);
    }

    /**
     * Gives a StudyInfoActivity a presenter that carries both a UserService and a LocalStore.
     */
    @Override
    public void injectStudyInfoActivity(StudyInfoActivity activity) {
        this.injectStudyInfoActivity2(activity);
    }

    /**
     * Gives a GradingTestActivity a presenter backed by a new TestService.
     */
    @Override
    public void injectGradingTestActivity(GradingTestActivity activity) {
        this.injectGradingTestActivity2(activity);
    }

    /**
     * Gives a NewBooksActivity a presenter backed by a new BookRepository.
     */
    @Override
    public void injectNewBooksActivity(NewBooksActivity activity) {
        this.injectNewBooksActivity2(activity);
    }

    /**
     * Gives a FavoriteWordsActivity a LocalStore and a presenter backed by a WordService.
     */
    @Override
    public void injectFavoriteWordsActivity(FavoriteWordsActivity activity) {
        this.injectFavoriteWordsActivity2(activity);
    }

    /**
     * Gives a DictionaryActivity a presenter, a LocalStore and an EventTracker.
     */
    @Override
    public void injectDictionaryActivity(DictionaryActivity activity) {
        this.injectDictionaryActivity2(activity);
    }

    /**
     * Gives a TestHistoryActivity a TestService-backed presenter, an EventTracker and the user
     * manager.
     */
    @Override
    public void injectTestHistoryActivity(TestHistoryActivity activity) {
        this.injectTestHistoryActivity2(activity);
    }

    /**
     * Gives a ChReadActivity a ReadRecordPresenter, a ChReadPresenter, the preference helper and
     * an EventTracker.
     */
    @Override
    public void injectChReadActivity(ChReadActivity activity) {
        this.injectChReadActivity2(activity);
    }

    /**
     * Gives a ChTextActivity the preference helper and a ReadRecordPresenter.
     */
    @Override
    public void injectChTextActivity(ChTextActivity activity) {
        this.injectChTextActivity2(activity);
    }

    /**
     * Gives a BookRoomEnglishActivity a presenter backed by a new BookRepository.
     */
    @Override
    public void injectBookRoomEnglishActivity(BookRoomEnglishActivity activity) {
        this.injectBookRoomEnglishActivity2(activity);
    }

    /**
     * Gives a BookRoomChineseActivity its presenter, the preference helper and an EventTracker.
     */
    @Override
    public void injectBookRoomChineseActivity(BookRoomChineseActivity activity) {
        this.injectBookRoomChineseActivity2(activity);
    }

    /**
     * Gives a PhonicsBooksActivity its presenter and the user manager.
     */
    @Override
    public void injectPhonicsBooksActivity(PhonicsBooksActivity activity) {
        this.injectPhonicsBooksActivity2(activity);
    }

    /**
     * Gives a FrequencyBooksActivity a presenter backed by a new BookRepository.
     */
    @Override
    public void injectFrequencyBooksActivity(FrequencyBooksActivity activity) {
        this.injectFrequencyBooksActivity2(activity);
    }

    /**
     * Gives a BookDetailChineseActivity its presenter, the cache manager, the preference helper, a
     * LocalStore and an EventTracker.
     */
    @Override
    public void injectBookDetailChineseActivity(BookDetailChineseActivity activity) {
        this.injectBookDetailChineseActivity2(activity);
    }

    /**
     * Gives a ChEndActivity a presenter backed by a new BookRepository.
     */
    @Override
    public void injectChEndActivity(ChEndActivity activity) {
        this.injectChEndActivity2(activity);
    }

    /**
     * Gives an AccountManagerActivity a LocalStore, the user manager, the preference helper and
     * its presenter.
     */
    @Override
    public void injectAccountManagerActivity(AccountManagerActivity activity) {
        this.injectAccountManagerActivity2(activity);
    }

    /**
     * Gives a CreateNoteActivity a presenter backed by a new NoteApi.
     */
    @Override
    public void injectCreateNoteActivity(CreateNoteActivity activity) {
        this.injectCreateNoteActivity2(activity);
    }

    /**
     * Gives a ChNoteBooksActivity a presenter backed by a new NoteApi.
     */
    @Override
    public void injectChNoteBooksActivity(ChNoteBooksActivity activity) {
        this.injectChNoteBooksActivity2(activity);
    }

    /**
     * Gives a ChNotesActivity a presenter backed by a new NoteApi.
     */
    @Override
    public void injectChNotesActivity(ChNotesActivity activity) {
        this.injectChNotesActivity2(activity);
    }

    /**
     * Gives a RankListActivity a presenter backed by a new UserService.
     */
    @Override
    public void injectRankListActivity(RankListActivity activity) {
        this.injectRankListActivity2(activity);
    }

    /**
     * Gives a QuizCNActivity the preference helper, its presenter, an EventTracker and a
     * ReadRecordPresenter.
     */
    @Override
    public void injectQuizCNActivity(QuizCNActivity activity) {
        this.injectQuizCNActivity2(activity);
    }

    /**
     * Gives an AudioCNActivity an AudioVideoRepository-backed presenter and an EventTracker.
     */
    @Override
    public void injectAudioCNActivity(AudioCNActivity activity) {
        this.injectAudioCNActivity2(activity);
    }

    /**
     * Gives a VideoPlayerActivity a presenter backed by a new AudioVideoRepository.
     */
    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity activity) {
        this.injectVideoPlayerActivity2(activity);
    }

    /**
     * Gives an AudioPlayerActivity its player presenter and a ReadRecordPresenter.
     */
    @Override
    public void injectAudioPlayerActivity(AudioPlayerActivity activity) {
        this.injectAudioPlayerActivity2(activity);
    }

    /**
     * Gives a VideoCatDetailActivity its presenter and an EventTracker.
     */
    @Override
    public void injectVideoCatDetailActivity(VideoCatDetailActivity activity) {
        this.injectVideoCatDetailActivity2(activity);
    }

    /**
     * Gives a WordBookSettingActivity only the preference helper.
     */
    @Override
    public void injectWordBookSettingActivity(WordBookSettingActivity activity) {
        this.injectWordBookSettingActivity2(activity);
    }

    /**
     * Gives a WordSummaryActivity a presenter backed by a new BookRepository.
     */
    @Override
    public void injectWordSummaryActivity(WordSummaryActivity activity) {
        this.injectWordSummaryActivity2(activity);
    }

    /**
     * Gives a CWDictionaryActivity only an EventTracker.
     */
    @Override
    public void injectCWDictionaryActivity(CWDictionaryActivity activity) {
        this.injectCWDictionaryActivity2(activity);
    }

    /**
     * Gives an EWDictionaryActivity only an EventTracker.
     */
    @Override
    public void injectEWDictionaryActivity(EWDictionaryActivity activity) {
        this.injectEWDictionaryActivity2(activity);
    }

    /**
     * Gives a WordPractiseActivity a presenter backed by a new WordService.
     */
    @Override
    public void injectWordPractiseActivity(WordPractiseActivity activity) {
        this.injectWordPractiseActivity2(activity);
    }

    /**
     * Gives a WordPractiseResultActivity a presenter that carries a BookRepository and a
     * WordService.
     */
    @Override
    public void injectWordPractiseResultActivity(WordPractiseResultActivity activity) {
        this.injectWordPractiseResultActivity2(activity);
    }

    /**
     * Gives an EWPractiseResultActivity a presenter backed by a new WordService.
     */
    @Override
    public void injectEWPractiseResultActivity(EWPractiseResultActivity activity) {
        this.injectEWPractiseResultActivity2(activity);
    }

    /**
     * Gives a SnowBeanActivity a MedalApi-backed presenter, the preference helper and an
     * EventTracker.
     */
    @Override
    public void injectSnowBeanActivity(SnowBeanActivity activity) {
        this.injectSnowBeanActivity2(activity);
    }

    /**
     * Gives a SnowBeanDetailListActivity a presenter backed by a new MedalApi.
     */
    @Override
    public void injectSnowBeanDetailListActivity(SnowBeanDetailListActivity activity) {
        this.injectSnowBeanDetailListActivity2(activity);
    }

    /**
     * Gives a WakeEarsMainActivity an EventRepository-backed presenter, the preference helper and
     * an EventTracker.
     */
    @Override
    public void injectWakeEarsMainActivity(WakeEarsMainActivity activity) {
        this.injectWakeEarsMainActivity2(activity);
    }

    /**
     * Gives a WordDetailActivity an EventTracker and a presenter that holds two WordService
     * objects and a BookRepository.
     */
    @Override
    public void injectWordDetailActivity(WordDetailActivity activity) {
        this.injectWordDetailActivity2(activity);
    }

    /**
     * Gives a BaseImgShareActivity a presenter backed by a new UserService.
     */
    @Override
    public void injectBaseImgShareActivity(BaseImgShareActivity activity) {
        this.injectBaseImgShareActivity2(activity);
    }

    /**
     * Gives a MedalsActivity a presenter backed by a new MedalApi.
     */
    @Override
    public void injectMedalsActivity(MedalsActivity activity) {
        this.injectMedalsActivity2(activity);
    }

    /**
     * Gives a MedalInfoActivity a presenter backed by a new MedalApi.
     */
    @Override
    public void injectMedalInfoActivity(MedalInfoActivity activity) {
        this.injectMedalInfoActivity2(activity);
    }

    /**
     * AboutActivity receives nothing from this component. The call returns at once without
     * touching appModule, so it cannot fail on a null getter.
     */
    @Override
    public void injectAboutActivity(AboutActivity activity) {
    }

    /**
     * A no-op: BookWordsActivity gets no members here, and calling it creates no objects.
     */
    @Override
    public void injectBookWordsActivity(BookWordsActivity activity) {
    }

    /**
     * A no-op for EmptyClassActivity; its fields, if any, are left exactly as they were.
     */
    @Override
    public void injectEmptyClassActivity(EmptyClassActivity activity) {
    }

    /**
     * A no-op for EventDialogActivity; nothing is read from appModule.
     */
    @Override
    public void injectEventDialogActivity(EventDialogActivity activity) {
    }

    /**
     * A no-op for LearnRecordActivity; it satisfies the ActivityComponent contract without
     * injecting anything.
     */
    @Override
    public void injectLearnRecordActivity(LearnRecordActivity activity) {
    }

    /**
     * A no-op for MyBooksActivity; no presenter or store is built.
     */
    @Override
    public void injectMyBooksActivity(MyBooksActivity activity) {
    }

    /**
     * A no-op for NoteDetailActivity, even though other note screens receive NoteApi-backed
     * presenters.
     */
    @Override
    public void injectNoteDetailActivity(NoteDetailActivity activity) {
    }

    /**
     * A no-op for NotificationActivity; calling it has no side effects.
     */
    @Override
    public void injectNotificationActivity(NotificationActivity activity) {
    }

    /**
     * A no-op for QuizCNResultActivity, unlike QuizCNActivity, which receives four members.
     */
    @Override
    public void injectQuizCNResultActivity(QuizCNResultActivity activity) {
    }

    /**
     * A no-op for RankMainActivity, unlike RankActivity and RankListActivity, which each receive a
     * presenter.
     */
    @Override
    public void injectRankMainActivity(RankMainActivity activity) {
    }

    /**
     * A no-op for RecommendBookActivity; nothing is created.
     */
    @Override
    public void injectRecommendBookActivity(RecommendBookActivity activity) {
    }

    /**
     * A no-op for TestStartActivity; it receives no TestService-backed presenter here.
     */
    @Override
    public void injectTestStartActivity(TestStartActivity activity) {
    }

    /**
     * A no-op for WordBookActivity, unlike WordBookSettingActivity, which receives the preference
     * helper.
     */
    @Override
    public void injectWordBookActivity(WordBookActivity activity) {
    }

    /**
     * A no-op for WordCardActivity; it returns without reading any dependency.
     */
    @Override
    public void injectWordCardActivity(WordCardActivity activity) {
    }

    /**
     * The only public way to create a component. Each call returns a new, empty builder, so
     * settings never leak between builders.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Runs once, from the constructor. Neither field changes afterwards, which is why the helpers
     * can read them without synchronisation.
     */
    private void initialize(ActivityComponentBuilder builder) {
        // DoubleCheck.provider memoises the factory: the first get() runs ActivityModule's
        // provideActivity and later calls return that same object, with locking so concurrent
        // first calls still produce one instance.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // Copies the reference only. Setting a different appModule on the builder afterwards does
        // not affect this component.
        this.appModule = builder.appModule;
    }

    /**
     * Returns one Activity for the life of this component. Two components built from separate
     * build() calls each hold their own DoubleCheck wrapper; whether those give the same Activity
     * depends on the ActivityModule.
     */
    @Override
    public Activity getActivity() {
        return this.activityProvider.get();
    }

    /**
     * Checks the preference helper first. If appModule returns null there, a NullPointerException
     * leaves the user service unset. getUserService then calls appModule.getApiService once and
     * fails in the same way on null.
     */
    private SplashActivity injectSplashActivity2(SplashActivity activity) {
        SplashActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        SplashActivityMembersInjector.injectUserService(activity, this.getUserService());
        return activity;
    }

    /**
     * getResetPasswordPresenter calls getUserService twice, once for the factory argument and once
     * for field injection. That gives two UserService objects and two getApiService calls for this
     * one activity.
     */
    private ResetPasswordActivity injectResetPasswordActivity2(ResetPasswordActivity activity) {
        ResetPasswordInjector.injectResetPasswordPresenter(activity, this.getResetPasswordPresenter());
        return activity;
    }

    /**
     * The presenter is built before the LocalStore. A null from any of the eight appModule getters
     * read by injectLocalStore therefore fails after the presenter field has already been written.
     */
    private TranslateDialogActivity injectTranslateDialogActivity2(TranslateDialogActivity activity) {
        TranslateDialogActivityMembersInjector.injectTranslateDialogPresenter(activity, this.getTranslateDialogPresenter());
        TranslateDialogActivityMembersInjector.injectLocalStore(activity, this.getLocalStore());
        return activity;
    }

    /**
     * Writes four fields in a fixed order: user manager, preference helper, presenter, tracker. A
     * null preference helper stops the chain after the user manager is set. Counting the
     * LoginPresenter's UserService and the tracker's ConfigApi, getApiService is called twice.
     */
    private LoginActivity injectLoginActivity2(LoginActivity activity) {
        LoginActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        LoginActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        LoginActivityMembersInjector.injectLoginPresenter(activity, this.getLoginPresenter());
        LoginActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * MainPresenter builds its own LocalStore and reads the preference helper itself, so the
     * preference helper is requested from appModule at least three times here, including once
     * inside that LocalStore. Whether those are the same object is up to appModule. The activity
     * gets no LocalStore of its own.
     */
    private MainActivity injectMainActivity2(MainActivity activity) {
        MainActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        MainActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        MainActivityMembersInjector.injectMainPresenter(activity, this.getMainPresenter());
        MainActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * The app config is checked last, so a null config fails after the preference helper,
     * presenter and LocalStore fields are written. SetPresenter also reads the preference helper
     * separately through injectSetPresenter.
     */
    private SetActivity injectSetActivity2(SetActivity activity) {
        SetInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        SetInjector.injectSetPresenter(activity, this.getSetPresenter());
        SetInjector.injectLocalStore(activity, this.getLocalStore());
        SetInjector.injectAppConfig(activity, Preconditions.checkNotNull(this.appModule.getAppConfig(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * For one call this builds a presenter, BookRepository, WordService, LocalStore, EventTracker
     * and ConfigApi, which is six new objects. getApiService is hit three times: for the
     * repository, the word service and the tracker's ConfigApi.
     */
    private BookDetailActivity injectBookDetailActivity2(BookDetailActivity activity) {
        BookDetailInjector.injectBookDetailPresenter(activity, this.getBookDetailPresenter());
        BookDetailInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        BookDetailInjector.injectLocalStore(activity, this.getLocalStore());
        BookDetailInjector.injectCacheManager(activity, Preconditions.checkNotNull(this.appModule.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
        BookDetailInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        BookDetailInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * ListenLookPractisePresenter and ReadRecordPresenter each get their own BookRepository. The
     * presenter also receives its own LocalStore, distinct from the one given to the activity at
     * the end, so the two stores are separate instances.
     */
    private ListenLookPractiseActivity injectListenLookPractiseActivity2(ListenLookPractiseActivity activity) {
        ListenLookPractiseActivityInjector.injectListenLookPractisePresenter(activity, this.getListenLookPractisePresenter());
        ListenLookPractiseActivityInjector.injectReadRecordPresenter(activity, this.getReadRecordPresenter());
        ListenLookPractiseActivityInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        ListenLookPractiseActivityInjector.injectOssUploader(activity, this.getOssUploader());
        ListenLookPractiseActivityInjector.injectEventTracker(activity, this.getEventTracker());
        ListenLookPractiseActivityInjector.injectLocalStore(activity, this.getLocalStore());
        return activity;
    }

    /**
     * QuizPresenter and ReadRecordPresenter each build a separate BookRepository. The
     * ReadRecordPresenter is set last, so an earlier null from appModule leaves it unset.
     */
    private QuizActivity injectQuizActivity2(QuizActivity activity) {
        QuizActivityMembersInjector.injectQuizPresenter(activity, this.getQuizPresenter());
        QuizActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        QuizActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        QuizActivityMembersInjector.injectReadRecordPresenter(activity, this.getReadRecordPresenter());
        return activity;
    }

    /**
     * getLocalStore already calls appModule.getCacheManager for the store's daoSession slot. A
     * null cache manager therefore fails inside that call, before the activity's own cache manager
     * is checked.
     */
    private SearchActivity injectSearchActivity2(SearchActivity activity) {
        SearchInjector.injectSearchPresenter(activity, this.getSearchPresenter());
        SearchInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        SearchInjector.injectEventTracker(activity, this.getEventTracker());
        SearchInjector.injectLocalStore(activity, this.getLocalStore());
        SearchInjector.injectCacheManager(activity, Preconditions.checkNotNull(this.appModule.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The LocalStore is written before the presenter. DownLoadPresenter is made with its no-arg
     * constructor and receives nothing from this component.
     */
    private DownLoadActivity injectDownLoadActivity2(DownLoadActivity activity) {
        DownLoadActivityMembersInjector.injectLocalStore(activity, this.getLocalStore());
        // Uses a plain constructor rather than a factory and members-injector, so no service
        // reaches this presenter from here.
        DownLoadActivityMembersInjector.injectDownLoadPresenter(activity, new DownLoadPresenter());
        return activity;
    }

    /**
     * getOssUploader reads the OSS client from appModule. A null client fails after the presenter
     * field is already set.
     */
    private StudentInfoActivity injectStudentInfoActivity2(StudentInfoActivity activity) {
        StudentInfoActivityMembersInjector.injectStudentInfoPresenter(activity, this.getStudentInfoPresenter());
        StudentInfoActivityMembersInjector.injectOssUploader(activity, this.getOssUploader());
        return activity;
    }

    /**
     * Same shape as the student-info injection: a presenter backed by a UserService, then an
     * OssUploader whose OSS client is null-checked.
     */
    private OpinionActivity injectOpinionActivity2(OpinionActivity activity) {
        OpinionActivityMembersInjector.injectOpinionPresenter(activity, this.getOpinionPresenter());
        OpinionActivityMembersInjector.injectOssUploader(activity, this.getOssUploader());
        return activity;
    }

    /**
     * The presenter is written first, so a null user manager from appModule leaves a half-injected
     * activity. That null still surfaces as a NullPointerException.
     */
    private BindMobileActivity injectBindMobileActivity2(BindMobileActivity activity) {
        BindMobileInjector.injectBindMobilePresenter(activity, this.getBindMobilePresenter());
        BindMobileInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * A single field. Its only appModule call is the getApiService inside getUserService.
     */
    private ForgetPwdValidateActivity injectForgetPwdValidateActivity2(ForgetPwdValidateActivity activity) {
        ForgetPwdValidateActivityMembersInjector.injectForgetPwdValidatePresenter(activity, this.getForgetPwdValidatePresenter());
        return activity;
    }

    /**
     * Like the reset-password case, the presenter is built with one UserService and then given a
     * second by field injection.
     */
    private ForgetPwdResetActivity injectForgetPwdResetActivity2(ForgetPwdResetActivity activity) {
        ForgetPwdResetActivityMembersInjector.injectForgetPwdResetPresenter(activity, this.getForgetPwdResetPresenter());
        return activity;
    }

    /**
     * The only dependency is the user manager, so a null there means the activity receives
     * nothing.
     */
    private ChangeBindMobileActivity injectChangeBindMobileActivity2(ChangeBindMobileActivity activity) {
        ChangeBindMobileActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * WebPresenter is made directly with new and gets nothing from this component. Only the
     * preference helper and tracker come from the graph.
     */
    private WebActivity injectWebActivity2(WebActivity activity) {
        WebActivityMembersInjector.injectWebPresenter(activity, new WebPresenter());
        WebActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        WebActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * The presenter gets a new EventRepository built on appModule.getApiService.
     */
    private EventWeekActivity injectEventWeekActivity2(EventWeekActivity activity) {
        EventWeekInjector.injectEventWeekPresenter(activity, this.getEventWeekPresenter());
        return activity;
    }

    /**
     * The presenter's own injection reads the preference helper and user manager. A null from
     * either fails inside getEventBooksPresenter, before the activity field is written.
     */
    private EventBooksActivity injectEventBooksActivity2(EventBooksActivity activity) {
        EventBooksInjector.injectEventBooksPresenter(activity, this.getEventBooksPresenter());
        return activity;
    }

    /**
     * The user manager is checked before the tracker and preference helper. A null there leaves
     * only the presenter written.
     */
    private EventsActivity injectEventsActivity2(EventsActivity activity) {
        EventsInjector.injectEventsPresenter(activity, this.getEventsPresenter());
        EventsInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        EventsInjector.injectEventTracker(activity, this.getEventTracker());
        EventsInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * One field; RankPresenter is given a new UserService.
     */
    private RankActivity injectRankActivity2(RankActivity activity) {
        RankActivityMembersInjector.injectRankPresenter(activity, this.getRankPresenter());
        return activity;
    }

    /**
     * One field; SubjectPresenter is given a new BookRepository.
     */
    private SubjectActivity injectSubjectActivity2(SubjectActivity activity) {
        SubjectActivityMembersInjector.injectSubjectPresenter(activity, this.getSubjectPresenter());
        return activity;
    }

    /**
     * The user manager is checked before any presenter is built. A null there aborts with no field
     * written and no repository created.
     */
    private SubjectSearchActivity injectSubjectSearchActivity2(SubjectSearchActivity activity) {
        SubjectSearchActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        SubjectSearchActivityMembersInjector.injectSubjectSearchPresenter(activity, this.getSubjectSearchPresenter());
        return activity;
    }

    /**
     * The presenter comes first; a null preference helper fails after it is already assigned.
     */
    private RegisterActivity injectRegisterActivity2(RegisterActivity activity) {
        RegisterInjector.injectRegisterPresenter(activity, this.getRegisterPresenter());
        RegisterInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The presenter is built last, so a null user manager or preference helper aborts before any
     * UserService is created.
     */
    private CompleteActivity injectCompleteActivity2(CompleteActivity activity) {
        CompleteActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        CompleteActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        CompleteActivityMembersInjector.injectCompletePresenter(activity, this.getCompletePresenter());
        return activity;
    }

    /**
     * One field; SelectSchoolPresenter gets a new UserService.
     */
    private SelectSchoolActivity injectSelectSchoolActivity2(SelectSchoolActivity activity) {
        SelectSchoolInjector.injectSelectSchoolPresenter(activity, this.getSelectSchoolPresenter());
        return activity;
    }

    /**
     * One field; ValidateTeacherPresenter gets a new UserService.
     */
    private ValidateTeacherActivity injectValidateTeacherActivity2(ValidateTeacherActivity activity) {
        ValidateTeacherActivityMembersInjector.injectValidateTeacherPresenter(activity, this.getValidateTeacherPresenter());
        return activity;
    }

    /**
     * One field; JoinClassPresenter gets a new UserService.
     */
    private JoinClassActivity injectJoinClassActivity2(JoinClassActivity activity) {
        JoinClassActivityMembersInjector.injectJoinClassPresenter(activity, this.getJoinClassPresenter());
        return activity;
    }

    /**
     * Builds two ApiService-backed objects, a UserService for the presenter and a ConfigApi for
     * the tracker, so getApiService is called twice.
     */
    private ActiveActivity injectActiveActivity2(ActiveActivity activity) {
        ActiveInjector.injectActivePresenter(activity, this.getActivePresenter());
        ActiveInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * Only the tracker, whose ConfigApi needs one getApiService call.
     */
    private ShareDialogActivity injectShareDialogActivity2(ShareDialogActivity activity) {
        ShareDialogInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * Only the user manager from appModule; no presenter is built.
     */
    private EventWebActivity injectEventWebActivity2(EventWebActivity activity) {
        EventWebInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The presenter is set before the preference helper is null-checked.
     */
    private ActiveCardsActivity injectActiveCardsActivity2(ActiveCardsActivity activity) {
        ActiveCardsInjector.injectActiveCardsPresenter(activity, this.getActiveCardsPresenter());
        ActiveCardsInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * VipRequestPresenter gets a new OrderApi, then the user manager is checked, then an
     * EventTracker is built with its own ConfigApi.
     */
    private VipRequestActivity injectVipRequestActivity2(VipRequestActivity activity) {
        VipRequestActivityMembersInjector.injectVipRequestPresenter(activity, this.getVipRequestPresenter());
        VipRequestActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        VipRequestActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * One field; VipPayOnlinePresenter gets a new OrderApi.
     */
    private VipPayOnlineActivity injectVipPayOnlineActivity2(VipPayOnlineActivity activity) {
        VipPayOnlineActivityMembersInjector.injectVipPayOnlinePresenter(activity, this.getVipPayOnlinePresenter());
        return activity;
    }

    /**
     * The presenter is made with new and receives no dependencies. Only the tracker touches
     * appModule here, through getConfigApi.
     */
    private VipPayResultActivity injectVipPayResultActivity2(VipPayResultActivity activity) {
        VipPayResultActivityMembersInjector.injectVipPayResultPresenter(activity, new VipPayResultPresenter());
        VipPayResultActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * One field; VipHistoryPresenter gets a new OrderApi.
     */
    private VipHistoryActivity injectVipHistoryActivity2(VipHistoryActivity activity) {
        VipHistoryActivityMembersInjector.injectVipHistoryPresenter(activity, this.getVipHistoryPresenter());
        return activity;
    }

    /**
     * Reads nothing from appModule. It can only fail if RefreshTestPresenter's own constructor
     * throws.
     */
    private RefreshTestActivity injectRefreshTestActivity2(RefreshTestActivity activity) {
        RefreshTestActivityMembersInjector.injectRefreshTestPresenter(activity, new RefreshTestPresenter());
        return activity;
    }

    /**
     * StudyInfoPresenter receives both a UserService and a LocalStore, so this single call can
     * fail on any of the LocalStore's eight appModule getters.
     */
    private StudyInfoActivity injectStudyInfoActivity2(StudyInfoActivity activity) {
        StudyInfoActivityMembersInjector.injectStudyInfoPresenter(activity, this.getStudyInfoPresenter());
        return activity;
    }

    /**
     * One field; GradingTestPresenter gets a new TestService.
     */
    private GradingTestActivity injectGradingTestActivity2(GradingTestActivity activity) {
        GradingTestActivityMembersInjector.injectGradingTestPresenter(activity, this.getGradingTestPresenter());
        return activity;
    }

    /**
     * One field; NewBooksPresenter gets a new BookRepository.
     */
    private NewBooksActivity injectNewBooksActivity2(NewBooksActivity activity) {
        NewBooksActivityMembersInjector.injectNewBooksPresenter(activity, this.getNewBooksPresenter());
        return activity;
    }

    /**
     * The LocalStore is built before the presenter, so a failing DAO getter aborts before any
     * WordService is created.
     */
    private FavoriteWordsActivity injectFavoriteWordsActivity2(FavoriteWordsActivity activity) {
        FavoriteWordsInjector.injectLocalStore(activity, this.getLocalStore());
        FavoriteWordsInjector.injectFavoriteWordsPresenter(activity, this.getFavoriteWordsPresenter());
        return activity;
    }

    /**
     * The presenter comes from DictionaryPresenterFactory.newInstance with no members injected
     * here. Only the LocalStore and tracker draw on appModule.
     */
    private DictionaryActivity injectDictionaryActivity2(DictionaryActivity activity) {
        DictionaryActivityMembersInjector.injectDictionaryPresenter(activity, DictionaryPresenterFactory.newInstance());
        DictionaryActivityMembersInjector.injectLocalStore(activity, this.getLocalStore());
        DictionaryActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * The presenter and tracker are built before the user manager check, so a null user manager
     * fails after two ApiService-backed objects already exist.
     */
    private TestHistoryActivity injectTestHistoryActivity2(TestHistoryActivity activity) {
        TestHistoryActivityMembersInjector.injectTestHistoryPresenter(activity, this.getTestHistoryPresenter());
        TestHistoryActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        TestHistoryActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The read-record and ChRead presenters each get their own BookRepository. With the tracker's
     * ConfigApi, getApiService is called three times.
     */
    private ChReadActivity injectChReadActivity2(ChReadActivity activity) {
        ChReadActivityMembersInjector.injectReadRecordPresenter(activity, this.getReadRecordPresenter());
        ChReadActivityMembersInjector.injectChReadPresenter(activity, this.getChReadPresenter());
        ChReadActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        ChReadActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * The preference helper is checked before the presenter, so a null there creates no
     * BookRepository.
     */
    private ChTextActivity injectChTextActivity2(ChTextActivity activity) {
        ChTextActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        ChTextActivityMembersInjector.injectReadRecordPresenter(activity, this.getReadRecordPresenter());
        return activity;
    }

    /**
     * One field; BookRoomEnglishPresenter gets a new BookRepository.
     */
    private BookRoomEnglishActivity injectBookRoomEnglishActivity2(BookRoomEnglishActivity activity) {
        BookRoomEnglishActivityMembersInjector.injectBookRoomEnglishPresenter(activity, this.getBookRoomEnglishPresenter());
        return activity;
    }

    /**
     * The presenter is written, then the preference helper is checked, then an EventTracker is
     * built.
     */
    private BookRoomChineseActivity injectBookRoomChineseActivity2(BookRoomChineseActivity activity) {
        BookRoomChineseActivityMembersInjector.injectBookRoomChinesePresenter(activity, this.getBookRoomChinesePresenter());
        BookRoomChineseActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        BookRoomChineseActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * The presenter is set before the user manager is null-checked.
     */
    private PhonicsBooksActivity injectPhonicsBooksActivity2(PhonicsBooksActivity activity) {
        PhonicsBooksActivityMembersInjector.injectPhonicsBooksPresenter(activity, this.getPhonicsBooksPresenter());
        PhonicsBooksActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * One field; FrequencyBooksPresenter gets a new BookRepository.
     */
    private FrequencyBooksActivity injectFrequencyBooksActivity2(FrequencyBooksActivity activity) {
        FrequencyBooksActivityMembersInjector.injectFrequencyBooksPresenter(activity, this.getFrequencyBooksPresenter());
        return activity;
    }

    /**
     * The cache manager is requested twice: once for the activity and once inside getLocalStore
     * for the daoSession slot. Whether both requests yield the same object depends on appModule.
     */
    private BookDetailChineseActivity injectBookDetailChineseActivity2(BookDetailChineseActivity activity) {
        BookDetailChineseActivityMembersInjector.injectBookDetailChinesePresenter(activity, this.getBookDetailChinesePresenter());
        BookDetailChineseActivityMembersInjector.injectCacheManager(activity, Preconditions.checkNotNull(this.appModule.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
        BookDetailChineseActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        BookDetailChineseActivityMembersInjector.injectLocalStore(activity, this.getLocalStore());
        BookDetailChineseActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * One field; ChEndPresenter gets a new BookRepository.
     */
    private ChEndActivity injectChEndActivity2(ChEndActivity activity) {
        ChEndActivityMembersInjector.injectChEndPresenter(activity, this.getChEndPresenter());
        return activity;
    }

    /**
     * The LocalStore is built first and reads the preference helper for its userSession slot. The
     * activity's own preference helper is a second, separate request to appModule.
     */
    private AccountManagerActivity injectAccountManagerActivity2(AccountManagerActivity activity) {
        AccountManagerActivityMembersInjector.injectLocalStore(activity, this.getLocalStore());
        AccountManagerActivityMembersInjector.injectUserManager(activity, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        AccountManagerActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        AccountManagerActivityMembersInjector.injectAccountManagerPresenter(activity, this.getAccountManagerPresenter());
        return activity;
    }

    /**
     * One field; CreateNotePresenter gets a new NoteApi.
     */
    private CreateNoteActivity injectCreateNoteActivity2(CreateNoteActivity activity) {
        CreateNoteActivityMembersInjector.injectCreateNotePresenter(activity, this.getCreateNotePresenter());
        return activity;
    }

    /**
     * One field; ChNoteBooksPresenter gets a new NoteApi.
     */
    private ChNoteBooksActivity injectChNoteBooksActivity2(ChNoteBooksActivity activity) {
        ChNoteBooksActivityMembersInjector.injectChNoteBooksPresenter(activity, this.getChNoteBooksPresenter());
        return activity;
    }

    /**
     * One field; ChNotesPresenter gets a new NoteApi.
     */
    private ChNotesActivity injectChNotesActivity2(ChNotesActivity activity) {
        ChNotesActivityMembersInjector.injectChNotesPresenter(activity, this.getChNotesPresenter());
        return activity;
    }

    /**
     * One field; RankListPresenter gets a new UserService.
     */
    private RankListActivity injectRankListActivity2(RankListActivity activity) {
        RankListActivityMembersInjector.injectRankListPresenter(activity, this.getRankListPresenter());
        return activity;
    }

    /**
     * Two separate BookRepository objects are built, one for QuizCNPresenter and one for the
     * read-record presenter. Counting the tracker's ConfigApi, getApiService is called three
     * times.
     */
    private QuizCNActivity injectQuizCNActivity2(QuizCNActivity activity) {
        QuizCNActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        QuizCNActivityMembersInjector.injectQuizCNPresenter(activity, this.getQuizCNPresenter());
        QuizCNActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        QuizCNActivityMembersInjector.injectReadRecordPresenter(activity, this.getReadRecordPresenter());
        return activity;
    }

    /**
     * The presenter gets a new AudioVideoRepository; the tracker adds one more getApiService call.
     */
    private AudioCNActivity injectAudioCNActivity2(AudioCNActivity activity) {
        AudioCNInjector.injectAudioCNPresenter(activity, this.getAudioCNPresenter());
        AudioCNInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * One field; VideoPlayerPresenter gets a new AudioVideoRepository.
     */
    private VideoPlayerActivity injectVideoPlayerActivity2(VideoPlayerActivity activity) {
        VideoPlayerActivityMembersInjector.injectVideoPlayerPresenter(activity, this.getVideoPlayerPresenter());
        return activity;
    }

    /**
     * The player presenter uses an AudioVideoRepository and the read-record presenter a
     * BookRepository, so one call yields two repositories.
     */
    private AudioPlayerActivity injectAudioPlayerActivity2(AudioPlayerActivity activity) {
        AudioPlayerInjector.injectAudioPlayerPresenter(activity, this.getAudioPlayerPresenter());
        AudioPlayerInjector.injectReadRecordPresenter(activity, this.getReadRecordPresenter());
        return activity;
    }

    /**
     * The presenter gets an AudioVideoRepository, followed by a new EventTracker.
     */
    private VideoCatDetailActivity injectVideoCatDetailActivity2(VideoCatDetailActivity activity) {
        VideoCatDetailActivityMembersInjector.injectVideoCatDetailPresenter(activity, this.getVideoCatDetailPresenter());
        VideoCatDetailActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * Only the preference helper; a null from appModule leaves the activity with nothing set.
     */
    private WordBookSettingActivity injectWordBookSettingActivity2(WordBookSettingActivity activity) {
        WordBookSettingActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * One field; WordSummaryPresenter gets a new BookRepository.
     */
    private WordSummaryActivity injectWordSummaryActivity2(WordSummaryActivity activity) {
        WordSummaryInjector.injectWordSummaryPresenter(activity, this.getWordSummaryPresenter());
        return activity;
    }

    /**
     * Only an EventTracker; the one appModule call is getApiService, through getConfigApi.
     */
    private CWDictionaryActivity injectCWDictionaryActivity2(CWDictionaryActivity activity) {
        CWDictionaryActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * Identical in shape to the CW dictionary case: one EventTracker and nothing else.
     */
    private EWDictionaryActivity injectEWDictionaryActivity2(EWDictionaryActivity activity) {
        EWDictionaryActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * One field; WordPractisePresenter gets a new WordService.
     */
    private WordPractiseActivity injectWordPractiseActivity2(WordPractiseActivity activity) {
        WordPractiseInjector.injectWordPractisePresenter(activity, this.getWordPractisePresenter());
        return activity;
    }

    /**
     * One field, but the presenter receives both a BookRepository and a WordService.
     */
    private WordPractiseResultActivity injectWordPractiseResultActivity2(WordPractiseResultActivity activity) {
        WordPractiseResultInjector.injectWordPractiseResultPresenter(activity, this.getWordPractiseResultPresenter());
        return activity;
    }

    /**
     * One field; EWPractiseResultPresenter gets a new WordService.
     */
    private EWPractiseResultActivity injectEWPractiseResultActivity2(EWPractiseResultActivity activity) {
        EWPractiseResultInjector.injectEWPractiseResultPresenter(activity, this.getEWPractiseResultPresenter());
        return activity;
    }

    /**
     * The presenter gets a new MedalApi, then the preference helper is checked, then a tracker is
     * built.
     */
    private SnowBeanActivity injectSnowBeanActivity2(SnowBeanActivity activity) {
        SnowBeanActivityMembersInjector.injectSnowBeanPresenter(activity, this.getSnowBeanPresenter());
        SnowBeanActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        SnowBeanActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * One field; SnowBeanDetailListPresenter gets a new MedalApi.
     */
    private SnowBeanDetailListActivity injectSnowBeanDetailListActivity2(SnowBeanDetailListActivity activity) {
        SnowBeanDetailListActivityMembersInjector.injectSnowBeanDetailListPresenter(activity, this.getSnowBeanDetailListPresenter());
        return activity;
    }

    /**
     * WakeEarsPresenter gets an EventRepository, then the preference helper and tracker follow.
     */
    private WakeEarsMainActivity injectWakeEarsMainActivity2(WakeEarsMainActivity activity) {
        WakeEarsMainActivityMembersInjector.injectWakeEarsPresenter(activity, this.getWakeEarsPresenter());
        WakeEarsMainActivityMembersInjector.injectPreferenceHelper(activity, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        WakeEarsMainActivityMembersInjector.injectEventTracker(activity, this.getEventTracker());
        return activity;
    }

    /**
     * The tracker is written before the presenter is built. getWordDetailPresenter builds two
     * distinct WordService objects and one BookRepository, so this call hits getApiService four
     * times including the tracker's ConfigApi.
     */
    private WordDetailActivity injectWordDetailActivity2(WordDetailActivity activity) {
        WordDetailInjector.injectEventTracker(activity, this.getEventTracker());
        WordDetailInjector.injectWordDetailPresenter(activity, this.getWordDetailPresenter());
        return activity;
    }

    /**
     * One field; BaseImgSharePresenter gets a new UserService.
     */
    private BaseImgShareActivity injectBaseImgShareActivity2(BaseImgShareActivity activity) {
        BaseImgShareInjector.injectBaseImgSharePresenter(activity, this.getBaseImgSharePresenter());
        return activity;
    }

    /**
     * One field; MedalsPresenter gets a new MedalApi.
     */
    private MedalsActivity injectMedalsActivity2(MedalsActivity activity) {
        MedalsActivityMembersInjector.injectMedalsPresenter(activity, this.getMedalsPresenter());
        return activity;
    }

    /**
     * One field; MedalInfoPresenter gets a new MedalApi.
     */
    private MedalInfoActivity injectMedalInfoActivity2(MedalInfoActivity activity) {
        MedalInfoActivityMembersInjector.injectMedalInfoPresenter(activity, this.getMedalInfoPresenter());
        return activity;
    }

    /**
     * Fills all eight store fields from appModule in order, each null-checked. A null DAO throws,
     * and the partly filled store never reaches a caller because the exception propagates. The
     * userSession slot receives the preference helper and the daoSession slot receives the cache
     * manager.
     */
    private LocalStore injectLocalStore(LocalStore localStore) {
        LocalStoreMembersInjector.injectStudentDao(localStore, Preconditions.checkNotNull(this.appModule.getStudentEntityDao(), "Cannot return null from a non-@Nullable component method"));
        // Reads getPreferenceHelper for the userSession slot. Any screen that also receives a
        // LocalStore therefore asks appModule for the preference helper one more time.
        LocalStoreMembersInjector.injectUserSession(localStore, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        LocalStoreMembersInjector.injectListenLookDao(localStore, Preconditions.checkNotNull(this.appModule.getListenLookPracticeEntityDao(), "Cannot return null from a non-@Nullable component method"));
        LocalStoreMembersInjector.injectDownloadDao(localStore, Preconditions.checkNotNull(this.appModule.getDownloadEntityDao(), "Cannot return null from a non-@Nullable component method"));
        LocalStoreMembersInjector.injectWordTransDao(localStore, Preconditions.checkNotNull(this.appModule.getWordTransEntityDao(), "Cannot return null from a non-@Nullable component method"));
        LocalStoreMembersInjector.injectPartsDao(localStore, Preconditions.checkNotNull(this.appModule.getPartsDao(), "Cannot return null from a non-@Nullable component method"));
        // Reads getCacheManager for the daoSession slot. Activities that also take the cache
        // manager directly request it twice.
        LocalStoreMembersInjector.injectDaoSession(localStore, Preconditions.checkNotNull(this.appModule.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
        LocalStoreMembersInjector.injectBookScoreDao(localStore, Preconditions.checkNotNull(this.appModule.getBookPageWordScoreEntityDao(), "Cannot return null from a non-@Nullable component method"));
        return localStore;
    }

    /**
     * Only a ConfigApi is set, written through DataSourceMembersInjector rather than an
     * EventTracker-named injector.
     */
    private EventTracker injectEventTracker(EventTracker eventTracker) {
        DataSourceMembersInjector.injectConfigApi(eventTracker, this.getConfigApi());
        return eventTracker;
    }

    /**
     * Only the OSS client is set. A null client throws before the uploader is handed to any
     * activity.
     */
    private OssUploader injectOssUploader(OssUploader ossUploader) {
        OssUploaderMembersInjector.injectOssClient(ossUploader, Preconditions.checkNotNull(this.appModule.getOssClient(), "Cannot return null from a non-@Nullable component method"));
        return ossUploader;
    }

    /**
     * The presenter is returned so that getResetPasswordPresenter can create and inject in one
     * expression. This UserService is the second one the presenter sees.
     */
    private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter presenter) {
        ResetPasswordPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets one WordService and returns the same presenter.
     */
    private TranslateDialogPresenter injectTranslateDialogPresenter(TranslateDialogPresenter presenter) {
        TranslateDialogPresenterMembersInjector.injectWordService(presenter, this.getWordService());
        return presenter;
    }

    /**
     * Sets one new UserService; the presenter has no other dependency from here.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
        LoginPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Writes the UserService, then a new LocalStore, then the preference helper. A failing DAO
     * getter inside getLocalStore leaves the preference helper unset.
     */
    private MainPresenter injectMainPresenter(MainPresenter presenter) {
        MainPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        MainPresenterMembersInjector.injectLocalStore(presenter, this.getLocalStore());
        MainPresenterMembersInjector.injectPreferenceHelper(presenter, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * The UserService comes first, then the null-checked preference helper.
     */
    private SetPresenter injectSetPresenter(SetPresenter presenter) {
        SetPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        SetPresenterMembersInjector.injectPreferenceHelper(presenter, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * The BookRepository is written before the WordService; both are new per call.
     */
    private BookDetailPresenter injectBookDetailPresenter(BookDetailPresenter presenter) {
        BookDetailPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        BookDetailPresenterMembersInjector.injectWordService(presenter, this.getWordService());
        return presenter;
    }

    /**
     * The BookRepository comes first, then a LocalStore, which makes eight null-checked appModule
     * calls.
     */
    private ListenLookPractisePresenter injectListenLookPractisePresenter(ListenLookPractisePresenter presenter) {
        ListenLookPractisePresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        ListenLookPractisePresenterMembersInjector.injectLocalStore(presenter, this.getLocalStore());
        return presenter;
    }

    /**
     * Used by six screens (listen-look practise, quiz, ChRead, ChText, QuizCN and audio player);
     * each gets its own presenter and BookRepository.
     */
    private ReadRecordPresenter injectReadRecordPresenter(ReadRecordPresenter presenter) {
        ReadRecordPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Gives the quiz presenter a BookRepository and a LocalStore of its own.
     */
    private QuizPresenter injectQuizPresenter(QuizPresenter presenter) {
        QuizPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        QuizPresenterMembersInjector.injectLocalStore(presenter, this.getLocalStore());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private SearchPresenter injectSearchPresenter(SearchPresenter presenter) {
        SearchPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private StudentInfoPresenter injectStudentInfoPresenter(StudentInfoPresenter presenter) {
        StudentInfoPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private OpinionPresenter injectOpinionPresenter(OpinionPresenter presenter) {
        OpinionPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private BindMobilePresenter injectBindMobilePresenter(BindMobilePresenter presenter) {
        BindMobilePresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService; the factory call in getForgetPwdValidatePresenter takes no
     * arguments.
     */
    private ForgetPwdValidatePresenter injectForgetPwdValidatePresenter(ForgetPwdValidatePresenter presenter) {
        ForgetPwdValidatePresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * This UserService is the second one for the presenter; the first was passed to
     * ForgetPwdResetPresenterFactory.newInstance.
     */
    private ForgetPwdResetPresenter injectForgetPwdResetPresenter(ForgetPwdResetPresenter presenter) {
        ForgetPwdResetPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets one new EventRepository.
     */
    private EventWeekPresenter injectEventWeekPresenter(EventWeekPresenter presenter) {
        EventWeekPresenterMembersInjector.injectEventRepository(presenter, this.getEventRepository());
        return presenter;
    }

    /**
     * Unlike the other event presenters, this one also takes the preference helper and user
     * manager, both null-checked after the repository is written.
     */
    private EventBooksPresenter injectEventBooksPresenter(EventBooksPresenter presenter) {
        EventBooksPresenterMembersInjector.injectEventRepository(presenter, this.getEventRepository());
        EventBooksPresenterMembersInjector.injectPreferenceHelper(presenter, Preconditions.checkNotNull(this.appModule.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        EventBooksPresenterMembersInjector.injectUserManager(presenter, Preconditions.checkNotNull(this.appModule.getUserManager(), "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * Sets one new EventRepository.
     */
    private EventsPresenter injectEventsPresenter(EventsPresenter presenter) {
        EventsPresenterMembersInjector.injectEventRepository(presenter, this.getEventRepository());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private RankPresenter injectRankPresenter(RankPresenter presenter) {
        RankPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private SubjectPresenter injectSubjectPresenter(SubjectPresenter presenter) {
        SubjectPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private SubjectSearchPresenter injectSubjectSearchPresenter(SubjectSearchPresenter presenter) {
        SubjectSearchPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private RegisterPresenter injectRegisterPresenter(RegisterPresenter presenter) {
        RegisterPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private CompletePresenter injectCompletePresenter(CompletePresenter presenter) {
        CompletePresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private SelectSchoolPresenter injectSelectSchoolPresenter(SelectSchoolPresenter presenter) {
        SelectSchoolPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private ValidateTeacherPresenter injectValidateTeacherPresenter(ValidateTeacherPresenter presenter) {
        ValidateTeacherPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private JoinClassPresenter injectJoinClassPresenter(JoinClassPresenter presenter) {
        JoinClassPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private ActivePresenter injectActivePresenter(ActivePresenter presenter) {
        ActivePresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private ActiveCardsPresenter injectActiveCardsPresenter(ActiveCardsPresenter presenter) {
        ActiveCardsPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets one OrderApi, shared by no one else because each getOrderApi call builds a new one.
     */
    private VipRequestPresenter injectVipRequestPresenter(VipRequestPresenter presenter) {
        VipRequestPresenterMembersInjector.injectOrderApi(presenter, this.getOrderApi());
        return presenter;
    }

    /**
     * Sets one new OrderApi.
     */
    private VipPayOnlinePresenter injectVipPayOnlinePresenter(VipPayOnlinePresenter presenter) {
        VipPayOnlinePresenterMembersInjector.injectOrderApi(presenter, this.getOrderApi());
        return presenter;
    }

    /**
     * Sets one new OrderApi.
     */
    private VipHistoryPresenter injectVipHistoryPresenter(VipHistoryPresenter presenter) {
        VipHistoryPresenterMembersInjector.injectOrderApi(presenter, this.getOrderApi());
        return presenter;
    }

    /**
     * The UserService comes first; the LocalStore after it can fail on any of its eight DAO or
     * helper getters.
     */
    private StudyInfoPresenter injectStudyInfoPresenter(StudyInfoPresenter presenter) {
        StudyInfoPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        StudyInfoPresenterMembersInjector.injectLocalStore(presenter, this.getLocalStore());
        return presenter;
    }

    /**
     * Sets one new TestService.
     */
    private GradingTestPresenter injectGradingTestPresenter(GradingTestPresenter presenter) {
        GradingTestPresenterMembersInjector.injectTestService(presenter, this.getTestService());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private NewBooksPresenter injectNewBooksPresenter(NewBooksPresenter presenter) {
        NewBooksPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single WordService.
     */
    private FavoriteWordsPresenter injectFavoriteWordsPresenter(FavoriteWordsPresenter presenter) {
        FavoriteWordsPresenterMembersInjector.injectWordService(presenter, this.getWordService());
        return presenter;
    }

    /**
     * Sets one new TestService; this and the grading-test presenter are the only two users of
     * getTestService.
     */
    private TestHistoryPresenter injectTestHistoryPresenter(TestHistoryPresenter presenter) {
        TestHistoryPresenterMembersInjector.injectTestService(presenter, this.getTestService());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private ChReadPresenter injectChReadPresenter(ChReadPresenter presenter) {
        ChReadPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private BookRoomEnglishPresenter injectBookRoomEnglishPresenter(BookRoomEnglishPresenter presenter) {
        BookRoomEnglishPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private BookRoomChinesePresenter injectBookRoomChinesePresenter(BookRoomChinesePresenter presenter) {
        BookRoomChinesePresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private PhonicsBooksPresenter injectPhonicsBooksPresenter(PhonicsBooksPresenter presenter) {
        PhonicsBooksPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private FrequencyBooksPresenter injectFrequencyBooksPresenter(FrequencyBooksPresenter presenter) {
        FrequencyBooksPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private BookDetailChinesePresenter injectBookDetailChinesePresenter(BookDetailChinesePresenter presenter) {
        BookDetailChinesePresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private ChEndPresenter injectChEndPresenter(ChEndPresenter presenter) {
        ChEndPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private AccountManagerPresenter injectAccountManagerPresenter(AccountManagerPresenter presenter) {
        AccountManagerPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets one new NoteApi.
     */
    private CreateNotePresenter injectCreateNotePresenter(CreateNotePresenter presenter) {
        CreateNotePresenterMembersInjector.injectNoteApi(presenter, this.getNoteApi());
        return presenter;
    }

    /**
     * Sets one new NoteApi.
     */
    private ChNoteBooksPresenter injectChNoteBooksPresenter(ChNoteBooksPresenter presenter) {
        ChNoteBooksPresenterMembersInjector.injectNoteApi(presenter, this.getNoteApi());
        return presenter;
    }

    /**
     * Sets one new NoteApi.
     */
    private ChNotesPresenter injectChNotesPresenter(ChNotesPresenter presenter) {
        ChNotesPresenterMembersInjector.injectNoteApi(presenter, this.getNoteApi());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private RankListPresenter injectRankListPresenter(RankListPresenter presenter) {
        RankListPresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private QuizCNPresenter injectQuizCNPresenter(QuizCNPresenter presenter) {
        QuizCNPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets one new AudioVideoRepository.
     */
    private AudioCNPresenter injectAudioCNPresenter(AudioCNPresenter presenter) {
        AudioCNPresenterMembersInjector.injectAudioVideoRepository(presenter, this.getAudioVideoRepository());
        return presenter;
    }

    /**
     * Sets one new AudioVideoRepository.
     */
    private VideoPlayerPresenter injectVideoPlayerPresenter(VideoPlayerPresenter presenter) {
        VideoPlayerPresenterMembersInjector.injectAudioVideoRepository(presenter, this.getAudioVideoRepository());
        return presenter;
    }

    /**
     * Sets one new AudioVideoRepository.
     */
    private AudioPlayerPresenter injectAudioPlayerPresenter(AudioPlayerPresenter presenter) {
        AudioPlayerPresenterMembersInjector.injectAudioVideoRepository(presenter, this.getAudioVideoRepository());
        return presenter;
    }

    /**
     * Sets one new AudioVideoRepository.
     */
    private VideoCatDetailPresenter injectVideoCatDetailPresenter(VideoCatDetailPresenter presenter) {
        VideoCatDetailPresenterMembersInjector.injectAudioVideoRepository(presenter, this.getAudioVideoRepository());
        return presenter;
    }

    /**
     * Sets a single BookRepository.
     */
    private WordSummaryPresenter injectWordSummaryPresenter(WordSummaryPresenter presenter) {
        WordSummaryPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        return presenter;
    }

    /**
     * Sets a single WordService.
     */
    private WordPractisePresenter injectWordPractisePresenter(WordPractisePresenter presenter) {
        WordPractisePresenterMembersInjector.injectWordService(presenter, this.getWordService());
        return presenter;
    }

    /**
     * Sets a BookRepository, then a WordService, each built on its own getApiService call.
     */
    private WordPractiseResultPresenter injectWordPractiseResultPresenter(WordPractiseResultPresenter presenter) {
        WordPractiseResultPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        WordPractiseResultPresenterMembersInjector.injectWordService(presenter, this.getWordService());
        return presenter;
    }

    /**
     * Sets a single WordService.
     */
    private EWPractiseResultPresenter injectEWPractiseResultPresenter(EWPractiseResultPresenter presenter) {
        EWPractiseResultPresenterMembersInjector.injectWordService(presenter, this.getWordService());
        return presenter;
    }

    /**
     * Sets one new MedalApi.
     */
    private SnowBeanPresenter injectSnowBeanPresenter(SnowBeanPresenter presenter) {
        SnowBeanPresenterMembersInjector.injectMedalApi(presenter, this.getMedalApi());
        return presenter;
    }

    /**
     * Sets one new MedalApi.
     */
    private SnowBeanDetailListPresenter injectSnowBeanDetailListPresenter(SnowBeanDetailListPresenter presenter) {
        SnowBeanDetailListPresenterMembersInjector.injectMedalApi(presenter, this.getMedalApi());
        return presenter;
    }

    /**
     * Sets one new EventRepository.
     */
    private WakeEarsPresenter injectWakeEarsPresenter(WakeEarsPresenter presenter) {
        WakeEarsPresenterMembersInjector.injectEventRepository(presenter, this.getEventRepository());
        return presenter;
    }

    /**
     * Three calls, three new objects: the first WordService, a BookRepository, then a separate
     * WordService for the second slot. The two word services are never the same instance.
     */
    private WordDetailPresenter injectWordDetailPresenter(WordDetailPresenter presenter) {
        WordDetailPresenterMembersInjector.injectWordService(presenter, this.getWordService());
        WordDetailPresenterMembersInjector.injectBookRepository(presenter, this.getBookRepository());
        // getWordService builds a new WordService on every call, so this slot never shares an
        // object with the one set two lines above.
        WordDetailPresenterMembersInjector.injectSecondWordService(presenter, this.getWordService());
        return presenter;
    }

    /**
     * Sets a single UserService.
     */
    private BaseImgSharePresenter injectBaseImgSharePresenter(BaseImgSharePresenter presenter) {
        BaseImgSharePresenterMembersInjector.injectUserService(presenter, this.getUserService());
        return presenter;
    }

    /**
     * Sets one new MedalApi.
     */
    private MedalsPresenter injectMedalsPresenter(MedalsPresenter presenter) {
        MedalsPresenterMembersInjector.injectMedalApi(presenter, this.getMedalApi());
        return presenter;
    }

    /**
     * Sets one new MedalApi.
     */
    private MedalInfoPresenter injectMedalInfoPresenter(MedalInfoPresenter presenter) {
        MedalInfoPresenterMembersInjector.injectMedalApi(presenter, this.getMedalApi());
        return presenter;
    }

    /**
     * Builds a new tracker on every call and then gives it a new ConfigApi. No two screens, and no
     * two injections of the same screen, share a tracker.
     */
    private EventTracker getEventTracker() {
        return this.injectEventTracker(EventTrackerFactory.newInstance());
    }

    /**
     * Builds a new uploader per call; it is used by three screens (listen-look practise, student
     * info and opinion).
     */
    private OssUploader getOssUploader() {
        return this.injectOssUploader(OssUploaderFactory.newInstance());
    }

    /**
     * Builds a new store per call and fills its eight fields. It is the most expensive getter here
     * in appModule calls, all of them null-checked.
     */
    private LocalStore getLocalStore() {
        return this.injectLocalStore(LocalStoreFactory.newInstance());
    }

    /**
     * Used only by injectEventTracker. Like every API wrapper below, it takes
     * appModule.getApiService as its sole constructor argument and fails with a
     * NullPointerException if that returns null.
     */
    private ConfigApi getConfigApi() {
        return new ConfigApi(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new UserService per call. Many presenters depend on it, and the two password-reset
     * presenters each take two.
     */
    private UserService getUserService() {
        return new UserService(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new repository per call; its users are the AudioCN, video player, audio player and video
     * category presenters.
     */
    private AudioVideoRepository getAudioVideoRepository() {
        return new AudioVideoRepository(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new WordService per call. It is called from eight places, two of them for the same
     * word-detail presenter.
     */
    private WordService getWordService() {
        return new WordService(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new BookRepository per call. Screens with two book-backed presenters therefore hold two
     * repositories.
     */
    private BookRepository getBookRepository() {
        return new BookRepository(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new TestService per call, used by the grading-test and test-history presenters.
     */
    private TestService getTestService() {
        return new TestService(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new NoteApi per call, used by the create-note, note-books and notes presenters.
     */
    private NoteApi getNoteApi() {
        return new NoteApi(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new OrderApi per call, used by the VIP request, pay-online and history presenters.
     */
    private OrderApi getOrderApi() {
        return new OrderApi(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new MedalApi per call, used by the snow-bean, snow-bean detail, medals and medal-info
     * presenters.
     */
    private MedalApi getMedalApi() {
        return new MedalApi(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new EventRepository per call, used by the event-week, event-books, events and wake-ears
     * presenters.
     */
    private EventRepository getEventRepository() {
        return new EventRepository(Preconditions.checkNotNull(this.appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each presenter getter follows the same two steps: a no-arg factory creates the object, then
     * the matching inject method fills its fields and returns it.
     */
    private EventsPresenter getEventsPresenter() {
        return this.injectEventsPresenter(EventsPresenterFactory.newInstance());
    }

    /**
     * Factory, then WordService injection; returns a fresh presenter on every call.
     */
    private FavoriteWordsPresenter getFavoriteWordsPresenter() {
        return this.injectFavoriteWordsPresenter(FavoriteWordsPresenterFactory.newInstance());
    }

    private ForgetPwdResetPresenter getForgetPwdResetPresenter() {
        // Unlike most getters, this factory takes a UserService argument. The inject step then
        // adds another, so the presenter gets two UserService objects built on two separate
        // getApiService calls.
        return this.injectForgetPwdResetPresenter(ForgetPwdResetPresenterFactory.newInstance(this.getUserService()));
    }

    private ForgetPwdValidatePresenter getForgetPwdValidatePresenter() {
        // Takes the no-arg factory path and adds one UserService.
        return this.injectForgetPwdValidatePresenter(ForgetPwdValidatePresenterFactory.newInstance());
    }

    private FrequencyBooksPresenter getFrequencyBooksPresenter() {
        // Factory, then BookRepository injection.
        return this.injectFrequencyBooksPresenter(FrequencyBooksPresenterFactory.newInstance());
    }

    private GradingTestPresenter getGradingTestPresenter() {
        // Factory, then TestService injection.
        return this.injectGradingTestPresenter(GradingTestPresenterFactory.newInstance());
    }

    private JoinClassPresenter getJoinClassPresenter() {
        // Factory, then UserService injection.
        return this.injectJoinClassPresenter(JoinClassPresenterFactory.newInstance());
    }

    private BaseImgSharePresenter getBaseImgSharePresenter() {
        // Factory, then UserService injection.
        return this.injectBaseImgSharePresenter(BaseImgSharePresenterFactory.newInstance());
    }

    private ListenLookPractisePresenter getListenLookPractisePresenter() {
        // The result carries a BookRepository and its own LocalStore.
        return this.injectListenLookPractisePresenter(ListenLookPractisePresenterFactory.newInstance());
    }

    private LoginPresenter getLoginPresenter() {
        // Factory, then UserService injection.
        return this.injectLoginPresenter(LoginPresenterFactory.newInstance());
    }

    private MainPresenter getMainPresenter() {
        // The result carries a UserService, a LocalStore and the preference helper.
        return this.injectMainPresenter(MainPresenterFactory.newInstance());
    }

    private MedalInfoPresenter getMedalInfoPresenter() {
        // Factory, then MedalApi injection.
        return this.injectMedalInfoPresenter(MedalInfoPresenterFactory.newInstance());
    }

    private MedalsPresenter getMedalsPresenter() {
        // Factory, then MedalApi injection.
        return this.injectMedalsPresenter(MedalsPresenterFactory.newInstance());
    }

    private NewBooksPresenter getNewBooksPresenter() {
        // Factory, then BookRepository injection.
        return this.injectNewBooksPresenter(NewBooksPresenterFactory.newInstance());
    }

    private OpinionPresenter getOpinionPresenter() {
        // Factory, then UserService injection.
        return this.injectOpinionPresenter(OpinionPresenterFactory.newInstance());
    }

    private PhonicsBooksPresenter getPhonicsBooksPresenter() {
        // Factory, then BookRepository injection.
        return this.injectPhonicsBooksPresenter(PhonicsBooksPresenterFactory.newInstance());
    }

    private QuizCNPresenter getQuizCNPresenter() {
        // Factory, then BookRepository injection.
        return this.injectQuizCNPresenter(QuizCNPresenterFactory.newInstance());
    }

    private QuizPresenter getQuizPresenter() {
        // The result carries a BookRepository and a LocalStore.
        return this.injectQuizPresenter(QuizPresenterFactory.newInstance());
    }

    private RankListPresenter getRankListPresenter() {
        // Factory, then UserService injection.
        return this.injectRankListPresenter(RankListPresenterFactory.newInstance());
    }

    private RankPresenter getRankPresenter() {
        // Factory, then UserService injection.
        return this.injectRankPresenter(RankPresenterFactory.newInstance());
    }

    private RegisterPresenter getRegisterPresenter() {
        // Factory, then UserService injection.
        return this.injectRegisterPresenter(RegisterPresenterFactory.newInstance());
    }

    private ResetPasswordPresenter getResetPasswordPresenter() {
        // Same double-UserService shape as the forget-password reset presenter: one service goes
        // into the factory and another is injected into a field.
        return this.injectResetPasswordPresenter(ResetPasswordPresenterFactory.newInstance(this.getUserService()));
    }

    private SearchPresenter getSearchPresenter() {
        // Factory, then BookRepository injection.
        return this.injectSearchPresenter(SearchPresenterFactory.newInstance());
    }

    private SelectSchoolPresenter getSelectSchoolPresenter() {
        // Factory, then UserService injection.
        return this.injectSelectSchoolPresenter(SelectSchoolPresenterFactory.newInstance());
    }

    private SetPresenter getSetPresenter() {
        // The result carries a UserService and the null-checked preference helper.
        return this.injectSetPresenter(SetPresenterFactory.newInstance());
    }

    private AccountManagerPresenter getAccountManagerPresenter() {
        // Factory, then UserService injection.
        return this.injectAccountManagerPresenter(AccountManagerPresenterFactory.newInstance());
    }

    private SnowBeanDetailListPresenter getSnowBeanDetailListPresenter() {
        // Factory, then MedalApi injection.
        return this.injectSnowBeanDetailListPresenter(SnowBeanDetailListPresenterFactory.newInstance());
    }

    private ActiveCardsPresenter getActiveCardsPresenter() {
        // Factory, then UserService injection.
        return this.injectActiveCardsPresenter(ActiveCardsPresenterFactory.newInstance());
    }

    private SnowBeanPresenter getSnowBeanPresenter() {
        // Factory, then MedalApi injection.
        return this.injectSnowBeanPresenter(SnowBeanPresenterFactory.newInstance());
    }

    private ActivePresenter getActivePresenter() {
        // Factory, then UserService injection.
        return this.injectActivePresenter(ActivePresenterFactory.newInstance());
    }

    private AudioCNPresenter getAudioCNPresenter() {
        // Factory, then AudioVideoRepository injection.
        return this.injectAudioCNPresenter(AudioCNPresenterFactory.newInstance());
    }

    private StudentInfoPresenter getStudentInfoPresenter() {
        // Factory, then UserService injection.
        return this.injectStudentInfoPresenter(StudentInfoPresenterFactory.newInstance());
    }

    private AudioPlayerPresenter getAudioPlayerPresenter() {
        // Factory, then AudioVideoRepository injection.
        return this.injectAudioPlayerPresenter(AudioPlayerPresenterFactory.newInstance());
    }

    private StudyInfoPresenter getStudyInfoPresenter() {
        // The result carries a UserService and a LocalStore.
        return this.injectStudyInfoPresenter(StudyInfoPresenterFactory.newInstance());
    }

    private SubjectPresenter getSubjectPresenter() {
        // Factory, then BookRepository injection.
        return this.injectSubjectPresenter(SubjectPresenterFactory.newInstance());
    }

    private BindMobilePresenter getBindMobilePresenter() {
        // Factory, then UserService injection.
        return this.injectBindMobilePresenter(BindMobilePresenterFactory.newInstance());
    }

    private SubjectSearchPresenter getSubjectSearchPresenter() {
        // Factory, then BookRepository injection.
        return this.injectSubjectSearchPresenter(SubjectSearchPresenterFactory.newInstance());
    }

    private BookDetailChinesePresenter getBookDetailChinesePresenter() {
        // Factory, then BookRepository injection.
        return this.injectBookDetailChinesePresenter(BookDetailChinesePresenterFactory.newInstance());
    }

    private TestHistoryPresenter getTestHistoryPresenter() {
        // Factory, then TestService injection.
        return this.injectTestHistoryPresenter(TestHistoryPresenterFactory.newInstance());
    }

    private BookRoomChinesePresenter getBookRoomChinesePresenter() {
        // Factory, then BookRepository injection.
        return this.injectBookRoomChinesePresenter(BookRoomChinesePresenterFactory.newInstance());
    }

    private BookDetailPresenter getBookDetailPresenter() {
        // The result carries a BookRepository and a WordService.
        return this.injectBookDetailPresenter(BookDetailPresenterFactory.newInstance());
    }

    private TranslateDialogPresenter getTranslateDialogPresenter() {
        // Factory, then WordService injection.
        return this.injectTranslateDialogPresenter(TranslateDialogPresenterFactory.newInstance());
    }

    private BookRoomEnglishPresenter getBookRoomEnglishPresenter() {
        // Factory, then BookRepository injection.
        return this.injectBookRoomEnglishPresenter(BookRoomEnglishPresenterFactory.newInstance());
    }

    private ValidateTeacherPresenter getValidateTeacherPresenter() {
        // Factory, then UserService injection.
        return this.injectValidateTeacherPresenter(ValidateTeacherPresenterFactory.newInstance());
    }

    private ChEndPresenter getChEndPresenter() {
        // Factory, then BookRepository injection.
        return this.injectChEndPresenter(ChEndPresenterFactory.newInstance());
    }

    private VideoCatDetailPresenter getVideoCatDetailPresenter() {
        // Factory, then AudioVideoRepository injection.
        return this.injectVideoCatDetailPresenter(VideoCatDetailPresenterFactory.newInstance());
    }

    private ChNoteBooksPresenter getChNoteBooksPresenter() {
        // Factory, then NoteApi injection.
        return this.injectChNoteBooksPresenter(ChNoteBooksPresenterFactory.newInstance());
    }

    private VideoPlayerPresenter getVideoPlayerPresenter() {
        // Factory, then AudioVideoRepository injection.
        return this.injectVideoPlayerPresenter(VideoPlayerPresenterFactory.newInstance());
    }

    private ChNotesPresenter getChNotesPresenter() {
        // Factory, then NoteApi injection.
        return this.injectChNotesPresenter(ChNotesPresenterFactory.newInstance());
    }

    private VipHistoryPresenter getVipHistoryPresenter() {
        // Factory, then OrderApi injection.
        return this.injectVipHistoryPresenter(VipHistoryPresenterFactory.newInstance());
    }

    private ChReadPresenter getChReadPresenter() {
        // Factory, then BookRepository injection.
        return this.injectChReadPresenter(ChReadPresenterFactory.newInstance());
    }

    private VipPayOnlinePresenter getVipPayOnlinePresenter() {
        // Factory, then OrderApi injection.
        return this.injectVipPayOnlinePresenter(VipPayOnlinePresenterFactory.newInstance());
    }

    private ReadRecordPresenter getReadRecordPresenter() {
        // Called by six activity helpers. Each call creates an unrelated presenter with its own
        // BookRepository.
        return this.injectReadRecordPresenter(ReadRecordPresenterFactory.newInstance());
    }

    private VipRequestPresenter getVipRequestPresenter() {
        // Factory, then OrderApi injection.
        return this.injectVipRequestPresenter(VipRequestPresenterFactory.newInstance());
    }

    private CompletePresenter getCompletePresenter() {
        // Factory, then UserService injection.
        return this.injectCompletePresenter(CompletePresenterFactory.newInstance());
    }

    private WakeEarsPresenter getWakeEarsPresenter() {
        // Factory, then EventRepository injection.
        return this.injectWakeEarsPresenter(WakeEarsPresenterFactory.newInstance());
    }

    private CreateNotePresenter getCreateNotePresenter() {
        // Factory, then NoteApi injection.
        return this.injectCreateNotePresenter(CreateNotePresenterFactory.newInstance());
    }

    private WordDetailPresenter getWordDetailPresenter() {
        // The result holds two WordService objects and a BookRepository, which costs three
        // getApiService calls.
        return this.injectWordDetailPresenter(WordDetailPresenterFactory.newInstance());
    }

    private EWPractiseResultPresenter getEWPractiseResultPresenter() {
        // Factory, then WordService injection.
        return this.injectEWPractiseResultPresenter(EWPractiseResultPresenterFactory.newInstance());
    }

    private WordPractisePresenter getWordPractisePresenter() {
        // Factory, then WordService injection.
        return this.injectWordPractisePresenter(WordPractisePresenterFactory.newInstance());
    }

    private EventBooksPresenter getEventBooksPresenter() {
        // The result carries an EventRepository, the preference helper and the user manager.
        return this.injectEventBooksPresenter(EventBooksPresenterFactory.newInstance());
    }

    private WordPractiseResultPresenter getWordPractiseResultPresenter() {
        // The result carries a BookRepository and a WordService.
        return this.injectWordPractiseResultPresenter(WordPractiseResultPresenterFactory.newInstance());
    }

    private EventWeekPresenter getEventWeekPresenter() {
        // Factory, then EventRepository injection.
        return this.injectEventWeekPresenter(EventWeekPresenterFactory.newInstance());
    }

    private WordSummaryPresenter getWordSummaryPresenter() {
        // Factory, then BookRepository injection.
        return this.injectWordSummaryPresenter(WordSummaryPresenterFactory.newInstance());
    }

    /**
     * Collects the two inputs a component needs. Both setters reject null at once, and build()
     * rejects any input that was never set.
     */
    public static final class ActivityComponentBuilder {
        /**
         * Passed to the ActivityModule factory in initialize, which is the only place it is used.
         */
        private ActivityModule activityModule;
        /**
         * Copied into the component's appModule field; it supplies every app-wide dependency.
         */
        private AppComponent appModule;

        /**
         * Private, so builder() is the only way to get one.
         */
        private ActivityComponentBuilder() {
        }

        /**
         * Can be called more than once. Each call returns a new component with its own DoubleCheck
         * wrapper, while the builder's two references are shared across those components.
         */
        public ActivityComponent build() {
            // Checked before appModule, so if both are missing the exception names ActivityModule.
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // Reached only once an ActivityModule is present. The message uses AppComponent's
            // canonical class name, because that is the declared type of this field.
            if (this.appModule == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent2(this);
        }

        /**
         * Throws a NullPointerException on null instead of storing it. Calling the method again
         * replaces the earlier module, and it returns this so calls can be chained.
         */
        public ActivityComponentBuilder activityModule(ActivityModule module) {
            this.activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same contract as the activity-module setter: null is rejected at once and the last value
         * set wins.
         */
        public ActivityComponentBuilder appModule(AppComponent appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
