/*
 * Dagger component that fills the fields of the listed fragments. It is built on an AppComponent
 * instance, whose exported bindings it can use, plus the bindings of FragmentModule. Bindings
 * scoped with ActivityScope live exactly as long as one instance of this component. A fragment
 * calls the matching inject method with itself before it reads any injected field; until then
 * those fields keep their default values.
 */
package com.syrorio.raz.di.component;

import android.app.Activity;

import com.syrorio.raz.di.module.FragmentModule;
import com.syrorio.raz.di.scope.ActivityScope;
import com.syrorio.raz.ui.fragment.BookHomeCHFragment;
import com.syrorio.raz.ui.fragment.BookHomeENFragment;
import com.syrorio.raz.ui.fragment.BookHomeFragment;
import com.syrorio.raz.ui.fragment.BookRoomCHFragment;
import com.syrorio.raz.ui.fragment.ChReadFragment;
import com.syrorio.raz.ui.fragment.CollectWordFragment;
import com.syrorio.raz.ui.fragment.ErrorWordFragment;
import com.syrorio.raz.ui.fragment.LearnRecordAllFragment;
import com.syrorio.raz.ui.fragment.LearnRecordFragment;
import com.syrorio.raz.ui.fragment.ListenerTopicPracticeFragment;
import com.syrorio.raz.ui.fragment.MainHomeFragment;
import com.syrorio.raz.ui.fragment.MyBooksCollectionFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearnedFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearningFragment;
import com.syrorio.raz.ui.fragment.QuizCNFragment;
import com.syrorio.raz.ui.fragment.RankFragment;
import com.syrorio.raz.ui.fragment.StudyCenterFragment;
import com.syrorio.raz.ui.fragment.TaskAllFragment;
import com.syrorio.raz.ui.fragment.TaskHomeFragment;
import com.syrorio.raz.ui.fragment.TestQuizFragment;
import com.syrorio.raz.ui.fragment.TestReadingFragment;
import com.syrorio.raz.ui.fragment.WakeEarsPunchFragment;
import com.syrorio.raz.ui.fragment.WakeEarsRankFragment;
import com.syrorio.raz.ui.fragment.WordCardFragment;
import com.syrorio.raz.ui.fragment.WordSummaryFragment;
import com.syrorio.raz.ui.fragment.LearnedWordFragment;
import com.syrorio.raz.ui.fragment.ListenLookPracticeFragment;
import com.syrorio.raz.ui.fragment.NotificationFragment;
import com.syrorio.raz.ui.fragment.BookListFragment;
import com.syrorio.raz.ui.fragment.WordListFragment;
import com.syrorio.raz.ui.fragment.TaskEvaluationFragment;
import com.syrorio.raz.ui.fragment.BookShelfFragment;
import com.syrorio.raz.ui.fragment.DownloadTaskFragment;

import dagger.Component;

/**
 * The scope ties ActivityScope bindings to one component instance: every fragment injected through
 * the same instance receives the same scoped object, while a new component instance creates fresh
 * ones. Because AppComponent is a dependency, an instance of it must be supplied when this
 * component is built.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface ActivityComponent3 {

    /**
     * Provision method that hands out the Activity binding known to this graph, which must come
     * from FragmentModule or be exported by AppComponent for the component to build.
     */
    Activity activity();

    ///////////////////////////////////////////////////////////////////////////
    //Fragment
    ///////////////////////////////////////////////////////////////////////////

    void inject(BookHomeCHFragment fragment);
    void inject(BookHomeENFragment fragment);
    void inject(BookHomeFragment fragment);
    void inject(BookRoomCHFragment fragment);
    void inject(ChReadFragment fragment);
    void inject(CollectWordFragment fragment);
    void inject(ErrorWordFragment fragment);
    void inject(LearnRecordAllFragment fragment);
    void inject(LearnRecordFragment fragment);
    void inject(ListenerTopicPracticeFragment fragment);
    void inject(MainHomeFragment fragment);
    void inject(MyBooksCollectionFragment fragment);
    void inject(MyBooksLearnedFragment fragment);
    void inject(MyBooksLearningFragment fragment);
    void inject(QuizCNFragment fragment);
    void inject(RankFragment fragment);
    void inject(StudyCenterFragment fragment);
    void inject(TaskAllFragment fragment);
    void inject(TaskHomeFragment fragment);
    void inject(TestQuizFragment fragment);
    void inject(TestReadingFragment fragment);
    void inject(WakeEarsPunchFragment fragment);
    void inject(WakeEarsRankFragment fragment);
    void inject(WordCardFragment fragment);
    void inject(WordSummaryFragment fragment);

    /**
     * These parameter names differ in style from the ones above, but Dagger ignores parameter
     * names, so these methods behave the same way.
     */
    void inject(LearnedWordFragment learnedWordFragment);

    void inject(ListenLookPracticeFragment listenLookPracticeFragment);

    void inject(NotificationFragment notificationFragment);

    void inject(BookListFragment bookListFragment);

    void inject(WordListFragment wordListFragment);

    void inject(TaskEvaluationFragment taskEvaluationFragment);

    void inject(BookShelfFragment bookShelfFragment);

    void inject(DownloadTaskFragment downloadTaskFragment);
}
