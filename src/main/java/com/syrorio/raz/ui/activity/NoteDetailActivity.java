/*
 * Shows one note and its text under the book name as the title, with both values passed in through
 * the intent that start builds; the back icon closes the screen.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;

import raz.syrorio.razcommonlib.entity.NoteBean;

public class NoteDetailActivity extends BaseActivity {

    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvText)
    TextView tvText;
    private NoteBean noteBean;
    private String bookName;


    @Override
    public int getLayoutResId() {
        return R.layout.act_note_detail;
    }

    /**
     * Despite its name, this only reads the noteBean and bookName extras that start puts into the
     * intent.
     */
    private void resetSystemUi() {
        noteBean = getIntent().getParcelableExtra("noteBean");
        bookName = getIntent().getStringExtra("bookName");
    }

    public static void start(Context activity, NoteBean noteBean, String bookName) {
        Intent intent = new Intent(activity, NoteDetailActivity.class);
        intent.putExtra("noteBean", noteBean);
        intent.putExtra("bookName", bookName);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Must run first, since the setText calls below read the fields it fills; an intent
        // without a noteBean extra would leave noteBean null and fail on noteBean.note.
        resetSystemUi();
        setImmersiveFlags(true, true);
        tvTitleTitle.setText(bookName);
        tvNote.setText(noteBean.note);
        tvText.setText(noteBean.text);
    }

    @OnClick({R.id.ivTitleBack})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.ivTitleBack) {
            finish();
        }
    }

}
