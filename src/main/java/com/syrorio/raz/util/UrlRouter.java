/*
 * Turns bridge URLs raised by the web page in a WebActivity into native actions: opening native
 * screens, reloading, sharing, going back, toggling the event share button and saving an image to
 * the gallery. handleJsBridge parses the URL, stores the result in the bridgeData field and
 * switches on its handler name. Each private handler then reads its parameters from that field
 * rather than taking arguments, so a handler must only run after handleJsBridge has set it.
 * Results are shown through the same WebActivity, which also supplies loading, message and
 * page-visibility calls.
 */
package com.syrorio.raz.util;

import android.Manifest;
import android.net.Uri;
import android.text.TextUtils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.X5WebView;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.TestStartActivity;
import com.syrorio.raz.ui.activity.WakeEarsMainActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.bean.JSBridgeData;
import com.syrorio.raz.util.event.TabChangeEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.share.ShareHelper;
import app.util.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import raz.syrorio.razcommonlib.entity.EventEntity;

public class UrlRouter {
    private WebActivity webActivity;
    private X5WebView webView;
    /**
     * Last parsed bridge message; it is replaced on every handleJsBridge call and stays null until
     * the first one.
     */
    private JSBridgeData bridgeData;
    private UserPrefs userPrefs;

    public UrlRouter(WebActivity webActivity, X5WebView webView, UserPrefs userPrefs) {
        this.webActivity = webActivity;
        this.webView = webView;
        this.userPrefs = userPrefs;
    }

    // 处理事件页的分享按钮显示和隐藏
    private void handleShowEvent() {
        // Reads the flag and also converts the whole data object to an EventEntity, so one payload
        // carries both.
        boolean isShow = bridgeData.data.getBooleanValue("is_show");
        EventEntity eventEntity = bridgeData.data.toJavaObject(EventEntity.class);
        webActivity.updateShareEvent(isShow, eventEntity);
    }

    private void saveImage() {
        String url = bridgeData.data.getString("url");
        String fileName = bridgeData.data.getString("fileName");
        // Loading is shown on subscribe and hidden in both onNext and onError, so onComplete has
        // nothing left to do; the disposable is handed to the activity through addDisposable.
        ImageUtils.saveImageToGallery(webActivity,url , fileName, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                webActivity.addDisposable(d);
                webActivity.showLoading();
            }

            @Override
            public void onNext(String fileName) {
                webActivity.hideLoading();
                webActivity.showMessage("保存图片成功");
            }

            @Override
            public void onError(Throwable e) {
                webActivity.hideLoading();
                webActivity.showError("保存图片失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void share() {
        final String url = bridgeData.data.getString("url");
        final String title = bridgeData.data.getString("title");
        final String content = bridgeData.data.getString("content");
        final String image = bridgeData.data.getString("image");
        // Returns before any share board opens only when both url and image are empty; an empty
        // url with an image still goes on to an image-only share.
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(image)) {
                return;
            }
        }
        UMImage image1;
        // With no image, the bundled share logo is used; otherwise the same image address serves
        // as both picture and thumbnail.
        if (TextUtils.isEmpty(image)) {
            image1 = new UMImage(webActivity, R.mipmap.logo_share);
        } else {
            image1 = new UMImage(webActivity, image);
            image1.setThumb(new UMImage(webActivity, image));
        }
        UMImage finalImage = image1;
        // Runs when the user picks a platform on the board; the page is hidden before sharing and
        // the system UI is reset after either branch.
        ShareHelper.getInstance(webActivity).setMediaCallback(new ShareHelper.MediaCallback() {
            @Override
            public void onMediaSelected(SHARE_MEDIA type) {
                webActivity.hidePage();
                if (TextUtils.isEmpty(url)) {
                    // 只分享图片
                    ShareHelper.getInstance(webActivity).shareImage(type, finalImage);
                } else {
                    // The url is read again from bridgeData when the platform is picked, and
                    // source is added as a new query or an extra one: "/p" becomes "/p?source="
                    // plus the enum name, while "/p?a=1" becomes "/p?a=1&source=" plus the enum
                    // name.
                    String shareUrl = bridgeData.data.getString("url");
                    if (shareUrl.contains("?")) {
                        shareUrl += "&source=" + type.toString();
                    } else {
                        shareUrl += "?source=" + type.toString();
                    }
                    // The listed characters are left as they are, so slashes, query separators and
                    // existing percent escapes keep the URL's structure while other characters get
                    // escaped.
                    shareUrl = Uri.encode(shareUrl, "@#&=*+-_.,:!?()/~'%");
                    UMWeb webContent = new UMWeb(shareUrl, title, content, finalImage);
                    ShareHelper.getInstance(webActivity).shareWeb(type, webContent);
                }
                webActivity.resetSystemUi();
            }
        });
        ShareHelper.getInstance(webActivity).openShareBoard();
        // A "NOTINSTALL" result brings back the page that onMediaSelected hid; other results leave
        // it hidden.
        ShareHelper.getInstance(webActivity).setResultCallback(new ShareHelper.ResultCallback() {
            @Override
            public void onResult2(String result) {
                if ("NOTINSTALL".equals(result)) {
                    webActivity.showPage();
                }
            }
        });
    }

    private void goToRoute() {
        String routeName = bridgeData.data.getString("route");
        // An empty route returns before markPageStale, so the page is left as it is.
        if (TextUtils.isEmpty(routeName)) {
            return;
        }
        switch (routeName) {
            case "homePage":
                // The tab event goes out before MainActivity starts with request code 0; homePage
                // selects index 0 and bookRoom selects index 2.
                RxBus.getInstance().post(new TabChangeEvent().setIndex(0));
                MainActivity.startWithRequestCode(webActivity, 0);
                break;
            case "bookRoom":
                RxBus.getInstance().post(new TabChangeEvent().setIndex(2));
                MainActivity.startWithRequestCode(webActivity, 0);
                break;
            case "BookDetailActivity": {
                final String type = bridgeData.data.getString("type");
                final int bid = bridgeData.data.getIntValue("bid");
                final int orientation = bridgeData.data.getIntValue("orientation");

                // A null type is mapped to "" because a switch on a null String throws; missing or
                // unknown types open the bookstore detail.
                switch (type == null ? "" : type) {
                    // 任务书籍
                    case "task":
                        final String taskId = bridgeData.data.getString("taskId");
                        BookDetailActivity.start(webActivity, bid, "task", taskId);
                        break;
                    // 活动书籍
                    case "event":
                        EventEntity eventEntity = bridgeData.data.getObject("eventData", EventEntity.class);
                        // An event book opens only when eventData converts to a non-null
                        // EventEntity; otherwise nothing opens, but the page is still marked stale
                        // below.
                        if (eventEntity != null) {
                            BookDetailActivity.start(webActivity, bid, eventEntity, "eventBook");
                        }
                        break;
                    default:
                        BookDetailActivity.start(webActivity, bid, "bookstore");
                }
            }
            break;
            case "BookDetailChineseActivity": {
                final String type = bridgeData.data.getString("type");
                final int bid = bridgeData.data.getIntValue("bid");
                switch (type == null ? "" : type) {
                    // 任务书籍
                    case "task":
                        final String taskId = bridgeData.data.getString("taskId");
                        BookDetailChineseActivity.newIntentBuilder(webActivity, bid, "task").setTaskId(taskId).start();
                        break;
                    // 活动书籍
                    case "event":
                        final int eventId = bridgeData.data.getIntValue("eventId");
                        // The Chinese detail takes a numeric eventId through setActId, unlike the
                        // English branch, which reads a whole eventData object.
                        BookDetailChineseActivity.newIntentBuilder(webActivity, bid, "eventBook").setActId(eventId).start();
                        break;
                    default:
                        BookDetailChineseActivity.newIntentBuilder(webActivity, bid, "bookstore").start();
                }
            }
            break;
            case "WakeEarsMainActivity": {
                final int eventId = bridgeData.data.getIntValue("eventId");
                WakeEarsMainActivity.start(webActivity, eventId);
            }
            break;
            case "TestStartActivity": {
                final String test_id = bridgeData.data.getString("test_id");
                // finish only schedules this activity's destruction, so it can still serve as the
                // context for starting TestStartActivity on the next line.
                webActivity.finish();
                TestStartActivity.start(webActivity, test_id);
            }
            break;
            default:
                // Routes not listed here go to BannerRouter along with userPrefs.
                BannerRouter.openActivityByRoute(webActivity, routeName, userPrefs);
                break;
        }
        // Reached for every non-empty route, including ones that BannerRouter handles.
        webActivity.markPageStale();
    }

    /**
     * Returns true whenever the URL parses into bridge data with a handler name and data, even for
     * an unknown name that does nothing; false tells the caller the URL was not a bridge message.
     */
    public boolean handleJsBridge(String url) {
        this.bridgeData = JSBridgeData.fromUrl(url);
        if (bridgeData != null && !TextUtils.isEmpty(bridgeData.handleName) && bridgeData.data != null) {
            switch (bridgeData.handleName) {
                case "go2Page":
                    goToRoute();
                    break;
                case "goWebFirst":
                    webActivity.reloadPage();
                    break;
                case "share":
                    share();
                    break;
                case "exitPage":
                    goBack();
                    break;
                case "showWebShare":
                    handleShowEvent();
                    break;
                // 保存图片到相册
                case "saveImage2Gallery":
                    // Both storage permissions are requested, and saveImage runs only if all of
                    // them are granted; any denial shows a toast instead.
                    Dexter.withActivity(webActivity)
                            .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new BaseMultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        saveImage();
                                    } else {
                                        ToastUtils.showToast("您拒绝给予权限，无法保存图片到相册");
                                    }
                                }
                            }).check();
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    private void goBack() {
        // Steps back through the web view's history first, and closes the activity only when there
        // is no page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webActivity.finish();
        }
    }
}
