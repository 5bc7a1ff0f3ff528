/*
 * Shows a shareable image chosen by the calling page and shares it to social platforms through
 * ShareHelper. start or startWithNetworkValue puts the fromPage key, and optionally networkValue,
 * into the intent. initData reads these, sets the title and asks the presenter for the matching
 * string. When showHint receives a URL, the activity stores it, loads it into imgShare and enables
 * the share buttons. A button tap shows loading, shares the image and sets windowFlagSet, which
 * onResume uses to hide loading once the activity is visible again.
 */
package com.syrorio.raz.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.share.ShareHelper
import com.syrorio.raz.R
import com.syrorio.raz.customview.QQAndWechatShareView
import com.syrorio.raz.presenter.StringPresenter as LearnRecordSharePresenter
import com.syrorio.raz.util.ImageUtils
import com.syrorio.raz.view.MessageCallback as LearnRecordShareView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import android.widget.ImageView
import kotlin.jvm.JvmStatic
import javax.inject.Inject

class BaseImgShareActivity : BaseLoadingActivity(), LearnRecordShareView, QQAndWechatShareView.ViewClickListener {

    @Inject
    internal lateinit var presenter: LearnRecordSharePresenter

    /**
     * Holds one of the companion keys below. It selects the title and presenter call in initData,
     * and the SUCCESS handling in showHint.
     */
    var fromPage = ""
    private var imgUrl: String? = null
    private val qqAndWechatShareView by lazy { findViewById<QQAndWechatShareView>(R.id.qqAndWechatShareView) }
    private val imgShare by lazy { findViewById<ImageView>(R.id.imgShare) }

    companion object {
        @JvmStatic
        val wordsLearnedFrom="WORDSLEARNED"
        @JvmStatic
        val medalInfoFrom="MedalInfoActivity"
        @JvmStatic
        val learnRecordFrom="LearnRecordActivity"
        @JvmStatic
        val otherFrom="OTHER"
        /**
         * context must be an Activity, because it is cast to apply the slide-in animation.
         */
        @JvmStatic
        fun start(context: Context, fromPage:String) {
            val starter = Intent(context, BaseImgShareActivity::class.java)
            starter.putExtra("fromPage",fromPage)
            context.startActivity(starter)
            (context as Activity).overridePendingTransition(R.anim.slide_in_bottom, 0)
        }

        @JvmStatic
        fun startWithNetworkValue(context: Context, fromPage: String, networkValue : String ?) {
            val starter = Intent(context, BaseImgShareActivity::class.java)
            starter.putExtra("fromPage",fromPage)
            starter.putExtra("networkValue",networkValue)
            (context as Activity).startActivity(starter)
            (context as Activity).overridePendingTransition(R.anim.slide_in_bottom, 0)
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.act_learnedwords_share
    }

    override fun initInjector() {
        activityComponent.inject(this)
    }

    override fun initData() {
        presenter.attachView(this)
        ivTitleBack?.setImageResource(R.mipmap.back_close_gray_icon)
        // A missing extra becomes an empty string, which matches no branch below, so loading stays
        // shown.
        fromPage=intent.getStringExtra("fromPage") ?: ""
        val networkValue = intent.getStringExtra("networkValue")
        showLoading()
        when(fromPage){
            wordsLearnedFrom->{
                setToolbarTitle("单词本")
                presenter.loadSecondString()
            }
            medalInfoFrom->{
                setToolbarTitle("我的勋章")

                // Only this branch uses networkValue, which is null when the activity was opened
                // with start.
                presenter.loadStringByName(networkValue)
            }
            learnRecordFrom->{
                setToolbarTitle("分享成长记录")

                presenter.loadFirstString()
            }
            otherFrom->{
                setToolbarTitle("OTHER")
                // No string is requested for OTHER, so loading is hidden right away.
                hideLoading()
            }
        }


        qqAndWechatShareView?.setViewClickListener(this)
    }

    override fun showHint(url: String?) {
        imgUrl = url
        hideLoading()
        qqAndWechatShareView?.setClickable()
        // The result callback is set only after the URL is known. SUCCESS triggers loadNothing
        // only when opened from the learning record page, NOTINSTALL just hides loading, and any
        // other result is ignored.
        ShareHelper.getInstance(this).setResultCallback(object : ShareHelper.ResultCallback {

            override fun onResult2(str: String?) {
                if ("SUCCESS" == str) {
                    if (learnRecordFrom==fromPage) {
                        presenter.loadNothing()
                    }
                } else if ("NOTINSTALL" == str) {
                    hideLoading()
                }
            }
        })
        ImageUtils.loadImage(context, imgUrl, this.imgShare)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to UMShareAPI so the share SDK can complete platform flows
        // started from here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the callback set in showHint and runs on every destroy.
        ShareHelper.getInstance(this).release2()
    }

    override fun onResume() {
        super.onResume()
        // windowFlagSet becomes true only in shareImg, so this hides the loading shown by onClick
        // after a share. Clearing the flag stops later resumes from repeating it.
        if (windowFlagSet) {
            windowFlagSet = false
            hideLoading()
        }
    }
    override fun finish() {
        super.finish()
        //从上往下弹出滑动
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    private fun shareImg(platform: SHARE_MEDIA, content: String?) {
        val imageMedia = UMImage(context, content)
        imageMedia.setThumb(UMImage(context, content))//缩略图

        ShareHelper.getInstance(this).shareImage(platform, imageMedia)
        windowFlagSet = true

    }

    override fun onClick(platform: SHARE_MEDIA?) {
        showLoading()
        // platform must be non-null, because it is forced with !!.
        shareImg(platform!!, imgUrl)
    }
}
