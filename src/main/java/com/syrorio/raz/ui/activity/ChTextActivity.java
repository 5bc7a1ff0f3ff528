/*
 * Shows the first page of a book as formatted, selectable text under its title and author.
 * Selecting text opens an action menu whose choices copy the text, start a note or open the
 * question dialog. Question data is loaded from the question presenter under code "3" and kept in
 * a list for that dialog, and the last selection is sent along with the answers. onResume fixes
 * the screen orientation from the page's orientation field.
 */
package com.syrorio.raz.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.QuestionDialogManager;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.view.QuestionView;
import com.syrorio.raz.util.ColorUtils;
import com.syrorio.raz.util.TextFormatter;
import com.syrorio.raz.util.UserPrefs;

import com.jaeger.library.SelectableTextHelper.OnSelectListener;
import com.jaeger.library.SelectableTextHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.BookPagesEntity;
import raz.syrorio.razcommonlib.entity.QuestionEntity;

public class ChTextActivity extends BaseActivity implements OnSelectListener, QuestionView {

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvAuthor)
    TextView tvAuthor;

    @BindView(R.id.flBlueFilter)
    FrameLayout flBlueFilter;

    @Inject
    UserPrefs eyeProtectManager;

    /**
     * Built in initView over tvContent; its select listener is this activity.
     */
    private SelectableTextHelper selectionMenu;
    /**
     * Always the first page of the book, because initView reads element 0.
     */
    private BookPagesEntity bookPage;
    private int bookId;
    private List<QuestionEntity> questions = new ArrayList<>();
    @Inject
    QuestionPresenter questionPresenter;
    private QuestionDialogManager questionDialog;
    /**
     * Set on every menu action before the action runs; submitQuestions sends it with the answers.
     */
    private String selectedText;


    @Override
    public int getLayoutResId() {
        return R.layout.act_ch_look_text;
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }


    @Override
    protected void initView() {
        questionPresenter.attachView(this);
        questionPresenter.loadErrorTypes("3");
        // Read with the key "bookDetail", which is the key this class's start method writes.
        BookDetailEntity bookDetail = getIntent().getParcelableExtra("bookDetail");

        // Only the first page is used, and its content is what the text view shows.
        bookPage = bookDetail.bookpages.get(0);
        bookId = bookDetail.bid;

        tvTitle.setText(bookDetail.book_name);
        tvAuthor.setText(bookDetail.author);
        // The raw page text is passed through TextFormatter.indentParagraphs before display.
        tvContent.setText(TextFormatter.indentParagraphs(bookPage.page_content));

        // Selections are tinted light blue with 20 dp blue handles. onTextSelected switches on the
        // id of the clicked view in the layout_operate_windows menu.
        selectionMenu = new SelectableTextHelper.Builder(tvContent, R.layout.layout_operate_windows)
                .setSelectedColor(Color.parseColor("#afe1f4"))
                .setSelectListener(this)
                .setCursorHandleSizeInDp(20f)
                .setCursorHandleColor(Color.parseColor("#0d7aff"))
                .build();

        // Here it only applies the blue filter overlay; unlike the read screen, no toast is shown.
        resetSystemUi();
        showGuide();

        questionDialog = new QuestionDialogManager();
    }

    private void resetSystemUi() {

        // Uses the same overlay level, 50, as the read screen.
        if (eyeProtectManager.isBlueFilter()) {

            flBlueFilter.setVisibility(View.VISIBLE);
            flBlueFilter.setBackgroundColor(ColorUtils.getLevelColor(50));
        }
    }

    private void showGuide() {
        Animation enterAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        enterAnimation.setDuration(300);
        Animation exitAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        exitAnimation.setDuration(300);

        // Uses its own label and layout, so this guide is tracked apart from the read screen's
        // guide.
        com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel("guid_cn_book_content")
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.layout_guid_cn_book_content, new int[]{R.id.ivFinish})
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).show();
    }

    @OnClick({R.id.imgBack, R.id.imgCommitQuestion})
    public void click(View v) {
        // Only imgBack has a case, and it just closes the screen; other ids fall through with no
        // action.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public void showQuestions(List<QuestionEntity> questionEntities, String questionsExplain) {
        // Replaces rather than appends, so reloading does not duplicate entries.
        questions.clear();
        questions.addAll(questionEntities);
    }

    @Override
    public void showEmptyQuestions() {
        // Shows the success text and closes the question dialogs.
        showToast(getString(R.string.commit_question_success));
        questionDialog.dismissDialogs();
    }

    private void submitQuestions() {
        for (int i = 0; i < questions.size(); i++) {
            // Each question is tagged with this book's id, unchecked and has its error words
            // cleared before display.
            questions.get(i).book_voice_id = bookId + "";
            questions.get(i).isCheck = false;
            questions.get(i).error_words = "";
        }

        // Orientation 1 is always passed to the dialog. The commit uses code "3", an empty page
        // value, the book id and the selected text.
        questionDialog.showQuestionDialog(context, 1, questions, v -> {
            questionPresenter.commitAnswers("3", questionDialog.buildSubmitParams("", bookId + "", selectedText, "", ""));
        });
    }

    @Override
    protected void onResume() {
        hideSystemUi();
        // The page's orientation string "9" selects portrait and any other value selects
        // landscape; the request is only made when it differs.
        if ("9".equals(bookPage.orientation)) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        super.onResume();
    }

    public static void start(Context context, BookDetailEntity bd) {
        context.startActivity(new Intent(context, ChTextActivity.class).putExtra("bookDetail", bd));
    }

    @Override
    public void onTextSelected(View view, String selectedText) {
        // The selection and its menu are cleared before acting, so the menu is gone whichever item
        // was tapped.
        selectionMenu.resetSelectionInfo();
        selectionMenu.hideSelectView();
        this.selectedText = selectedText;
        switch (view.getId()) {
            case R.id.tvCopy:
                // Copies the selection to the system clipboard and confirms it with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(selectedText);
                showToast("\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
                break;
            case R.id.tvAddNote:
                // Opens the note screen with the selected text and this book's id.
                CreateNoteActivity.start(context, selectedText, bookId);
                break;
            case R.id.tvCommitQuestion:
                // Opens the question dialog; selectedText was stored above, so the commit carries
                // this selection.
                submitQuestions();
                break;
        }
    }

}
