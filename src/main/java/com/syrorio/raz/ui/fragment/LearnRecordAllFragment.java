/*
 * Shows a learning-record summary. initView attaches the presenter and requests records with the
 * argument "0", and showLearnBase writes the returned total time and English figures into the
 * bound text views. showLoading and hideLoading are LearnBaseCallback hooks that forward to
 * base-class loading methods.
 */
package com.syrorio.raz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.presenter.LearnRecordPresenter;
import com.syrorio.raz.view.LearnBaseCallback;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.LearnBaseEntity;

public class LearnRecordAllFragment extends BaseFragment implements LearnBaseCallback {

    @BindView(R.id.tvEnBookNum)
    TextView tvEnBookNum;
    @BindView(R.id.tvEnWordNum)
    TextView tvEnWordNum;
    @BindView(R.id.tvReadScore)
    TextView tvReadScore;
    @BindView(R.id.tvQuizRate)
    TextView tvQuizRate;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvHourUnit)
    TextView tvHourUnit;
    @BindView(R.id.tvHour)
    TextView tvHour;

    @Inject
    LearnRecordPresenter learnRecordPresenter;

    public static LearnRecordAllFragment newInstance() {
        LearnRecordAllFragment indexFragment = new LearnRecordAllFragment();
        return indexFragment;
    }


    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        learnRecordPresenter.attachView(this);

        learnRecordPresenter.loadLearnRecord("0");
    }


    @Override
    public void showLoading() {
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        showLoading2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_learn_all_record;
    }


    @Override
    public void showLearnBase(LearnBaseEntity entity) {
        // Skipped entirely once the views are unbound, since unbind sets every bound field to
        // null.
        if (tvHour != null) {
            // total_time is split as seconds: for 5430, hour is 5430 / 3600 = 1, realmin is 90.5,
            // and 90.5 % 60 = 30.5 rounds to 31 minutes.
            int min = entity.total_time;
            int hour = min / 60 / 60;
            float realmin = min / 60f;
            int cmin = Math.round(realmin % 60);
            // With no whole hours, the hour number and its unit are hidden, leaving only minutes.
            if (hour == 0) {
                tvHour.setVisibility(View.GONE);
                tvHourUnit.setVisibility(View.GONE);
            }
            tvHour.setText(hour + "");
            tvMin.setText(cmin + "");
            tvEnBookNum.setText(entity.english.book_num);
            tvEnWordNum.setText(entity.english.word_num);
            tvReadScore.setText(entity.english.avg_read_score);
            // The two rates get a percent sign appended; the other English fields are set as
            // given.
            tvQuizRate.setText(entity.english.quiz_correct_rate + "%");
            tvRate.setText(entity.english.pass_rate + "%");
        }
    }
}
