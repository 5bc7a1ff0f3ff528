/*
 * Shows one quiz question. `readArguments` takes the `QuizEntity` and position that `newInstance`
 * packed into the arguments. The hosting `QuizCNActivity` supplies a mode through `resetSystemUi`,
 * and that mode decides whether the answer explanation appears and is passed on to
 * `QuizOptionAdapter`. The adapter renders the entity's `tdata` as option rows, and taps on those
 * rows come back through `onItemClick` to the adapter's `selectOption`. Everything is set up from
 * `initView`, so the bound views and the arguments must already exist by then.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.recyclerview.DividerItemDecoration;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.QuizOptionAdapter;
import com.syrorio.raz.view.LoadableCallback;
import com.syrorio.raz.ui.activity.QuizCNActivity;
import com.syrorio.raz.util.DisplayUtils;

import raz.syrorio.razcommonlib.entity.QuizEntity;

public class QuizCNFragment extends BaseFragment implements LoadableCallback, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvFAQ)
    TextView tvFAQ;

    @BindView(R.id.llFAQ)
    View llFAQ;

    private QuizOptionAdapter quizAdapter;

    private QuizEntity quizEntity;

    /**
     * Copied from the arguments in `readArguments`.
     */
    int position;

    /**
     * Value returned by the activity's `resetSystemUi`; it controls the explanation panel and is
     * handed to the adapter.
     */
    int mode;

    private void setupViews() {
        readArguments();
        // Casts the host, so this fragment must sit inside a `QuizCNActivity`.
        mode = ((QuizCNActivity) activity).resetSystemUi();

        // The explanation text is set in every case; only the panel's visibility below decides
        // whether it is seen.
        tvFAQ.setText(quizEntity.answer_explain);

        // The explanation is only shown in mode 1 and when there is one
        if (mode == 1) {
            if (TextUtils.isEmpty(quizEntity.answer_explain)) {
                llFAQ.setVisibility(View.GONE);
            } else {
                llFAQ.setVisibility(View.VISIBLE);
            }
        } else {
            llFAQ.setVisibility(View.GONE);
        }
        tvTitle.setText(quizEntity.import_title);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Color 0 is fully transparent, so the divider only adds 15dp of empty space between
        // options.
        PaintDrawable divider = new PaintDrawable(0);
        divider.setIntrinsicWidth(-2);
        divider.setIntrinsicHeight(DisplayUtils.dpToPx(15.0F));

        recyclerView.addItemDecoration(new DividerItemDecoration(1, divider));


        quizAdapter = new QuizOptionAdapter(activity, quizEntity, mode);

        quizAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(quizAdapter);

        // Items are supplied after the adapter is attached and after its click listener is set.
        quizAdapter.setItems(quizEntity.tdata);
    }


    /**
     * Expects the bundle built by `newInstance`, with the keys "quizEntity" and "position".
     */
    private void readArguments() {
        quizEntity = getArguments().getParcelable("quizEntity");
        position = getArguments().getInt("position");
    }

    public static QuizCNFragment newInstance(QuizEntity quizEntity, int position) {
        QuizCNFragment quizCNFragment = new QuizCNFragment();
        Bundle arg = new Bundle();
        arg.putParcelable("quizEntity", quizEntity);
        arg.putInt("position", position);

        quizCNFragment.setArguments(arg);
        return quizCNFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_quiz_cn;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        setupViews();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Here `position` is the clicked row's index, which shadows the field of the same name.
        quizAdapter.selectOption(view, position);
    }


}
