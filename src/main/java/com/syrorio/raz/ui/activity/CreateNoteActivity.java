/*
 * Shows a passage received in the "text" extra and lets the user write a note about it for the
 * book id in "bid". The title's right action submits the trimmed note through the presenter,
 * together with the passage. The presenter then calls setRefreshing(true), which shows a success
 * dialog that closes the screen.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.StudyResultPresenter;
import com.syrorio.raz.view.RefreshView;

import javax.inject.Inject;

public class CreateNoteActivity extends BaseLoadingActivity implements RefreshView {
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.etNote)
    EditText etNote;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }


    /**
     * bookId is 0 when the "bid" extra is missing. noteContent holds the passage, not the user's
     * note.
     */
    int bookId;
    String noteContent;
    String pendingNote;

    @Inject
    StudyResultPresenter notePresenter;

    @Override
    protected void initData() {
        notePresenter.attachView(this);
        noteContent = getIntent().getStringExtra("text");
        bookId=getIntent().getIntExtra("bid",0);
        setImmersiveFlags(true, true);
        tvContent.setText(noteContent);
        // A scrolling movement method lets a long passage scroll inside the TextView.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
    }

    public static void start(Context context, String text,int bid) {
        context.startActivity(new Intent(context, CreateNoteActivity.class).putExtra("text", text).putExtra("bid", bid));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_create_note;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Only true triggers the dialog, and closing it finishes the activity; false is ignored.
        if (isRefreshing){
            DialogFactory.showNoteSuccessDialog(context, view -> finish());
        }
    }

    @OnClick({R.id.tvTitleRight, R.id.tvTitleBack})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                finish();
                break;
            case R.id.tvTitleRight:
                // This local shadows the field. The call below sends the field (the passage) and
                // then this trimmed note.
                String noteContent = etNote.getText().toString().trim();
                // The limit applies after trimming. For example, 501 characters show the toast and
                // nothing is sent, while exactly 500 are submitted.
                if (noteContent.length() > 500) {
                    showToast("请控制在500字以内");
                } else {
                    notePresenter.submitResult(bookId, this.noteContent, noteContent);
                }
                break;
        }
    }
}
