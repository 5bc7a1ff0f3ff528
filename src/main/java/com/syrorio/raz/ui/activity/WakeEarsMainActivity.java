/*
 * Drives the event home page. initData reads the activity id from the intent, styles the header
 * and asks the presenter for data, which comes back through showWakeEars and showAwards.
 * showWakeEars fills the countdown, counters, portraits and card entry, and adds or refreshes the
 * punch fragment; when isSign is 0 it first overlays a web page that hides itself once the page
 * routes back here. Header tabs and sticky-bar tabs are kept in the same state and switch between
 * the punch and rank fragments through currentTab. Clicks that open certain web pages set
 * needRefresh, so onResume reloads the data. showAwards steps through a queue of award popups, one
 * per close click.
 */
package com.syrorio.raz.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.X5WebView;
import com.syrorio.raz.customview.observablescrollview.MyNestedScrollView;
import com.syrorio.raz.presenter.WakeEarsPresenter;
import com.syrorio.raz.view.WakeEarsView;
import com.syrorio.raz.ui.bean.JSBridgeData;
import com.syrorio.raz.ui.fragment.WakeEarsPunchFragment;
import com.syrorio.raz.ui.fragment.WakeEarsRankFragment;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.SoundPlayer;
import com.syrorio.raz.util.TypefaceLoader;
import com.syrorio.raz.util.UserPrefs;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.share.ShareHelper;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.ShareInfoEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsAwardEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsEntity;

public class WakeEarsMainActivity extends BaseLoadingActivity implements WakeEarsView, MyNestedScrollView.ScrollViewCallbacks {

    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.ivCardEntry)
    ImageView ivCardEntry;
    @BindView(R.id.tvEndInfoDay)
    TextView tvEndInfoDay;
    @BindView(R.id.tvEndInfoHour)
    TextView tvEndInfoHour;
    @BindView(R.id.rivPortrait1)
    ImageView rivPortrait1;
    @BindView(R.id.rivPortrait2)
    ImageView rivPortrait2;
    @BindView(R.id.rivPortrait3)
    ImageView rivPortrait3;
    @BindView(R.id.clStickyBar)
    ConstraintLayout clStickyBar;
    @BindView(R.id.tvPunchTab)
    TextView tvPunchTab;
    @BindView(R.id.tvRankTab)
    TextView tvRankTab;
    @BindView(R.id.tvStickyPunchTab)
    TextView tvStickyPunchTab;
    @BindView(R.id.tvStickyRankTab)
    TextView tvStickyRankTab;
    @BindView(R.id.tvMedalCount)
    TextView tvMedalCount;
    @BindView(R.id.tvBeanCount)
    TextView tvBeanCount;
    @BindView(R.id.tvJoinCount)
    TextView tvJoinCount;
    @BindView(R.id.tabPageContainer)
    FrameLayout tabPageContainer;
    @Inject
    WakeEarsPresenter presenter;
    @Inject
    UserPrefs userManager;
    @Inject
    EventTracker eventTracker;
    @BindView(R.id.clPageRoot)
    ConstraintLayout clPageRoot;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;

    @BindView(R.id.clCoverTips)
    ConstraintLayout clCoverTips;
    @BindView(R.id.tvTipInfo)
    TextView tvTipInfo;
    @BindView(R.id.ivTipImage)
    ImageView ivTipImage;
    @BindView(R.id.ivHalo)
    ImageView ivHalo;
    @BindView(R.id.tvClose)
    TextView tvClose;

    /**
     * Read from the "actId" extra, defaulting to 0, and passed to every presenter load and
     * fragment factory.
     */
    private int actId;
    /**
     * Scroll offset in pixels, from 219dp, at which the sticky tab bar appears; it is computed
     * once in initData.
     */
    private int stickyThreshold;
    /**
     * Latest loaded entity; it stays null until the first showWakeEars, so the click handlers
     * check it before use.
     */
    private WakeEarsEntity wakeEarsEntity;
    /**
     * Created on the first showWakeEars and refreshed in place after that.
     */
    private WakeEarsPunchFragment punchFragment;
    /**
     * Created lazily on the first rank-tab click, so it stays null until then and is only updated
     * if non-null.
     */
    private WakeEarsRankFragment rankFragment;
    /**
     * 0 means the punch tab and 1 the rank tab; the default 0 matches the punch fragment being
     * shown first.
     */
    private int currentTab;
    /**
     * Set before opening pages that can change the event state; onResume clears it and reloads.
     */
    private boolean needRefresh;
    private List<WakeEarsAwardEntity> awards;
    /**
     * Index into awards of the popup now on screen; showAwards resets it to 0.
     */
    private int awardIndex;
    /**
     * Built lazily in showAwards and reused; started with the first award and cancelled when the
     * last one is closed.
     */
    private ObjectAnimator haloAnimator;
    /**
     * Built once in initData and restarted for every award popup.
     */
    private AnimatorSet animatorSet;

    @Override
    public void initViews() {
        // Fills presenter, userManager and eventTracker; initData uses presenter and eventTracker,
        // so injection has to happen before it runs.
        activityComponent.inject(this);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wake_ears_main;
    }

    @Override
    protected void initData() {
        // Attach before the first load so that results can be delivered back to this view.
        presenter.attachView(this);
        eventTracker.report(context, "唤醒你的耳朵--首页展现");

        setImmersiveFlags(true, false);
        // 0 when the activity is launched without the extra; the static start method supplies it.
        actId = getIntent().getIntExtra("actId", 0);
        stickyThreshold = ScreenUtil.dp2px(219f);

        // Four-colour linear gradient behind the whole page; with no orientation set,
        // GradientDrawable uses its default top-to-bottom direction.
        GradientDrawable gradientDrawable = new GradientDrawable();
        int gradientColors[] = new int[4];
        gradientColors[0] = 0xFF0051FF;
        gradientColors[1] = 0xFF3EBBFF;
        gradientColors[2] = 0xFF47BFFF;
        gradientColors[3] = 0xFF8459FF;
        gradientDrawable.setColors(gradientColors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        clPageRoot.setBackground(gradientDrawable);

        tvEndInfoHour.setTypeface(TypefaceLoader.getTypeface(4));
        tvEndInfoDay.setTypeface(TypefaceLoader.getTypeface(4));
        scrollView.setScrollViewCallbacks(this);

        // Scales the tip image from 45% to full size over 800ms; the overshoot interpolator makes
        // it briefly grow past full size before settling.
        animatorSet = new AnimatorSet();

        ObjectAnimator x = ObjectAnimator.ofFloat(ivTipImage, "scaleX", 0.45f, 1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(ivTipImage, "scaleY", 0.45f, 1f);
        animatorSet.playTogether(x, y);
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new OvershootInterpolator());

        // First load; the result arrives through showWakeEars.
        presenter.loadWakeEars(actId);
    }

    /**
     * Does not touch the UI itself; it only makes the next onResume reload both data sets.
     */
    public void resetSystemUi() {
        needRefresh = true;
    }

    @OnClick({R.id.ivRightIcon, R.id.ivCardEntry, R.id.ivRule, R.id.tvPunchTab,
            R.id.tvStickyPunchTab, R.id.tvStickyRankTab, R.id.tvShareAchievement,
            R.id.tvRankTab, R.id.clBeanEntry, R.id.clMedalEntry, R.id.tvClose
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRightIcon:
                // Sharing needs the share info from the loaded entity, so the click is ignored
                // until it exists.
                if (wakeEarsEntity != null && wakeEarsEntity.activityShare != null) {
                    shareActivity();
                    eventTracker.report(context,"唤醒你的耳朵--点击活动分享");
                }
                break;
            case R.id.ivCardEntry:
                if (wakeEarsEntity != null) {
                    // The cards page can change the card count, so the page reloads on return; the
                    // rule page below does not set the flag.
                    needRefresh = true;
                    WebActivity.builder(this, wakeEarsEntity.activityUniverseH5)
                            .start();
                }
                break;
            case R.id.ivRule:
                if (wakeEarsEntity != null) {
                    WebActivity.builder(this, wakeEarsEntity.activityRuleH5)
                            .setImmersive(true, false)
                            .extendTitle()
                            .start();

                    eventTracker.report(context,"唤醒你的耳朵--点击活动规则");
                }
                break;
            // Only reports the click; no page is opened.
            case R.id.clBeanEntry:
                eventTracker.report(context,"唤醒你的耳朵--点击获得雪豆");

                break;
            case R.id.clMedalEntry:
                if (wakeEarsEntity != null) {
                    needRefresh = true;
                    WebActivity.builder(this, wakeEarsEntity.activityStarWallH5)
                            .setImmersive(true, false)
                            .extendTitle()
                            .start();

                    eventTracker.report(context,"唤醒你的耳朵--点击星座奖章");
                }
                break;
            case R.id.tvShareAchievement:
                if (wakeEarsEntity != null) {
                    WebActivity.builder(this, wakeEarsEntity.activityScoreShareH5).start();
                    eventTracker.report(context,"唤醒你的耳朵--点击分享我的阅读战绩");

                }
                break;
            case R.id.tvPunchTab:
            case R.id.tvStickyPunchTab:
                // Acts only when the rank tab is current. Header and sticky buttons are restyled
                // together so both bars always agree. rankFragment is non-null here because
                // currentTab only becomes 1 in the branch that creates it.
                if (currentTab == 1) {
                    currentTab = 0;
                    tvPunchTab.setTextColor(Color.WHITE);
                    tvStickyPunchTab.setTextColor(Color.WHITE);
                    tvPunchTab.setBackgroundResource(R.drawable.round_left_gradient_2195ff_8656ff_r2);
                    tvStickyPunchTab.setBackgroundResource(R.drawable.round_left_gradient_2195ff_8656ff_r2);
                    tvRankTab.setTextColor(0xFF0670FF);
                    tvStickyRankTab.setTextColor(0xFF0670FF);
                    tvRankTab.setBackgroundResource(0);
                    tvStickyRankTab.setBackgroundResource(0);

                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .hide(rankFragment)
                            .show(punchFragment)
                            .commit();

                    eventTracker.report(context,"唤醒你的耳朵--点击阅读打卡");
                }
                break;
            case R.id.tvRankTab:
            case R.id.tvStickyRankTab:
                // The rank fragment is built from the entity's myRanks, so the tab cannot be
                // opened before data loads.
                if (wakeEarsEntity != null) {
                    if (currentTab == 0) {
                        currentTab = 1;
                        tvRankTab.setTextColor(Color.WHITE);
                        tvStickyRankTab.setTextColor(Color.WHITE);
                        tvRankTab.setBackgroundResource(R.drawable.round_right_gradient_2195ff_8656ff_r2);
                        tvStickyRankTab.setBackgroundResource(R.drawable.round_right_gradient_2195ff_8656ff_r2);
                        tvPunchTab.setTextColor(0xFF0670FF);
                        tvStickyPunchTab.setTextColor(0xFF0670FF);
                        tvPunchTab.setBackgroundResource(0);
                        tvStickyPunchTab.setBackgroundResource(0);

                        // The first visit adds the fragment, and adding also shows it; later
                        // visits only toggle visibility, so each fragment keeps its state across
                        // switches.
                        if (rankFragment == null) {
                            rankFragment = WakeEarsRankFragment.newInstance(actId, wakeEarsEntity.myRanks);
                            getSupportFragmentManager().beginTransaction()
                                    .hide(punchFragment)
                                    .add(R.id.tabPageContainer, rankFragment)
                                    .commit();
                        } else {
                            getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                    .hide(punchFragment)
                                    .show(rankFragment)
                                    .commit();
                        }

                        eventTracker.report(context, "唤醒你的耳朵--点击阅读排行榜");
                    }
                }
                break;
            case R.id.tvClose:
                // Advances the queue until the last award. With three awards, closes at index 0
                // and 1 show the next one, and the close at index 2 stops the halo and hides the
                // overlay.
                if (awardIndex < awards.size() - 1) {
                    awardIndex++;
                    showAwardTip();
                } else {
                    haloAnimator.cancel();
                    clCoverTips.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void showAwardTip() {
        // Loads the award image asynchronously. The layout params are captured now and resized in
        // the callback, so the size, image, animation and sound change together when the bitmap is
        // ready.
        WakeEarsAwardEntity award = awards.get(awardIndex);
        ViewGroup.LayoutParams lp = ivTipImage.getLayoutParams();
        Glide.with(this)
                .asBitmap()
                .load(award.img)
                .into(new CustomViewTarget<ImageView, Bitmap>(ivTipImage) {

                    @Override
                    protected void onResourceCleared(@Nullable Drawable drawable) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {
                        // A failed load hides the whole overlay, so no further awards in the queue
                        // are shown.
                        clCoverTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Types 6, 7 and 8 each get a fixed size in dp; any other type keeps the
                        // view's current size.
                        if (award.type == 6) {
                            lp.width = ScreenUtil.dp2px(78f);
                            lp.height = ScreenUtil.dp2px(88f);
                        } else if (award.type == 7) {
                            lp.width = ScreenUtil.dp2px(126f);
                            lp.height = ScreenUtil.dp2px(96f);
                        } else if (award.type == 8) {
                            lp.width = ScreenUtil.dp2px(183f);
                            lp.height = ScreenUtil.dp2px(162f);
                        }

                        ivTipImage.setImageBitmap(resource);
                        // Replays the scale-in and the sound for every award.
                        animatorSet.start();
                        SoundPlayer.getInstance().loadAndPlay(R.raw.award_ding);

                        // The halo starts with the first award only and keeps spinning through
                        // later ones until the last close cancels it.
                        if (awardIndex == 0) {
                            haloAnimator.start();
                        }
                    }
                });

        // The name text is set before the image arrives, and it is hidden for type 8.
        if (award.type == 8) {
            tvTipInfo.setVisibility(View.GONE);
        } else {
            tvTipInfo.setVisibility(View.VISIBLE);
        }

        tvTipInfo.setText(award.name);
    }

    private void shareActivity() {
        ShareInfoEntity shareInfo = wakeEarsEntity.activityShare;
        String url = shareInfo.link;
        String title = shareInfo.title;
        String content = shareInfo.description;
        String imgUrl = shareInfo.imageUrl;

        // Nothing can be shared without a link or an image, so the share board is not opened.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(imgUrl)) {
            return;
        }

        // Runs after the user picks a platform on the share board opened below.
        ShareHelper.getInstance(this).setMediaCallback(new ShareHelper.MediaCallback() {

            @Override
            public void onMediaSelected(SHARE_MEDIA media) {
                UMImage image;
                // Uses the bundled logo when no image url is given.
                if (TextUtils.isEmpty(imgUrl)) {
                    image = new UMImage(WakeEarsMainActivity.this, R.mipmap.logo_share);
                } else {
                    image = new UMImage(WakeEarsMainActivity.this, imgUrl);
                }

                // Without a link only the image is shared. Otherwise the platform name is appended
                // as a "source" parameter: a link that already has a "?" gets "&source=", and any
                // other link gets "?source=".
                if (TextUtils.isEmpty(url)) {
                    ShareHelper.getInstance(WakeEarsMainActivity.this).shareImage(media, image);
                } else {
                    String myUrl = wakeEarsEntity.activityShare.link;
                    if (myUrl.contains("?")) {
                        myUrl += "&source=" + media.toString();
                    } else {
                        myUrl += "?source=" + media.toString();
                    }

                    UMWeb web = new UMWeb(myUrl, title, content, image);
                    ShareHelper.getInstance(WakeEarsMainActivity.this).shareWeb(media, web);
                }
            }
        });
        ShareHelper.getInstance(this).openShareBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper bound to this activity.
        ShareHelper.getInstance(this).release2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each return triggers one reload, which also
        // fetches the list.
        if (needRefresh) {
            needRefresh = false;
            presenter.loadWakeEars(actId);
            presenter.loadWakeEarsList(actId);
        }
    }

    public static void start(Context context, int actId) {
        // Puts the id under the same "actId" key that initData reads.
        context.startActivity(new Intent(context, WakeEarsMainActivity.class)
                .putExtra("actId", actId));
    }

    @Override
    public void showWakeEars(WakeEarsEntity entity) {
        // When isSign is 0, the contract page is shown over the screen. A timestamp parameter
        // makes each url distinct. Because it is added with "?" when the url has no query yet, the
        // token can always be appended with "&"; for example, a url with no "?" ends up as
        // "?timestamp=…&token=…".
        if (entity.isSign == 0) {
            String url = entity.activityContractH5;
            if (url.contains("?")) {
                url += "&timestamp=" + System.currentTimeMillis();
            } else {
                url += "?timestamp=" + System.currentTimeMillis();
            }
            url += "&token=" + userManager.getUserToken();

            WebSettings webSettings = webView.getSettings();
            // Allows script-opened windows, mixed http/https content on Lollipop and later, and
            // media playback without a user gesture.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                //noinspection AndroidLintNewApi
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Any SSL error cancels the load instead of continuing.
                    sslErrorHandler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Any url that parses as a bridge message is consumed and never loaded. Only
                    // go2Page with this activity's route closes the overlay; other bridge messages
                    // are swallowed.
                    JSBridgeData data = JSBridgeData.fromUrl(url);
                    if (data != null) {
                        if ("go2Page".equals(data.handleName)) {
                            String targetPage = data.data.getString("route");
                            if ("WakeEarsMainActivity".equals(targetPage)) {
                                //跳转到主页了
                                webView.setVisibility(View.GONE);
                                ivRightIcon.setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                    }

                    return super.shouldOverrideUrlLoading(webView, url);
                }
            });
            // The overlay stays visible and the share icon hidden until the page routes back here.
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            ivRightIcon.setVisibility(View.GONE);
        }

        // Stored before the counters and fragments are updated; the click handlers depend on it
        // from this point.
        this.wakeEarsEntity = entity;

        // Splits the remaining hours, e.g. 50 hours shows 2 days and 2 hours.
        int hours = entity.remainderHours;
        int days = hours / 24;
        hours = hours % 24;

        tvEndInfoDay.setText(String.valueOf(days));
        tvEndInfoHour.setText(String.valueOf(hours));

        tvMedalCount.setText(String.valueOf(entity.myStarCount));
        tvBeanCount.setText(String.valueOf(entity.myBeansCount));
        tvJoinCount.setText(String.valueOf(entity.participateCount));

        // Fills up to three portrait slots. Slots beyond the list size are left untouched and keep
        // whatever they showed before.
        if (entity.threePortraits.size() > 0) {
            ImageUtils.loadImageOptionalCrop(this, entity.threePortraits.get(0), rivPortrait1,
                    R.drawable.icon_default_portrait_small, false);
        }

        if (entity.threePortraits.size() > 1) {
            ImageUtils.loadImageOptionalCrop(this, entity.threePortraits.get(1), rivPortrait2,
                    R.drawable.icon_default_portrait_small, false);
        }

        if (entity.threePortraits.size() > 2) {
            ImageUtils.loadImageOptionalCrop(this, entity.threePortraits.get(2), rivPortrait3,
                    R.drawable.icon_default_portrait_small, false);
        }

        // Prevents adding a second punch fragment on reload; later calls refresh the existing one.
        if (punchFragment == null) {
            punchFragment = WakeEarsPunchFragment.newInstance(actId, entity);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tabPageContainer, punchFragment)
                    .commit();
        } else {
            punchFragment.refresh(entity);
        }

        if (rankFragment != null) {
            rankFragment.setRankInfo(entity.myRanks);
        }


        // Shows the card entry and count only for a positive count, e.g. 3 is shown as "3"
        // followed by the suffix; zero or less hides both views.
        if (entity.cardCount > 0) {
            ivCardEntry.setVisibility(View.VISIBLE);
            tvCardNum.setVisibility(View.VISIBLE);
            tvCardNum.setText(TextUtils.concat(String.valueOf(entity.cardCount), "张"));
        } else {
            tvCardNum.setVisibility(View.GONE);
            ivCardEntry.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAwards(List<WakeEarsAwardEntity> list) {
        // Each call restarts the queue at the first award and shows the overlay.
        this.awards = list;
        this.awardIndex = 0;
        clCoverTips.setVisibility(View.VISIBLE);

        if (haloAnimator == null) {
            // One turn of 0 to 359 degrees every 25.2 seconds, repeated without end until it is
            // cancelled.
            haloAnimator = ObjectAnimator.ofFloat(ivHalo, "rotation", 0f, 359f);
            haloAnimator.setDuration(25200);
            haloAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }

        showAwardTip();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // The sticky bar is shown at or beyond the threshold and hidden above it; the isShown
        // checks skip redundant visibility changes on every scroll event.
        if (scrollY >= stickyThreshold) {
            if (!clStickyBar.isShown()) {
                clStickyBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (clStickyBar.isShown()) {
                clStickyBar.setVisibility(View.GONE);
            }
        }
    }
}
