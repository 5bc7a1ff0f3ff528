/*
 * Shows the current student's medal wall: a header with portrait, name, score totals and year and
 * month medals, a horizontal strip of medals waiting to be picked, and a three-column grid of
 * received medals. initData attaches the injected presenter, wires retries on the empty and error
 * views, sets up the grid and requests the first page. The showMedalsPage callback stores the
 * returned entity, rebuilds the grid adapter, fills the header and registers item clicks. share
 * later reads that stored entity, so sharing depends on a page having been shown.
 */
package com.syrorio.raz.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.syrorio.raz.R
import com.syrorio.raz.adapter.BaseRecyclerAdapter
import com.syrorio.raz.customview.StatusViewController
import com.syrorio.raz.customview.dialog.DialogFactory
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter
import com.syrorio.raz.presenter.MedalsPresenter
import com.syrorio.raz.util.ImageUtils
import com.syrorio.raz.util.SessionManager
import com.syrorio.raz.util.SoundPlayer
import com.syrorio.raz.view.MedalsPageView as MedalsView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import com.syrorio.raz.adapter.MedalsAdapter
import com.syrorio.raz.adapter.MedalsWaitingPickAdapter

import app.share.ShareHelper

import javax.inject.Inject

import raz.syrorio.razcommonlib.entity.MedalsActivityPageEntity

class MedalsActivity :BaseTitleRecycleActivity(), MedalsView{



    /**
     * Injected in initInjector; it must be set before initData calls attachView on it.
     */
    @Inject
    lateinit var presenter: MedalsPresenter





    /**
     * Assigned only in initHeadView, when the entity has unreceived medals; showMedalTab reads
     * items from it by position.
     */
    lateinit var pickAdapter: MedalsWaitingPickAdapter
    private var shareAction:ShareAction?=null
    private lateinit var medalsAdapter : MedalsAdapter
    private lateinit var lRecyclerViewAdapter : LRecyclerViewAdapter
    private val mContext: Context get() = context
    /**
     * Set by showMedalsPage before initHeadView wires the share button, so share always finds it
     * assigned.
     */
    private lateinit var medalsActivityPageEntity : MedalsActivityPageEntity
    /**
     * Holds the view inflated from the empty-list ViewStub; a ViewStub inflates only once, so
     * later calls toggle this kept view instead.
     */
    var emptyView: View? = null
        get() = field
        set(emptyView) {
            field = emptyView
        }
    var llBigShare: View? = null
        get() = field
        set(llBigShare) {
            field = llBigShare
        }
    /**
     * Passed to every loadMedals call; it becomes true once a pick dialog is confirmed.
     */
    private var isCanLoadMore = false
    /**
     * Incremented after each non-null page result: the first result arrives with page 1, so
     * nothing is appended, and page moves to 2.
     */
    private var page = 1
    private var isRefresh = false



    private fun share(){
        var urlImage = UMImage(mContext, R.mipmap.medals_share_logo)
        // The share link is a fixed base followed by the share path taken from the page entity.
        var webUrl = "https://app.example"+medalsActivityPageEntity.medal_wall_share_url;
        var share = UMWeb(webUrl)

        share.setThumb(urlImage)
        share.setTitle(medalsActivityPageEntity.medal_wall_share_title)
        share.setDescription(medalsActivityPageEntity.medal_wall_share_subtitle)

        ShareHelper.getInstance(this).shareWeb(null,share);

    }

    override fun getLayoutResId(): Int {
        return R.layout.act_medal
    }

    override fun initData() {
        // Retries on the empty and error views reuse the current page and isCanLoadMore values.
        setImmersiveFlags(true,false)

        presenter.attachView(this)
        listHelper = StatusViewController(mContext, findViewById<LinearLayout>(R.id.llContent), lRecyclerView)
        listHelper.setEmptyClickListener(View.OnClickListener { v -> presenter.loadMedals(page, isCanLoadMore) })
        listHelper!!.setErrorClickListener(View.OnClickListener { v -> presenter.loadMedals(page, isCanLoadMore) })
        // Received medals are laid out three per row; pull-to-refresh is off, so reloads come only
        // from retries and pick confirmations.
        lRecyclerView?.setLayoutManager(GridLayoutManager(mContext, 3))
        lRecyclerView?.setPullRefreshEnabled(false)
        lRecyclerView?.setFocusableInTouchMode(false)
        lRecyclerView?.requestFocus()
        presenter.loadMedals(page, isCanLoadMore)
    }

    companion object {
        /**
         * The context is cast to Activity to start the screen, so callers must pass an Activity.
         */
        @JvmStatic
        fun start(context: Context){

            var intent = Intent(context,MedalsActivity::class.java)
            (context as Activity).startActivity(intent)
        }
    }

    override fun initInjector() {
        activityComponent.inject(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share helper obtained for this activity when the screen goes away.
        ShareHelper.getInstance(this).release2();
    }
    /**
     * pos indexes pickAdapter; a sound plays, then the pick dialog opens. Confirming sets
     * isCanLoadMore and reloads, while cancelling changes nothing.
     */
    override fun showMedalTab(pos: Int) {

        SoundPlayer.getInstance().loadAndPlay(R.raw.pick_medal);


        DialogFactory.showPickMedalDialog(mContext, pickAdapter.getItem(pos), object : DialogFactory.DialogCallback {
            override fun onConfirm() {
                isCanLoadMore = true
                presenter.loadMedals(page, isCanLoadMore)
            }

            override fun onCancel() {

            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Clears the flag on each resume after it has been set.
        if (windowFlagSet) {
            windowFlagSet = false
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initHeadView(medalsActivityPageEntity: MedalsActivityPageEntity?) {
        val entity = SessionManager.getCurrentStudent()

        ImageUtils.loadImageWithPlaceholderAndCrop(mContext, entity?.portrait,
                this.findViewById<View>(R.id.imgPortrait) as ImageView, R.mipmap.default_user_icon)
        (this.findViewById<View>(R.id.tvUserName) as TextView).text = entity.name
        (this.findViewById<View>(R.id.tvGrowthValue) as TextView).text = "总成长值：" + medalsActivityPageEntity?.total_score
        (this.findViewById<View>(R.id.tvMedalNum) as TextView).text = "" + medalsActivityPageEntity?.total_medal
        (this.findViewById<View>(R.id.tvYearGrowthValue) as TextView).text = "" + medalsActivityPageEntity?.year_medal?.year_score
        (this.findViewById<View>(R.id.tvYearNewGrowthNeed) as TextView).text = Html.fromHtml(medalsActivityPageEntity?.year_medal?.hint_message)
        ImageUtils.loadImage(mContext, medalsActivityPageEntity?.year_medal?.medal_url, this.findViewById<View>(R.id.imgYearMedal) as ImageView)
        (this.findViewById<View>(R.id.tvMonthGrowthValue) as TextView).text = "" + medalsActivityPageEntity?.month_medal?.month_score
        (this.findViewById<View>(R.id.tvMonthNewGrowthNeed) as TextView).text = Html.fromHtml(medalsActivityPageEntity?.month_medal?.hint_message)
        ImageUtils.loadImage(mContext, medalsActivityPageEntity?.month_medal?.medal_url, this.findViewById<View>(R.id.imgMouthMedal) as ImageView)

        // The waiting-pick strip is shown with a new adapter only when there are unreceived
        // medals; otherwise its container is hidden.
        if(medalsActivityPageEntity!!.un_receive_list.size > 0){
            var recyclerView = findViewById<RecyclerView>(R.id.rvMedalPicking) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            pickAdapter = MedalsWaitingPickAdapter(mContext,medalsActivityPageEntity.un_receive_list)
            recyclerView.adapter = pickAdapter
            pickAdapter.setOnPickListener(object : MedalsWaitingPickAdapter.OnPickListener{
                override fun onPick(pos: Int) {
                    // Submits the userMedalId of the picked item together with its position.
                    presenter.submitMedal(medalsActivityPageEntity.un_receive_list?.get(pos)?.userMedalId,pos)
                }

            })
            (findViewById<LinearLayout>(R.id.llWaitingPick)).setVisibility(View.VISIBLE)
        }else{
            (findViewById<LinearLayout>(R.id.llWaitingPick)).setVisibility(View.GONE)
        }

        // With no received medals, the empty view is inflated on first need and shown; with some,
        // it is hidden only if it was ever inflated.
        if (medalsActivityPageEntity.receive_list!!.size == 0 ) {
            if (emptyView == null) {
                emptyView = (findViewById<ViewStub>(R.id.viewStubEmptyView) as ViewStub).inflate()
            }
            emptyView!!.setVisibility(View.VISIBLE)
        } else if (emptyView != null) {
            emptyView!!.setVisibility(View.GONE)
        }



        findViewById<TextView>(R.id.tvMedalShare).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                    share();


            }

        });



    }




    override fun showMedalsPage(medalsActivityPage: MedalsActivityPageEntity?) {

        // A null page is ignored, leaving page, adapters and header untouched.
        if(medalsActivityPage == null){
            return
        }

        medalsActivityPageEntity = medalsActivityPage;


        // A fresh adapter and wrapper replace the list's adapter on every result.
        medalsAdapter = MedalsAdapter(mContext, ArrayList())

        lRecyclerViewAdapter = LRecyclerViewAdapter(medalsAdapter)
        lRecyclerView?.setAdapter(lRecyclerViewAdapter)

        if (page != 1) {
            medalsAdapter.appendItems(medalsActivityPage.receive_list)
        }
        this.page++

        initHeadView(medalsActivityPage)

        // Items are set and the wrapper notified only when the received list is non-empty.
        if (medalsActivityPage.receive_list!!.size > 0) {

            medalsAdapter.setItems(medalsActivityPage.receive_list)
            lRecyclerViewAdapter.notifyDataSetChanged()
        }
        // Load more is disabled here, and the registered listener only logs.
        lRecyclerView?.setLoadMoreEnabled(false)
        lRecyclerView?.setNestedScrollingEnabled(false)
        lRecyclerView?.setOnLoadMoreListener(LoadMoreListener)


        medalsAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // positions from the wrapping adapter are offset by one
                val newpos = position - 1
                // Position 0 gives newpos -1 and is ignored; position 1 maps to item 0, and
                // anything past the last item is dropped.
                if (newpos < 0 || newpos >= medalsAdapter.itemCount) {
                    return
                }
                // Opens the medal detail only for an item with a non-empty medal name.
                if (medalsAdapter.getItem(newpos) != null && !TextUtils.isEmpty(medalsAdapter.getItem(newpos).medalName)) {
                    MedalInfoActivity.launch(mContext, medalsAdapter.getItem(newpos))
                }
            }
        })
    }


}
