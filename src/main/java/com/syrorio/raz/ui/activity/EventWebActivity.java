/*
 * Shows an event web page in an X5 WebView and, when the page asks for it, reveals a share button
 * and an enter button tinted with a color the page supplies. Callers launch it through the start
 * overloads, which put the page URL and an optional bundle (holding the event parcelable and a
 * position) into the intent; onCreate and initData read that bundle back. The WebView client
 * intercepts a marker URL to trigger applyButtonColor, while click routes the back, share and
 * enter buttons. Sharing builds a URL carrying the student's name, class and portrait, and
 * activity results are forwarded to the share SDK.
 */
package com.syrorio.raz.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.X5WebView;
import com.syrorio.raz.util.ButtonAnimUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.event.EventMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.share.ShareHelper;
import app.util.RxBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.EventEntity;

public class EventWebActivity extends BaseActivity {
    @BindView(R.id.pbWebView)
    ProgressBar pbWebView;
    @BindView(R.id.webView)
    X5WebView webView;
    @Inject
    SessionManager studentManager;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvEnter)
    TextView tvEnter;

    int position;
    EventEntity event;
    StudentEntity student;

    public static void start(Context context, String str) {
        start(context, str, null, false);
    }

    public static void start(Context context, String url, Bundle bundle) {
        start(context, url, bundle, false);
    }

    /**
     * newTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when context is not an Activity;
     * the bundle may be null, in which case event stays null.
     */
    public static void start(Context context, String url, @Nullable Bundle bundle, boolean newTask) {
        Intent intent = new Intent(context, EventWebActivity.class);
        intent.putExtra("url", url).putExtra("bundle", bundle);

        if (newTask)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_event_web;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // The student comes from the session and is read later only when building the share URL.
        student = SessionManager.getCurrentStudent();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) event = bundle.getParcelable("event");
        resetSystemUi();
    }

    private void resetSystemUi() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 允许https加载http的图片等资源
        }
        // Appending the current time in milliseconds makes each opening request a distinct URL,
        // e.g. ".../event?timestamp=123456".
        String url = getIntent().getStringExtra("url") + "?timestamp=" + System.currentTimeMillis();
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown again on every progress update and hidden only at exactly 100,
                // so each new navigation brings it back.
                pbWebView.setVisibility(View.VISIBLE);
                pbWebView.setProgress(newProgress);
                if (newProgress == 100) {
                    pbWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // tvTitleTitle comes from the base class and is null-checked before the page title
                // is copied into it.
                if (tvTitleTitle != null)
                    tvTitleTitle.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of proceeding with it.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logWarning(url);
                // the page asks to show the buttons, passing their color
                if (url.contains("http://reading.example/event-showbutton")) {
                    // For "...event-showbutton?buttonColor=ff6600" the value "ff6600" becomes
                    // "#ff6600"; returning true keeps the WebView from navigating to the marker
                    // URL.
                    String color = Uri.parse(url).getQueryParameter("buttonColor");
                    applyButtonColor("#" + color);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @OnClick({R.id.ivTitleBack, R.id.tvShare, R.id.tvEnter})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivTitleBack:
                // The title-bar back steps through page history first and closes the activity only
                // when there is none, the same rule onKeyDown applies to the hardware key.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tvShare:
                shareEvent();
                break;
            case R.id.tvEnter:
                // Enter posts the event on RxBus before opening EventWeekActivity with it and
                // closing this page.
                RxBus.getInstance().post(new EventMessage(event));
                EventWeekActivity.start(context, event);
                finish();
                break;
        }
    }

    private void shareEvent() {
        // When the event has no share URL, nothing is shared and no board opens.
        if (TextUtils.isEmpty(event.homepage_share_url)) return;

        final UMImage thumbBitmap;
        if (TextUtils.isEmpty(event.homepage_share_thumb)) {
            // The bundled logo is used as the thumbnail when the event has no thumbnail URL.
            thumbBitmap = new UMImage(context, R.mipmap.logo_share);
        } else {
            thumbBitmap = new UMImage(context, event.homepage_share_thumb);
        }
        final StringBuilder largeUrlBuilder = new StringBuilder(event.homepage_share_url);
        try {
            // Name and class are URL-encoded as UTF-8, so "a b" becomes "a+b"; the portrait URL is
            // appended as it is, and an empty portrait still yields an empty pic parameter.
            largeUrlBuilder.append("?name=").append(URLEncoder.encode(student.name, "utf-8"));
            largeUrlBuilder.append("&class=").append(URLEncoder.encode(student.class_name, "utf-8"));
            if (TextUtils.isEmpty(student.portrait)) {
                largeUrlBuilder.append("&pic=");
            } else
                largeUrlBuilder.append("&pic=").append(student.portrait);
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure the URL keeps whatever was appended before the exception.
            LogUtils.logWarning(e.getMessage());
        }
        // The callback is registered before the board opens; the final URL only takes shape once
        // the user picks a platform.
        ShareHelper.getInstance(this).setMediaCallback(new ShareHelper.MediaCallback() {
            @Override
            public void onMediaSelected(SHARE_MEDIA media) {
                // This appends to the builder captured from shareEvent, adding the platform's
                // toString() as the source, e.g. "...&pic=&source=WEIXIN".
                largeUrlBuilder.append("&source=").append(media.toString());
                final UMWeb shareWebContent = new UMWeb(largeUrlBuilder.toString());
                shareWebContent.setTitle(event.name);
                shareWebContent.setThumb(thumbBitmap);
                shareWebContent.setDescription(event.content);
                ShareHelper.getInstance(EventWebActivity.this).shareWeb(media, shareWebContent);
            }
        });
        ShareHelper.getInstance(this).openShareBoard();
    }

    /**
     * Both buttons get the same color before their container slides up.
     */
    private void applyButtonColor(String colorStr) {
        setButtonColor(tvShare, colorStr);
        setButtonColor(tvEnter, colorStr);
        ButtonAnimUtils.slideViewUp(llButton, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The container is disabled while the slide runs and re-enabled when it ends; a
                // cancel leaves it as it is.
                llButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llButton.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * The background is mutated so tinting this button does not change other views sharing the
     * drawable's state, and a stroke width of 0 drops the border. A parse or cast failure, such as
     * "#null" when buttonColor is absent or a background that is not a GradientDrawable, is caught
     * and the background stays unchanged.
     */
    private void setButtonColor(TextView tvText, String colorStr) {
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                int color = Color.parseColor(colorStr);
                GradientDrawable background = (GradientDrawable) tvText.getBackground().mutate();
                background.setColor(color);
                background.setStroke(0, 0);
                tvText.setBackground(background);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to UMShareAPI so the share SDK can finish flows that return through another
        // activity.
        UMShareAPI.get(EventWebActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent has no bundle, event stays null and position stays 0.
        readIntentExtras();

    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            event = bundle.getParcelable("event");
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView's children are removed and the WebView destroyed before super.onDestroy, and
        // ShareHelper is released here as well.
        webView.removeAllViewsInLayout();
        webView.destroy();
        ShareHelper.getInstance(this).release2();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes back in page history when possible; otherwise default
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
