/*
 * Screen where the user picks one category level and any number of subjects, then opens the
 * filtered book search. initView attaches the presenter and asks it for categories. The showCats
 * callback builds the single-choice level tags and only then requests subjects, whose showSubjects
 * callback builds the multi-choice subject tags. The choices live in selectedCatIndex and
 * selectedSubjects, which the tag listeners update together with the tag styling, and the commit
 * button passes both to SubjectSearchActivity.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.syrorio.raz.R;
import com.syrorio.raz.presenter.HomeworkListPresenter;
import com.syrorio.raz.view.CatalogView;
import com.syrorio.raz.util.TagStyleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.CatEntity;
import raz.syrorio.razcommonlib.entity.SubjectEntity;

public class SubjectActivity extends BaseLoadingActivity implements CatalogView {
    @BindView(R.id.tcDrawerLevel)
    TagContainerLayout tcDrawerLevel;
    @BindView(R.id.tcDrawer)
    TagContainerLayout tcDrawer;
    public List<CatEntity> categories = new ArrayList<>();
    /**
     * Kept as an ArrayList because it is handed on as a parcelable list extra; membership checks
     * rely on SubjectEntity equality.
     */
    public ArrayList<SubjectEntity> selectedSubjects = new ArrayList<>();
    public List<SubjectEntity> subjects = new ArrayList<>();
    
    @Inject
    HomeworkListPresenter subjectPresenter;
    /**
     * Index into categories of the chosen level; starts at the first level, and the level tag at
     * this index is the one shown selected.
     */
    private int selectedCatIndex = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.act_subject;
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        subjectPresenter.attachView(this);
        tvTitleTitle.setText("选择分类");
        subjectPresenter.loadRecords();
    }

    @Override
    public void showCats(List<CatEntity> entities) {
        this.categories = entities;
        buildLevelTags();
        // Subjects are requested only after the level tags exist, so the two tag groups are always
        // built in this order.
        subjectPresenter.loadCourses();
    }

    /**
     * Drops every chosen subject and unstyles each subject tag; the chosen level is left as it is.
     */
    private void resetSystemUi() {
        selectedSubjects.clear();
        for(int i = 0; i < tcDrawer.getChildCount(); i++) {
            TagStyleUtils.deselectTag(tcDrawer, i);
        }
    }

    private void selectCurrentLevel() {
        TagStyleUtils.selectTag(tcDrawerLevel, selectedCatIndex);
    }

    private void buildLevelTags() {
        for(int i = 0; i < categories.size(); i++) {
            tcDrawerLevel.addTag(categories.get(i).cat_name);
        }
        // Highlights the level at selectedCatIndex, which is 0 on the first build.
        selectCurrentLevel();
        tcDrawerLevel.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // A tap on the already chosen level changes nothing. Any other tap moves the
                // choice there and unstyles every other level: with index 0, tapping position 2
                // selects tag 2 and deselects tags 0, 1 and the rest.
                if(position == selectedCatIndex) {
                    return;
                }
                for(int i = 0; i < categories.size(); i++) {
                    if(i == position) {
                        selectedCatIndex = position;
                        TagStyleUtils.selectTag(tcDrawerLevel, i);
                    } else {
                        TagStyleUtils.deselectTag(tcDrawerLevel, i);
                    }
                }
            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
    }

    @Override
    public void showSubjects(List<SubjectEntity> entities) {
        subjects = entities;
        buildSubjectTags();
    }

    private void buildSubjectTags() {
        for(int i = 0; i < subjects.size(); i++) {
            tcDrawer.addTag(subjects.get(i).name);
        }
        // Re-applies styling for subjects already in selectedSubjects, found by their position in
        // the new subjects list; chosen subjects absent from that list are skipped.
        restoreSubjectSelection();
        tcDrawer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Toggles the subject: a chosen one is removed and its tag unstyled, an unchosen
                // one is added and its tag styled.
                SubjectEntity subject = subjects.get(position);
                if(selectedSubjects.contains(subject)) {
                    TagStyleUtils.deselectTag(tcDrawer, position);
                    selectedSubjects.remove(subject);
                } else {
                    TagStyleUtils.selectTag(tcDrawer, position);
                    selectedSubjects.add(subject);
                }
            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
    }
    
    private void restoreSubjectSelection() {
        for(int i = 0; i < selectedSubjects.size(); i++) {
            SubjectEntity subject = selectedSubjects.get(i);
            int index = subjects.indexOf(subject);
            if(index != -1) {
                TagStyleUtils.selectTag(tcDrawer, index);
            }
        }
    }
    @OnClick({R.id.tvCancel, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel returns to the first level and empties the subject choice, both in state
                // and in the tags.
                for(int i = 0; i < tcDrawerLevel.getChildCount(); i++) {
                    TagStyleUtils.deselectTag(tcDrawerLevel, i);
                }
                selectedCatIndex = 0;
                selectCurrentLevel();
                resetSystemUi();
                break;
            case R.id.tvCommit:
                // At least one subject is required; the category sent along is the one at
                // selectedCatIndex.
                if(selectedSubjects.size() > 0) {
                    CatEntity catEntity = categories.get(selectedCatIndex);
                    SubjectSearchActivity.start(context, catEntity, selectedSubjects);
                } else {
                    showToast("请至少选择一个分类");
                }
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SubjectActivity.class));
    }
}
