/*
 * Shows one medal that launch passes in as an Intent extra. initData reads it, attaches this view
 * to the injected presenter and asks it to load the medal by userMedalId. The presenter then calls
 * showMedal to fill the text, image and a spinning background. presenter is lateinit, so
 * initInjector must have run before initData uses it.
 */
package com.syrorio.raz.ui.activity

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syrorio.raz.R
import com.syrorio.raz.presenter.MedalPresenter as MedalInfoPresenter
import com.syrorio.raz.view.MedalView as MedalInfoView
import com.syrorio.raz.util.ImageUtils
import javax.inject.Inject
import raz.syrorio.razcommonlib.entity.MedalEntity

class MedalInfoActivity : BaseLoadingActivity(), MedalInfoView {


    companion object {
        @kotlin.jvm.JvmStatic
        public fun launch(context: android.content.Context, medalEntity: MedalEntity) {
            val intent = android.content.Intent(context, MedalInfoActivity::class.java)
            // This key must match the one read in initData.
            intent.putExtra("medalEntity", medalEntity)
            (context as android.app.Activity).startActivity(intent)
        }
    }


    @Inject
    lateinit var presenter: MedalInfoPresenter
    private val mContext: android.content.Context get() = context

    override fun getLayoutResId(): Int {
        return R.layout.act_medal_info
    }

    override fun initInjector() {
        activityComponent.inject(this)
    }

    override fun initData() {
        setImmersiveFlags(true, false)
        presenter.attachView(this)
        // The !! makes a missing extra fail here.
        val medal = intent.getParcelableExtra<MedalEntity>("medalEntity")!!
        presenter.loadMedals(medal.userMedalId);
        findViewById<TextView>(R.id.tvMedalShare).setOnClickListener {
            BaseImgShareActivity.startWithNetworkValue(mContext, BaseImgShareActivity.medalInfoFrom, medal?.userMedalId)

        }
    }


    override fun showMedal(entity: MedalEntity?) {
        findViewById<TextView>(R.id.tvMedalName).text = entity?.medalName
        // A null entity or field shows as "null" inside these string templates.
        findViewById<TextView>(R.id.tvMedalDays).text = "你在${entity?.medalTime}完成阅读任务${entity?.finishDay}天"
        findViewById<TextView>(R.id.tvMedalGrowth).text = "累计${entity?.score}成长值"
        ImageUtils.loadImageWithPlaceholder(mContext, entity?.medalUrl, findViewById<ImageView>(R.id.imgMedal), R.mipmap.default_img)

        // Unlike the safe calls above, this throws when entity is null.
        val medalLevel = entity!!.medalLevel

        // Level 1 and 2 get their own labels; any other value, including 0, gets the gold label.
        var medalColor = if (medalLevel == 1) {
            "铜勋章"
        } else if (medalLevel == 2) {
            "银勋章"
        } else {
            "金勋章"
        }
        findViewById<ImageView>(R.id.imgMedalBg).visibility = View.VISIBLE
        // Replaces the plain name set above with the name plus the level label.
        findViewById<TextView>(R.id.tvMedalName).text = entity.medalName + " " + medalColor
        // Turns 0 to 359 degrees every 20000 ms, forever; each showMedal call starts another
        // animator.
        val mAnimator: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.imgMedalBg), "rotation", 0f, 359f)
        mAnimator.setDuration(20000)
        mAnimator.repeatCount = ObjectAnimator.INFINITE
        mAnimator.start()
    }
}
