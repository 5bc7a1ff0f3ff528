/*
 * Shows a web page in an X5 WebView and ties it to the app's title bar, sharing, timeout and
 * reload logic. Launchers put the url and layout flags into the Intent, and initData reads them
 * and calls loadPage. loadPage picks the title layout, completes the url, installs the WebView
 * callbacks and loads the page. The callbacks share the loadFailed, needClearHistory and
 * timeoutObserver fields with the error view and the 90 s timer, while markPageStale and onResume
 * make the page renew itself through JavaScript.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.X5WebView;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.presenter.MessagePresenter;
import com.syrorio.raz.view.RefreshableView;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.UrlRouter;
import com.syrorio.raz.util.UserPrefs;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.share.ShareHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.EventEntity;

public class WebActivity extends BaseLoadingActivity implements RefreshableView {
    /**
     * Bundle keys read in initData: EVENT_KEY holds the EventEntity to share, and SHARE_KEY turns
     * the share icon on.
     */
    public static final String EVENT_KEY = "event";
    public static final String SHARE_KEY = "share";
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.rlWebContainer)
    RelativeLayout rlWebContainer;
    @BindView(R.id.pbWebView)
    ProgressBar pbWebView;
    @BindView(R.id.webView)
    X5WebView webView;
    @Inject
    MessagePresenter presenter;
    @Inject
    UserPrefs userSession;
    @Inject
    EventTracker eventTracker;
    private StatusViewController pageStateView;
    private String url;
    private UrlRouter urlRouter;
    /**
     * Once set by an error or timeout, onPageFinished stops showing content until the error view's
     * retry resets it.
     */
    private boolean loadFailed; //加载失败
    private boolean shareEnabled;
    private EventEntity eventEntity;
    private io.reactivex.observers.DisposableObserver<Long> timeoutObserver;
    /**
     * Set by reloadPage so that the next history update wipes older entries.
     */
    private boolean needClearHistory;
    /**
     * Set by markPageStale and consumed in onResume, which asks the page to renew itself.
     */
    private boolean pageStale;

    /**
     * Runs the page's own renewPage() and ignores the result, then clears the stale mark so the
     * next resume doesn't renew again.
     */
    private void renewPage2() {
        webView.evaluateJavascript("javascript:renewPage()", value -> {
        });
        pageStale = false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_web;
    }

    /**
     * Lets the page draw under a transparent title bar that keeps only the white back and share
     * icons. Side 3 is ConstraintSet.TOP, so the container's top is pinned to statusBarHolder's
     * top, and its top margin is zeroed first so no gap is left.
     */
    private void applyExtendTitleLayout() {
        if (rlCommonTitle != null) {
            rlCommonTitle.setBackgroundColor(0);
        }
        if (bottomLine != null) {
            bottomLine.setVisibility(View.GONE);
        }
        if (tvTitleTitle != null) {
            tvTitleTitle.setVisibility(View.GONE);
        }
        if (ivTitleBack != null) {
            ivTitleBack.setImageResource(R.drawable.icon_back_white);
        }
        if (ivRightIcon != null) {
            ivRightIcon.setImageResource(R.mipmap.icon_share);
        }
        ConstraintLayout.LayoutParams lpWebContainer = (ConstraintLayout.LayoutParams) rlWebContainer.getLayoutParams();
        lpWebContainer.setMargins(lpWebContainer.leftMargin, 0, lpWebContainer.rightMargin, lpWebContainer.bottomMargin);
        rlWebContainer.setLayoutParams(lpWebContainer);

        ConstraintSet set = new ConstraintSet();
        set.clone(clRoot);
        set.connect(rlWebContainer.getId(), 3, statusBarHolder.getId(), 3);
        set.applyTo(clRoot);
    }

    /**
     * Same re-anchoring as applyExtendTitleLayout, but the whole title bar is removed instead of
     * made transparent.
     */
    private void applyHideTitleLayout() {
        rlCommonTitle.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams lpWebContainer = (ConstraintLayout.LayoutParams) rlWebContainer.getLayoutParams();
        lpWebContainer.setMargins(lpWebContainer.leftMargin, 0, lpWebContainer.rightMargin, lpWebContainer.bottomMargin);
        rlWebContainer.setLayoutParams(lpWebContainer);

        ConstraintSet set = new ConstraintSet();
        set.clone(clRoot);
        set.connect(rlWebContainer.getId(), 3, statusBarHolder.getId(), 3);
        set.applyTo(clRoot);
    }

    /**
     * Must run after urlRouter, pageStateView and the bundle fields are set, because the callbacks
     * and the share-icon branch below use them.
     */
    private void loadPage() {
        boolean isExtendTitle = getIntent().getBooleanExtra("isExtendTitle", false);
        boolean isHideTitle = getIntent().getBooleanExtra("isHideTitle", false);

        // Intent flags take precedence: extendTitle wins over hideTitle, and only when neither is
        // set does the normal title show, blank until onReceivedTitle fills it.
        if (isExtendTitle) { //如果采用IntentBuilder启动的方式, 则利用IntentBuilder中的值设定扩展布局样式
            applyExtendTitleLayout();
        } else if (isHideTitle) { //H5页面 隐藏主标题
            applyHideTitleLayout();
        } else {
            tvTitleTitle.setText("");
            if (shareEnabled) { //显示分享按钮
                ivRightIcon.setVisibility(View.VISIBLE);
                ivRightIcon.setImageResource(R.mipmap.icon_share_gray);
            } else {
                ivRightIcon.setVisibility(View.GONE);
            }
        }

        // With no url nothing is loaded and the WebView clients are never installed.
        url = getIntent().getStringExtra("url");
        if (url == null) {
            return;
        } else if (!url.contains("http") && !url.contains("learning.example")) {
            if (!url.startsWith("/")) { //path要以'/'开头
                url = "/" + url;
            }
            url = "https://web.learning.example" + url;
        }

        //解析控制参数
        String razFlag = ""; //默认显示标题
        // Reads the razflag query value, even if the Intent already chose a layout. For
        // "?a=1&razflag=hideTitle&b=2", index points at "razflag=", index + 8 skips its eight
        // characters, and the value runs up to the next '&', giving "hideTitle".
        if (url.indexOf("?") > -1) {
            String str = url.substring(url.indexOf("?"));
            int index = str.indexOf("razflag=");
            if (index > -1) {
                int index2 = str.indexOf("&", index);
                if (index2 > -1) {
                    razFlag = str.substring(index + 8, index2);
                } else {
                    razFlag = str.substring(index + 8);
                }
            }
            if ("extendTitle".equals(razFlag)) {
                immersive = true;
                darkIcon = false;
                applyExtendTitleLayout();
            } else if ("hideTitle".equals(razFlag)) {
                immersive = true;
                darkIcon = false;
                applyHideTitleLayout();
            }
        }

        // The timestamp always makes the url carry a '?', so the "&token=" and "&app_version="
        // parts added after it form valid query parameters.
        if (url.contains("?")) {
            url = url + "&timestamp=" + System.currentTimeMillis();
        } else {
            url = url + "?timestamp=" + System.currentTimeMillis();
        }
        // The user token is added only when isAppHost accepts the url, so other sites never
        // receive it.
        if (isAppHost(url)) {
            url = url + "&token=" + userSession.getUserToken(); //传递token
        }
        url = url + "&app_version=202002210";

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setMediaPlaybackRequiresUserGesture(false);  //允许自动播放
        // The progress bar is shown on each update and hidden once progress reaches 100.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                pbWebView.setVisibility(View.VISIBLE);
                pbWebView.setProgress(i);
                if (i == 100) {
                    pbWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (tvTitleTitle != null) {
                    tvTitleTitle.setText(s);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // After reloadPage, the first history update clears the older entries, so Back leaves
            // the activity instead of returning to pages from before the reload.
            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                if (needClearHistory) {
                    WebActivity.this.webView.clearHistory();
                    needClearHistory = false;
                }
            }

            // Each finished load cancels the timeout. Content is shown only if no error was
            // flagged, so an error page stays visible.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (!loadFailed && null != pageStateView) {
                    pageStateView.showContent();
                }
                cancelTimeoutTimer();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                startTimeoutTimer();
            }

            // Shows the error view and sets loadFailed, which keeps the content hidden until the
            // user taps retry.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                LogUtils.logWarning("--------onReceivedError---  " + i);
                //显示错误界面, 并标记加载失败
                if (null != pageStateView) {
                    pageStateView.showError();
                    loadFailed = true;
                }
            }

            // Any certificate error cancels that load instead of proceeding.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                           SslError error) {
                sslErrorHandler.cancel(); // 证书校验失败时不继续加载
            }

            // Returning true keeps the WebView from loading the url itself. tel: links open the
            // dialer only when a resolvable, exported activity exists, otherwise a toast tells the
            // user no phone app was found; all other urls go to urlRouter, whose answer decides.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.contains("tel:")) {
                    //进入拨号页面并传入号码
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityInfo ai = call.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                    if (ai != null && ai.exported) {
                        startActivity(call);
                    } else {
                        ToastUtils.showWarningToast("没有找到电话应用");
                    }
                    return true;
                }
                return urlRouter.handleJsBridge(url);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Accepts only http or https urls whose host is the app's domain or one of its subdomains. The
     * case is ignored, and a url with no scheme or host is rejected.
     */
    private static boolean isAppHost(String pageUrl) {
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("learning.example") || host.endsWith(".learning.example");
    }

    /**
     * Does nothing without an event. Each share field falls back when its primary value is empty:
     * the thumbnail to img_url_small, the title to name, the description to link_title. The link
     * is stripped of its token.
     */
    private void shareEvent() {
        if (null == eventEntity) {
            return;
        }
        UMWeb shareWebContent = new UMWeb(urlWithoutToken());
        UMImage image = TextUtils.isEmpty(eventEntity.link_thumb) ? new UMImage(context, eventEntity.img_url_small)
                : new UMImage(context, eventEntity.link_thumb);
        shareWebContent.setThumb(image);
        if(TextUtils.isEmpty(eventEntity.link_share_title)){
            shareWebContent.setTitle(eventEntity.name);
        }else {
            shareWebContent.setTitle(eventEntity.link_share_title);
        }
        if(TextUtils.isEmpty(eventEntity.link_desc)){
            shareWebContent.setDescription(eventEntity.link_title);
        }else{
            shareWebContent.setDescription(eventEntity.link_desc);
        }
        ShareHelper.getInstance(this).shareWeb(null, shareWebContent);
    }

    /**
     * If a timer is still running, a new one is not started, so several onPageStarted calls during
     * redirects share one 90 s countdown from the first start.
     */
    private void startTimeoutTimer() {
        if (null != timeoutObserver && !timeoutObserver.isDisposed()) {
            return;
        }
        timeoutObserver = new io.reactivex.observers.DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                if (null != pageStateView) {
                    pbWebView.setProgress(0);
                    pbWebView.setVisibility(View.GONE);
                    webView.stopLoading();
                    pageStateView.showError();
                    loadFailed = true;
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        Observable.timer(90, TimeUnit.SECONDS) //超时90s
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timeoutObserver);
    }

    /**
     * Called from onPageFinished.
     */
    private void cancelTimeoutTimer() {
        timeoutObserver.dispose();
    }

    /**
     * Updates only the first timestamp value, so a reload isn't served from cache:
     * "?timestamp=12&token=x" becomes "?timestamp=<now>&token=x".
     */
    private void refreshTimestamp() {
        url = url.replaceFirst("timestamp=\\d*", "timestamp=" + System.currentTimeMillis());
    }

    /**
     * Removes "&token=" and its value up to the next '&' or '#'. For example
     * "?timestamp=5&token=abc&app_version=1" becomes "?timestamp=5&app_version=1".
     */
    private String urlWithoutToken() {
        return url.replaceAll("&token=[^&#]*", "");
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    /**
     * Order matters: urlRouter and the bundle fields must exist before loadPage installs the
     * callbacks and reads shareEnabled.
     */
    @Override
    protected void initData() {
        presenter.attachView(this);

        pageStateView = new StatusViewController(this, rlWebContainer, webView);
        // Retry clears the failure flag before reloading the stored url, so onPageFinished can
        // show the content again.
        pageStateView.setErrorClickListener(v -> {
            loadFailed = false;
            webView.loadUrl(url);
        });
        boolean isImmersive = getIntent().getBooleanExtra("isImmersive", false);
        boolean isDarkIcon = getIntent().getBooleanExtra("isDarkIcon", false);
        setImmersiveFlags(isImmersive, isDarkIcon);

        urlRouter = new UrlRouter(this, webView, userSession);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            shareEnabled = bundle.getBoolean(SHARE_KEY, false);
            eventEntity = bundle.getParcelable(EVENT_KEY);
        }
        loadPage();
    }

    public void resetSystemUi() {
        webView.evaluateJavascript("javascript:updatePage()", value -> {
        });
    }

    @Override
    public void reload() {
        webView.reload();
    }

    /**
     * Unlike reload, this loads the stored url with a fresh timestamp and clears the back history
     * once the load is recorded.
     */
    public void reloadPage() {
        refreshTimestamp();
        needClearHistory = true;
        webView.loadUrl(url);
    }

    /**
     * Sets windowFlagSet, so the next onResume calls showPage to restore the loading state.
     */
    public void hidePage() {
        windowFlagSet = true;
        hideLoading();
    }

    public void showPage() {
        windowFlagSet = false;
        showLoading();
    }

    public void markPageStale() {
        pageStale = true;
    }

    /**
     * Back goes back in page history first and closes the activity only when there is none. Share
     * works only while the icon is visible and an event is set; it reports the token-free url,
     * then shares.
     */
    @OnClick({R.id.ivTitleBack, R.id.llRightWrapper})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivTitleBack:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.llRightWrapper:
                if (ivRightIcon.isShown() && null != eventEntity) {
                    eventTracker.reportKeyValue(context, "web点击活动分享", "活动链接", urlWithoutToken());
                    shareEvent();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share flows started from this page can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The timer is disposed before the WebView is destroyed, so a late timeout can't touch a
     * destroyed WebView.
     */
    @Override
    protected void onDestroy() {
        ShareHelper.getInstance(this).release2();
        presenter.detachView();
        if (null != timeoutObserver && !timeoutObserver.isDisposed()) {
            timeoutObserver.dispose();
        }
        if (null != webView) {
            webView.destroy();
            webView.removeAllViewsInLayout();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware Back key walks the page history before the default handling closes the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); //后退
            return true; //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes hidePage; a pending stale mark is then handled only after the WebView itself has
        // resumed.
        if (windowFlagSet) {
            showPage();
        }
        if (null != webView) {
            webView.onResume();
            if (pageStale) {
                renewPage2();
            }
        }
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    /*****************************************intent*************************************************/
    public static void start(Context context, String url) {
        // Starts with just the url, so every layout and immersive flag reads as false.
        startWithFlags(context, url, false);
    }

    public static WebIntentBuilder builder(Context context, String url) {
        return new WebIntentBuilder(context, url);
    }

    public static void startWithFlags(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, WebActivity.class).putExtra("url", url);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithBundle(Context context, String url, Bundle bundle) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("url", url)
                .putExtra("bundle", bundle));
    }

    /**
     * Hiding only removes the icon. Showing with a null event changes nothing. Otherwise the
     * event's link is normalized and timestamped like in loadPage, but without the token or
     * app_version. The new url is only stored; reloadPage, the retry and sharing use it later.
     */
    public void updateShareEvent(boolean show, EventEntity event) {
        if (!show) {
            ivRightIcon.setVisibility(View.GONE);
            return;
        }
        if (null != event) {
            shareEnabled = true;
            this.eventEntity = event;
            this.url = eventEntity.link_url;
            if (!url.contains("http") && !url.contains("learning.example")) {
                if (!url.startsWith("/")) { //path要以'/'开头
                    url = "/" + url;
                }
                url = "https://web.learning.example" + url;
            }
            if (url.contains("?")) {
                url = url + "&timestamp=" + System.currentTimeMillis();
            } else {
                url = url + "?timestamp=" + System.currentTimeMillis();
            }
            ivRightIcon.setVisibility(View.VISIBLE);
            ivRightIcon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // With the extended title, the white share icon set by applyExtendTitleLayout stays.
            if (!getIntent().getBooleanExtra("isExtendTitle", false)) {
                ivRightIcon.setImageResource(R.mipmap.icon_share_gray);
            }
        }
    }

    /**
     * Collects the launch options for initData and loadPage. Unset options are passed as false.
     */
    public static class WebIntentBuilder extends BaseActivity.IntentLauncher {
        private String url;
        private boolean extendTitle;
        private boolean immersive;
        private boolean darkIcon;
        private boolean hideTitle;
        private boolean newTask;

        public WebIntentBuilder(Context context, String url) {
            super(context);
            this.url = url;
        }

        public WebIntentBuilder setImmersive(boolean immersive, boolean dark) {
            this.immersive = immersive;
            this.darkIcon = dark;
            return this;
        }

        public WebIntentBuilder extendTitle() {
            extendTitle = true;
            return this;
        }

        public WebIntentBuilder newTask() {
            this.newTask = true;
            return this;
        }

        public WebIntentBuilder hideTitle() {
            this.hideTitle = true;
            return this;
        }

        @Override
        public Intent createIntent() {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("isHideTitle", hideTitle);
            intent.putExtra("isImmersive", immersive);
            intent.putExtra("isDarkIcon", darkIcon);
            intent.putExtra("isExtendTitle", extendTitle);
            if (newTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
    }
}
