/*
 * Shows one page of a listen-and-look book inside ListenLookPractiseActivity. It reads the page
 * text and orientation from the activity's static bookPages list, using the page index passed in
 * the arguments. initView reads the arguments, takes the highlight and keyword lists from the
 * activity and parses the orientation into a layout type. configureLayoutByType then picks the
 * included layout and its text and picture views, and showPage fills them and schedules playback a
 * second later if the page is still current. Scoring results arrive through showLoginResult, which
 * colours words and may save per-word scores; showDownloadProgress turns word tapping off until
 * then.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syrorio.raz.R;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.BookWordPresenter;
import com.syrorio.raz.view.DownloadCallback;
import com.syrorio.raz.ui.activity.TranslateDialogActivity;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.TextFormatter;
import com.syrorio.raz.util.TypefaceLoader;
import com.syrorio.raz.util.event.LoginResult;

import app.util.WeakHandler;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.solidev.library.GetWordTextView;

import raz.syrorio.razcommonlib.entity.AISpeechPredResult;

public class ListenLookPracticeFragment extends BaseFragment implements DownloadCallback {

    @Inject
    BookWordPresenter presenter;
    @Inject
    LocalStore dataRepository;

    /**
     * Set only by configureLayoutByType; stays null for layout types 9, 10 and unknown types, or
     * when initView returns early, so every use checks for null.
     */
    public GetWordTextView contentView;

    /**
     * Parsed from the page's orientation string; values 1 to 12 each select one layout in
     * configureLayoutByType.
     */
    private int layoutType;
    /**
     * Stays null for layout types 7, 8 and unknown ones, which bind no picture view.
     */
    private ImageView picView;
    /**
     * Built as "book_" + bookId + "_", e.g. book_42_ for bid 42, and used as a folder name in the
     * cached picture path.
     */
    private String bookPrefix;

    private int pageIndex;
    private int bookId;
    /**
     * Words drawn in the highlight colour; taken from the activity and may be null, in which case
     * no highlighting is set up.
     */
    private List<String> highlightTexts;
    /**
     * Words whose scores are saved for each qualifying scoring result; it must not be null by
     * then, because the loop in showLoginResult iterates it directly.
     */
    private List<String> pendingWords;

    /**
     * The page index goes under "position" and the book id under "bid"; readArguments reads the
     * same keys, so the two must change together.
     */
    public static ListenLookPracticeFragment newInstance(int pageIndex, int bid) {
        ListenLookPracticeFragment fragment = new ListenLookPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pageIndex);
        bundle.putInt("bid", bid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listener_look_practice;
    }

    /**
     * Order matters: arguments must be read before pageIndex indexes bookPages, and the layout
     * must be configured before showPage touches contentView and picView.
     */
    @Override
    public void initView() {
        presenter.attachView(this);
        readArguments();
        // Both casts assume the host is a ListenLookPractiseActivity; any other host throws
        // ClassCastException here.
        highlightTexts = ((ListenLookPractiseActivity) activity).getWords();
        pendingWords = ((ListenLookPractiseActivity) activity).getKeywords();

        // With no pages loaded the fragment stays blank: no layout is chosen and no playback is
        // scheduled.
        if (ListenLookPractiseActivity.bookPages == null || ListenLookPractiseActivity.bookPages.size() == 0) {
            return;
        }

        // pageIndex must be a valid index into bookPages, otherwise get throws.
        String orientation = ListenLookPractiseActivity.bookPages.get(pageIndex).orientation;
        // A non-numeric orientation lands in the catch, which sets type 1, asks the activity to
        // reload the page and returns without showing anything.
        try {
            layoutType = Integer.parseInt(orientation);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logWarning("格式不对，在11种之外");
            layoutType = 1;
            ((ListenLookPractiseActivity) activity).reloadPage();
            return;
        }
        configureLayoutByType();
        if (contentView != null) {
            contentView.setTag(pageIndex);
        }
        showPage();
    }

    /**
     * Fills whatever views configureLayoutByType bound: cleaned page text in typeface 5 with
     * highlights and a word-tap listener, then the page picture from the cache, then the delayed
     * playback check.
     */
    private void showPage() {
        if (contentView != null) {
            contentView.setTypeface(TypefaceLoader.getTypeface(5));
            String textContent = ListenLookPractiseActivity.bookPages.get(pageIndex).page_content;
            textContent = TextFormatter.cleanText(textContent);

            // Highlight colour and words are applied before setText.
            if (highlightTexts != null) {
                contentView.setHighLightColor(Color.parseColor("#0A74DA"));
                contentView.setHighlightTexts(highlightTexts);
            }

            contentView.setText(textContent);
            // Tapping a word pauses the activity's audio and opens the translation dialog with the
            // lower-cased word and the book's orientation; empty words are ignored.
            contentView.setOnWordClickListener(keyword -> {
                if (!TextUtils.isEmpty(keyword)) {
                    ((ListenLookPractiseActivity) activity).pauseVoice();
                    TranslateDialogActivity.start(activity, keyword.toLowerCase(), ((ListenLookPractiseActivity) activity).viewHolder.bookDetail.orientation);
                }
            });
        }

        if (picView != null) {
            // For bookId 42 and pageIndex 0 the path ends in /book_42_/pic/p1.png under the
            // bookReading cache folder, because picture numbers start at 1 while pageIndex starts
            // at 0.
            String path = CachePaths.getCacheSubDir("/bookReading") + "/" + bookPrefix + "/pic/p" + (pageIndex + 1) + ".png";
            ImageUtils.loadImage(activity, path, picView);
        }

        // Start playback for the current page once it has been shown
        WeakHandler handler = new WeakHandler(getActivity());
        // Playback starts only if this fragment's page is still the activity's current page a
        // second later, so other page fragments stay silent. Type 1 plays only when play mode is
        // 1, type 2 always plays, and any other type does nothing.
        handler.postDelayed(() -> {
            if (pageIndex == ListenLookPractiseActivity.currentPage) {
                if (((ListenLookPractiseActivity) activity).getType() == 1) {
                    if (((ListenLookPractiseActivity) activity).getPlayMode() == 1) {
                        ((ListenLookPractiseActivity) activity).playCurrentPage();
                    }
                } else if (((ListenLookPractiseActivity) activity).getType() == 2) {
                    ((ListenLookPractiseActivity) activity).playCurrentPage();
                }
            }
        }, 1000);
    }

    /**
     * Needs arguments set as in newInstance; a missing key reads as 0.
     */
    private void readArguments() {
        pageIndex = getArguments().getInt("position");
        bookId = getArguments().getInt("bid");
        bookPrefix = "book_" + bookId + "_";
    }

    /**
     * Shows the landscape or portrait root for the type plus its included layout, binds
     * contentView and picView to that layout's views, and shrinks the text for long pages in some
     * types. Uses getView(), so it must run after the fragment's view exists.
     */
    private void configureLayoutByType() {
        String textContent = ListenLookPractiseActivity.bookPages.get(pageIndex).page_content;
        int textContentSize = textContent != null ? textContent.length() : 0;
        // Line count from the presenter; together with the character count it decides the text
        // size below.
        int paragraph = presenter.countLines(textContent);

        LogUtils.logWarning("----------------modelType:" + layoutType);
        LogUtils.logWarning("--------textContentSize:" + textContentSize);
        LogUtils.logWarning("--------paragraph:" + paragraph);

        // Long pages get a smaller text size so that they fit the layout
        switch (layoutType) {
            case 1:
                getView().findViewById(R.id.rLandSpace).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.include5).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.textContent5);
                picView = getView().findViewById(R.id.imgPic5);
                // Type 1: e.g. 1200 characters on 6 lines drops to size 12, while 1200 characters
                // on 5 lines keeps the layout's own size.
                if (textContentSize > 1000 && paragraph > 5) {
                    contentView.setTextSize(12);
                }
                break;
            case 2:
                getView().findViewById(R.id.rLandSpace).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.include6).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.textContent6);
                picView = getView().findViewById(R.id.imgPic6);
                break;
            case 3:
                getView().findViewById(R.id.rPortrait).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.include1).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.textContent1);
                picView = getView().findViewById(R.id.imgPic1);
                // Type 3 shrinks to 14 only past both 1000 characters and 14 lines.
                if (textContentSize > 1000 && paragraph > 14) {
                    contentView.setTextSize(14);
                }
                break;
            case 4:
                getView().findViewById(R.id.rPortrait).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.include2).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.textContent2);
                picView = getView().findViewById(R.id.imgPic2);
                break;
            case 5:
                getView().findViewById(R.id.rPortrait).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.include3).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.textContent3);
                picView = getView().findViewById(R.id.imgPic3);
                break;
            case 6:
                getView().findViewById(R.id.rPortrait).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.include4).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.textContent4);
                picView = getView().findViewById(R.id.imgPic4);
                break;
            case 7:
                getView().findViewById(R.id.rPortrait).setVisibility(View.VISIBLE);
                // In types 7 and 8 the include itself is the text view and no picture is bound, so
                // picView stays null.
                contentView = getView().findViewById(R.id.include7);
                contentView.setVisibility(View.VISIBLE);
                if (textContentSize > 1000 && paragraph > 18) {
                    contentView.setTextSize(14);
                }
                break;
            case 8:
                getView().findViewById(R.id.rLandSpace).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.include8);
                contentView.setVisibility(View.VISIBLE);
                // Type 8: 900 characters needs at least 10 lines for size 14, 1100 to 1199 needs
                // at least 6, and 1200 or more always gets 14; 800 or fewer keeps the default
                // size.
                if (textContentSize > 800 && textContentSize < 1100) {
                    if (paragraph >= 10) {
                        contentView.setTextSize(14);
                    }
                } else if (textContentSize < 1200 && textContentSize >= 1100) {
                    if (paragraph >= 6) {
                        contentView.setTextSize(14);
                    }
                } else if (textContentSize >= 1200) {
                    contentView.setTextSize(14);
                }
                break;
            case 9:
                getView().findViewById(R.id.rLandSpace).setVisibility(View.VISIBLE);
                // Types 9 and 10 are picture-only; contentView stays null, so showPage only loads
                // the image.
                picView = getView().findViewById(R.id.include9);
                picView.setVisibility(View.VISIBLE);
                break;
            case 10:
                getView().findViewById(R.id.rPortrait).setVisibility(View.VISIBLE);
                picView = getView().findViewById(R.id.include10);
                picView.setVisibility(View.VISIBLE);
                break;
            case 11:
                getView().findViewById(R.id.rLandSpace).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.include11).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.textContent11);
                picView = getView().findViewById(R.id.imgPic11);

                // Type 11: 600 characters gives 14 with 4 to 6 lines and 12 with 7 or more; 700
                // characters gives 14 from 4 lines; above 754 it is 14 under 4 lines and 12
                // otherwise; 570 or fewer keeps the default.
                if (textContentSize > 570 && textContentSize <= 650) {
                    if (paragraph < 7 && paragraph >= 4) {
                        contentView.setTextSize(14);
                    } else if (paragraph >= 7) {
                        contentView.setTextSize(12);
                    }
                } else if (textContentSize > 650 && textContentSize <= 754) {
                    if (paragraph >= 4) {
                        contentView.setTextSize(14);
                    }
                } else if (textContentSize > 754) {
                    if (paragraph < 4) {
                        contentView.setTextSize(14);
                    } else {
                        contentView.setTextSize(12);
                    }
                }
                break;
            case 12:
                getView().findViewById(R.id.rLandSpace).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.include12).setVisibility(View.VISIBLE);
                contentView = getView().findViewById(R.id.textContent12);
                picView = getView().findViewById(R.id.imgPic12);
                break;

            // An unknown type shows no root or include and leaves both views null, so the page
            // stays empty apart from the playback check.
            default:
                LogUtils.logWarning("没有这种类型");
                break;
        }
    }

    /**
     * The presenter is detached before the fragment finishes destroying; the null check covers
     * destruction before injection.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Acts only for the current page and only with a bound text view. Scores parsed from
     * result.json colour the words, and per-word scores are saved when the page has no stored
     * score or the stored one is not above the new overall, e.g. stored "70" with overall 80
     * saves, stored "90" does not. Word tapping is turned back on either way.
     */
    @Override
    public void showLoginResult(LoginResult result) {
        if (pageIndex == ListenLookPractiseActivity.currentPage & contentView != null) {
            LogUtils.logWarning("result===>" + result.json);
            if (dataRepository != null) {
                Map<String, TextFormatter.CharScore> resultMap = TextFormatter.parseScoreDetails(result.json);
                // Score already recorded for this page, held as a string by the activity's scorer;
                // it may be empty.
                String s = ((ListenLookPractiseActivity) activity).viewHolder.scorer.scores.get(pageIndex);
                Gson gson = new Gson();
                AISpeechPredResult predResult = gson.fromJson(result.json, AISpeechPredResult.class);
                if (TextUtils.isEmpty(s) || Integer.valueOf(s) <= predResult.overall) {
                    for (String word : pendingWords) {
                        presenter.saveWordScores(word, resultMap, this.bookId, pageIndex);
                    }
                }
                TextFormatter.applyScoreColors(contentView, resultMap);
            }
            contentView.setGetWordable(true);
        }
    }

    /**
     * Disables word tapping while the page with the given index is downloading; showLoginResult
     * enables it again.
     */
    @Override
    public void showDownloadProgress(int index) {
        if (pageIndex == index && contentView != null) {
            contentView.setGetWordable(false);
        }
    }
}
