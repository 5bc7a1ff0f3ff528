/*
 * Dagger component that fills the @Inject members of the app's activities. Dagger generates its
 * implementation at build time. That implementation takes app-wide objects only from what
 * AppComponent exposes, and per-activity bindings from ActivityModule. An activity passes itself
 * to its matching inject method, and only then may it read its injected fields. Every method
 * except getActivity is a void members-injection method taking one activity type.
 */
package com.syrorio.raz.di.component;

import android.app.Activity;

import com.syrorio.raz.di.module.ActivityModule;
import com.syrorio.raz.di.scope.ServiceScope;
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
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;

import dagger.Component;

/**
 * ServiceScope keeps scoped bindings to one instance per component instance. Dagger forbids a
 * dependent component from reusing its dependency's scope, so it cannot be AppComponent's
 * Singleton.
 */
@ServiceScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

	/**
	 * AppComponent exposes no Activity, so this binding has to come from ActivityModule or a
	 * module it includes.
	 */
	Activity getActivity();

	void injectSplashActivity(SplashActivity splashActivity);

	/**
	 * Calling an inject method again re-injects the same activity. Unscoped bindings yield fresh
	 * objects, while ServiceScope bindings repeat within the same component instance.
	 */
	void injectMainActivity(MainActivity mainActivity);

	void injectAboutActivity(AboutActivity aboutActivity);

	void injectMyBooksActivity(MyBooksActivity myBooksActivity);

	void injectRecommendBookActivity(RecommendBookActivity recommendBookActivity);

	void injectLearnRecordActivity(LearnRecordActivity learnRecordActivity);

	void injectSetActivity(SetActivity setActivity);

	void injectStudyInfoActivity(StudyInfoActivity studyInfoActivity);

	void injectRankMainActivity(RankMainActivity rankMainActivity);

	void injectRankActivity(RankActivity rankActivity);

	void injectSearchActivity(SearchActivity searchActivity);

	void injectRankListActivity(RankListActivity rankListActivity);

	/**
	 * Every dependency an activity requests must resolve at compile time. A missing binding fails
	 * the build instead of failing at runtime.
	 */
	void injectLoginActivity(LoginActivity loginActivity);

	void injectBookDetailActivity(BookDetailActivity bookDetailActivity);

	void injectRegisterActivity(RegisterActivity registerActivity);

	void injectQuizActivity(QuizActivity quizActivity);

	void injectRefreshTestActivity(RefreshTestActivity refreshTestActivity);

	void injectActiveCardsActivity(ActiveCardsActivity activeCardsActivity);

	void injectActiveActivity(ActiveActivity activeActivity);

	void injectSelectSchoolActivity(SelectSchoolActivity selectSchoolActivity);

	void injectValidateTeacherActivity(ValidateTeacherActivity validateTeacherActivity);

	void injectJoinClassActivity(JoinClassActivity joinClassActivity);

	/**
	 * Dagger picks the generated injector by the parameter type, not by the method name. The name
	 * only helps callers find the right method.
	 */
	void injectBookRoomEnglishActivity(BookRoomEnglishActivity bookRoomEnglishActivity);

	void injectBookRoomChineseActivity(BookRoomChineseActivity bookRoomChineseActivity);

	void injectAudioCNActivity(AudioCNActivity audioCNActivity);

	void injectBookDetailChineseActivity(BookDetailChineseActivity bookDetailChineseActivity);

	void injectQuizCNActivity(QuizCNActivity quizCNActivity);

	void injectAudioPlayerActivity(AudioPlayerActivity audioPlayerActivity);

	void injectChTextActivity(ChTextActivity chTextActivity);

	void injectChReadActivity(ChReadActivity chReadActivity);

	void injectChNoteBooksActivity(ChNoteBooksActivity chNoteBooksActivity);

	void injectChNotesActivity(ChNotesActivity chNotesActivity);

	void injectVideoCatDetailActivity(VideoCatDetailActivity videoCatDetailActivity);

	void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);

	void injectWebActivity(WebActivity webActivity);

	void injectStudentInfoActivity(StudentInfoActivity studentInfoActivity);

	void injectOpinionActivity(OpinionActivity opinionActivity);

	void injectVipHistoryActivity(VipHistoryActivity vipHistoryActivity);

	void injectAccountManagerActivity(AccountManagerActivity accountManagerActivity);

	void injectChangeBindMobileActivity(ChangeBindMobileActivity changeBindMobileActivity);

	void injectBindMobileActivity(BindMobileActivity bindMobileActivity);

	void injectCreateNoteActivity(CreateNoteActivity createNoteActivity);

	void injectChEndActivity(ChEndActivity chEndActivity);

	void injectQuizCNResultActivity(QuizCNResultActivity quizCNResultActivity);

	void injectNotificationActivity(NotificationActivity notificationActivity);

	void injectSubjectActivity(SubjectActivity subjectActivity);

	void injectNoteDetailActivity(NoteDetailActivity noteDetailActivity);

	void injectSubjectSearchActivity(SubjectSearchActivity subjectSearchActivity);

	void injectPhonicsBooksActivity(PhonicsBooksActivity phonicsBooksActivity);

	void injectFrequencyBooksActivity(FrequencyBooksActivity frequencyBooksActivity);

	void injectEventsActivity(EventsActivity eventsActivity);

	void injectEventBooksActivity(EventBooksActivity eventBooksActivity);

	void injectEventDialogActivity(EventDialogActivity eventDialogActivity);

	void injectForgetPwdValidateActivity(ForgetPwdValidateActivity forgetPwdValidateActivity);

	void injectForgetPwdResetActivity(ForgetPwdResetActivity forgetPwdResetActivity);

	void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);

	void injectMedalsActivity(MedalsActivity medalsActivity);

	void injectMedalInfoActivity(MedalInfoActivity medalInfoActivity);

	void injectBaseImgShareActivity(BaseImgShareActivity baseImgShareActivity);

	void injectShareDialogActivity(ShareDialogActivity shareDialogActivity);

	void injectWordSummaryActivity(WordSummaryActivity wordSummaryActivity);

	void injectWordCardActivity(WordCardActivity wordCardActivity);

	/**
	 * The parameter's name has no effect. The WordPractiseActivity type alone decides which
	 * members are injected.
	 */
	void injectWordPractiseActivity(WordPractiseActivity quizActivity);

	void injectWordPractiseResultActivity(WordPractiseResultActivity wordPractiseResultActivity);

	/**
	 * The activity lives in a subpackage, but is injected the same way as the others.
	 */
	void injectListenLookPractiseActivity(ListenLookPractiseActivity listenLookPractiseActivity);

	void injectEWPractiseResultActivity(EWPractiseResultActivity ewPractiseResultActivity);

	void injectCompleteActivity(CompleteActivity completeActivity);

	void injectCWDictionaryActivity(CWDictionaryActivity cwDictionaryActivity);

	void injectEWDictionaryActivity(EWDictionaryActivity ewDictionaryActivity);

	void injectNewBooksActivity(NewBooksActivity newBooksActivity);

	void injectWordBookActivity(WordBookActivity wordBookActivity);

	void injectWordBookSettingActivity(WordBookSettingActivity wordBookSettingActivity);

	void injectFavoriteWordsActivity(FavoriteWordsActivity favoriteWordsActivity);

	void injectTranslateDialogActivity(TranslateDialogActivity translateDialogActivity);

	void injectBookWordsActivity(BookWordsActivity bookWordsActivity);

	void injectWordDetailActivity(WordDetailActivity wordDetailActivity);

	void injectEventWeekActivity(EventWeekActivity eventWeekActivity);

	void injectEventWebActivity(EventWebActivity eventWebActivity);

	void injectDictionaryActivity(DictionaryActivity dictionaryActivity);

	void injectDownLoadActivity(DownLoadActivity downLoadActivity);

	void injectVipRequestActivity(VipRequestActivity vipRequestActivity);

	void injectSnowBeanActivity(SnowBeanActivity snowBeanActivity);

	void injectSnowBeanDetailListActivity(SnowBeanDetailListActivity snowBeanDetailListActivity);

	void injectGradingTestActivity(GradingTestActivity gradingTestActivity);

	void injectEmptyClassActivity(EmptyClassActivity emptyClassActivity);

	void injectTestHistoryActivity(TestHistoryActivity testHistoryActivity);

	void injectTestStartActivity(TestStartActivity testStartActivity);

	void injectVipPayOnlineActivity(VipPayOnlineActivity vipPayOnlineActivity);

	void injectVipPayResultActivity(VipPayResultActivity vipPayResultActivity);

	/**
	 * Adding an activity means declaring one more method like these, with the activity type as its
	 * single parameter.
	 */
	void injectWakeEarsMainActivity(WakeEarsMainActivity wakeEarsMainActivity);
}
