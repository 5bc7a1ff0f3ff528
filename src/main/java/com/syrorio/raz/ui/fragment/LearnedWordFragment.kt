/*
 * Shows the user's learned words in three tabs, each with its own cached list, next-page counter
 * and end-of-list flag, all kept in parallel arrays indexed by tab position. A tab switch either
 * redraws the adapter from the cache or, the first time, asks the presenter for page 1. The
 * presenter answers through showWordPage, which stores the page and advances that tab's counter.
 * The adapter is redrawn only when the answered type is still the selected one. Pull-to-refresh,
 * load-more and the empty or error retry buttons all go back through the same presenter call.
 */
package com.syrorio.raz.ui.fragment

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.syrorio.raz.R
import com.syrorio.raz.adapter.LearnedWordAdapter
import com.syrorio.raz.customview.LRecyclerView.listener.ItemClickListener as OnItemClickListener
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener
import com.syrorio.raz.customview.StickyHeaderDecoration
import com.syrorio.raz.customview.StatusViewController
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter
import com.syrorio.raz.presenter.LearnedWordPresenter
import com.syrorio.raz.ui.activity.BaseImgShareActivity
import com.syrorio.raz.ui.activity.WordDetailActivity
import com.syrorio.raz.ui.bean.LearnedWordTabEntity
import com.syrorio.raz.util.UserPrefs as SettingPrefHelper
import com.syrorio.raz.util.EventTracker as ZhugeUtil
import com.syrorio.raz.util.event.CategoryItem as WBSettingEvent
import com.syrorio.raz.view.CategoryCallback as LearnedWordView
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import raz.syrorio.razcommonlib.entity.LearnedWordEntity
import raz.syrorio.razcommonlib.entity.base.LearnedWordPageEntity

/**
 * Acts as its own tab, refresh, load-more and item-click listener, and as the view the presenter
 * reports back to once initView has attached it.
 */
class LearnedWordFragment : BaseLRecycleViewFragment(), OnTabSelectListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener, LearnedWordView {
    /**
     * Holds 1, 2 or 3 for the selected tab at position 0, 1 or 2; array slots for a type sit at
     * index type - 1.
     */
    private var type = 1
    /**
     * Each of these getters looks the view up on every access, so they may only be read after the
     * fragment's view exists.
     */
    private val tabLayout: CommonTabLayout get() = view!!.findViewById<CommonTabLayout>(R.id.tabLayout)!!
    private val llRootView: ViewGroup get() = view!!.findViewById<ViewGroup>(R.id.llRootView)!!
    private val tvKeyWordNum: TextView get() = view!!.findViewById<TextView>(R.id.tvKeyWordNum)!!
    private val tvCurriculumWordNum: TextView get() = view!!.findViewById<TextView>(R.id.tvCurriculumWordNum)!!
    private val tvAdvancedWordNum: TextView get() = view!!.findViewById<TextView>(R.id.tvAdvancedWordNum)!!
    private val llShare: View get() = view!!.findViewById<View>(R.id.llShare)!!

    private lateinit var wordAdapter: LearnedWordAdapter
    private lateinit var headerDecoration: StickyHeaderDecoration
    private val mContext get() = requireActivity()
    /**
     * Reads and writes the base class's loadMoreHelper, so the status controller built in initView
     * is the one the base class uses.
     */
    private var emptyLayout: StatusViewController get() = loadMoreHelper; set(value) { loadMoreHelper = value }

    private var curriculumWordData = arrayListOf<LearnedWordEntity>()   //课标词数据源
    private var advancedWordData = arrayListOf<LearnedWordEntity>()     //拓展词数据源
    private var pronounceWordData = arrayListOf<LearnedWordEntity>()     //需加强数据源

    //每种数据类型的初始化标志  (课标词,拓展词,需加强)
    private var dataInitTag = booleanArrayOf(true, false, false)
    //每种数据类型的页码标志  (默认都是第一页开始)
    private var dataPageTag = intArrayOf(1, 1, 1)
    //每种数据类型的加载完成标志
    private var noMoreTag = booleanArrayOf(false, false, false)

    companion object {
        @JvmStatic
        fun newInstance() = LearnedWordFragment()
    }

    @Inject lateinit var presenter: LearnedWordPresenter
    @Inject lateinit var zhugeUtil: ZhugeUtil
    @Inject lateinit var settingPrefHelper: SettingPrefHelper

    override fun getLayoutId(): Int {
        return R.layout.fragment_word_book_learned
    }

    override fun injectComponent() {
        fragmentComponent.inject(this)
    }

    override fun initView() {
        presenter.attachView(this)
        this.emptyLayout = StatusViewController(mContext, llRootView, lRecyclerView)
        this.emptyLayout.setEmptyMessage("暂无该类已学词")
        this.emptyLayout.setEmptyIcon(resources.getDrawable(R.drawable.icon_learned_word_empty))
        this.emptyLayout.setErrorIcon(resources.getDrawable(R.drawable.icon_net_error_empty))
        this.emptyLayout.setErrorMessage("网络异常，请稍后重试")
        // The empty and error retries both reset the current tab's page counter and fetch page 1
        // with the same flag as the initial load.
        this.emptyLayout.setEmptyClickListener {
            when (type) {
                1 -> dataPageTag[0] = 1
                2 -> dataPageTag[1] = 1
                3 -> dataPageTag[2] = 1
            }
            presenter.getLearnedWords(true, type, 1)
        }
        this.emptyLayout.setErrorClickListener {
            when (type) {
                1 -> dataPageTag[0] = 1
                2 -> dataPageTag[1] = 1
                3 -> dataPageTag[2] = 1
            }
            presenter.getLearnedWords(true, type, 1)
        }

        // The insertion order fixes the position-to-type mapping that onTabSelect relies on.
        val mTabList = ArrayList<CustomTabEntity>()
        mTabList.add(LearnedWordTabEntity("课标词"))
        mTabList.add(LearnedWordTabEntity("拓展词"))
        mTabList.add(LearnedWordTabEntity("发音需加强"))

        tabLayout.setTabData(mTabList)
        tabLayout.currentTab = 0
        tabLayout.setOnTabSelectListener(this)

        lRecyclerView?.layoutManager = LinearLayoutManager(mContext)

        wordAdapter = LearnedWordAdapter(mContext)
        wordAdapter.setShowParaphrase(settingPrefHelper.isShowParaphrase)
        lRecyclerAdapter = LRecyclerViewAdapter(wordAdapter)
        lRecyclerAdapter.setOnItemClickListener(this)
        headerDecoration = StickyHeaderDecoration(wordAdapter)

        lRecyclerView?.adapter = lRecyclerAdapter
        lRecyclerView?.addItemDecoration(headerDecoration)
        lRecyclerView?.setOnLoadMoreListener(this)
        lRecyclerView?.setOnRefreshListener(this)

        tvKeyWordNum.setText("0")
        tvCurriculumWordNum.setText("0")
        tvAdvancedWordNum.setText("0")
        // This fetches the curriculum tab to match dataInitTag[0]; the counters show "0" until the
        // page-1 response replaces them.
        presenter.getLearnedWords(true, type, page)
        initShareClick()
    }

    /**
     * Requests the current tab's stored next page, so the counter must already have been advanced
     * by an earlier response.
     */
    override fun onLoadMore() {
        when (type) {
            1 -> presenter.getLearnedWords(false, type, dataPageTag[0])
            2 -> presenter.getLearnedWords(false, type, dataPageTag[1])
            3 -> presenter.getLearnedWords(false, type, dataPageTag[2])
        }
    }

    /**
     * Unlike the retry handlers, a refresh passes false as the first argument, while the page is
     * still reset to 1.
     */
    override fun onRefresh() {
        when (type) {
            1 -> dataPageTag[0] = 1
            2 -> dataPageTag[1] = 1
            3 -> dataPageTag[2] = 1
        }
        presenter.getLearnedWords(false, type, 1)
    }

    /**
     * Records the end of data only for the tab selected when the presenter reports it, so other
     * tabs keep their own footer state.
     */
    override fun showRefreshEnd() {
        setNoMore()
        when (type) {
            1 -> noMoreTag[0] = true
            2 -> noMoreTag[1] = true
            3 -> noMoreTag[2] = true
        }
    }


    //tab点击后刷新RecycleView数据和状态
    override fun onTabSelect(position: Int) {
        // Restores the footer state of the tab being entered before its list is redrawn.
        lRecyclerView?.setNoMore(noMoreTag[position])
        when (position) {
            0 -> {
                type = 1
                // A tab that has been initialised but holds no words only stops the load-more
                // footer. Its cached empty list is not pushed to the adapter.
                if (dataInitTag[0]) {
                    if (curriculumWordData.size > 0) {
                        showContent()
                        wordAdapter.updateItems(curriculumWordData, settingPrefHelper.wordSortType)
                    } else {
                        stopLoadingMore()
                    }
                } else {
                    dataInitTag[0] = true
                    dataPageTag[0] = 1
                    presenter.getLearnedWords(true, type, 1)
                }
            }
            1 -> {
                type = 2
                if (dataInitTag[1]) {
                    //说明有数据
                    if (advancedWordData.size > 0) {
                        showContent()
                        wordAdapter.updateItems(advancedWordData, settingPrefHelper.wordSortType)
                    } else {
                        stopLoadingMore()
                    }
                } else {
                    dataInitTag[1] = true
                    dataPageTag[1] = 1
                    presenter.getLearnedWords(true, type, 1)
                }
            }
            2 -> {
                type = 3
                if (dataInitTag[2]) {
                    //说明有数据
                    if (pronounceWordData.size > 0) {
                        showContent()
                        wordAdapter.updateItems(pronounceWordData, settingPrefHelper.wordSortType)
                    } else {
                        stopLoadingMore()
                    }
                } else {
                    dataInitTag[2] = true
                    dataPageTag[2] = 1
                    presenter.getLearnedWords(true, type, 1)
                }
            }
        }

    }

    /**
     * Tapping the active tab again only scrolls back to the top; nothing is reloaded.
     */
    override fun onTabReselect(position: Int) {
        lRecyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Passes the adapter's current list, which is the selected tab's data, together with the
     * tapped position.
     */
    override fun onItemClick(view: View?, position: Int) {
        WordDetailActivity.start7(mContext, wordAdapter.items, position)
    }

    /**
     * The type parameter shadows the field; comparing it with this.type keeps a late response for
     * a tab the user has left from replacing the visible list, while its data is still cached.
     */
    override fun showWordPage(learnedWordPageEntity: LearnedWordPageEntity, page: Int, type: Int) {

        val wordList = learnedWordPageEntity.wordsList!!

        // Page 1 replaces the cache and rewrites the three counters. Later pages append only words
        // not already cached.
        if (page == 1) {
            val data = learnedWordPageEntity.accumulation!!
            val key_word = data.keyWord
            // OR-ing the flag adds fake bold without clearing paint flags already set on the
            // TextView.
            tvKeyWordNum.paintFlags = tvKeyWordNum.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            tvKeyWordNum.setText(key_word)

            val curriculum_word = data.curriculumWord
            tvCurriculumWordNum.paintFlags = tvCurriculumWordNum.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            tvCurriculumWordNum.setText(curriculum_word)

            val advanced_word = data.advancedWord
            tvAdvancedWordNum.paintFlags = tvAdvancedWordNum.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            tvAdvancedWordNum.setText(advanced_word)

            // Scrolls back to the top before the replaced list is shown, but only when the adapter
            // already holds rows.
            if (wordAdapter.itemCount > 0) {
                lRecyclerView?.scrollToPosition(0)
            }

            when (type) {
                1 -> {
                    curriculumWordData.clear()
                    curriculumWordData.addAll(wordList)
                    if (type == this.type) wordAdapter.updateItems(curriculumWordData, settingPrefHelper.wordSortType)
                    dataPageTag[0]++
                }
                2 -> {
                    advancedWordData.clear()
                    advancedWordData.addAll(wordList)
                    if (type == this.type) wordAdapter.updateItems(advancedWordData, settingPrefHelper.wordSortType)
                    dataPageTag[1]++
                }
                3 -> {
                    pronounceWordData.clear()
                    pronounceWordData.addAll(wordList)
                    if (type == this.type) wordAdapter.updateItems(pronounceWordData, settingPrefHelper.wordSortType)
                    dataPageTag[2]++
                }
            }

        } else {
            when (type) {
                1 -> {
                    // Dedupe runs against the list as it stood before this page. For example,
                    // cached [a, b] plus incoming [b, c] appends only c, and the counter still
                    // advances.
                    curriculumWordData.addAll(filterOutRepeat(wordList, type))
                    if (type == this.type) wordAdapter.updateItems(curriculumWordData, settingPrefHelper.wordSortType)
                    dataPageTag[0]++
                }
                2 -> {
                    advancedWordData.addAll(filterOutRepeat(wordList, type))
                    if (type == this.type) wordAdapter.updateItems(advancedWordData, settingPrefHelper.wordSortType)
                    dataPageTag[1]++
                }
                3 -> {
                    pronounceWordData.addAll(filterOutRepeat(wordList, type))
                    if (type == this.type) wordAdapter.updateItems(pronounceWordData, settingPrefHelper.wordSortType)
                    dataPageTag[2]++
                }
            }

        }
    }

    //列表中去重
    private fun filterOutRepeat(list: ArrayList<LearnedWordEntity>, type: Int) : ArrayList<LearnedWordEntity> {
        // Keeps each incoming entry whose word matches no entry in the type's cache, comparing
        // every incoming item against every cached one. Duplicates within the incoming page itself
        // are kept, and a type other than 1 to 3 returns an empty list.
        var newList = ArrayList<LearnedWordEntity>()
        when (type) {
            1 -> {
                for (i in list) {
                    newList.add(i)
                    for (j in curriculumWordData) {
                        if (i.word == j.word) {
                            // The entry was just appended, so removing it undoes that append once
                            // any cached entry with the same word turns up.
                            newList.remove(i)
                            break
                        }
                    }
                }
            }
            2 -> {
                for (i in list) {
                    newList.add(i)
                    for (j in advancedWordData) {
                        if (i.word == j.word) {
                            newList.remove(i)
                            break
                        }
                    }
                }
            }
            3 -> {
                for (i in list) {
                    newList.add(i)
                    for (j in pronounceWordData) {
                        if (i.word == j.word) {
                            newList.remove(i)
                            break
                        }
                    }
                }
            }
        }

        return newList
    }

    /**
     * Applies the sort mode and paraphrase setting from the event. The sticky-header cache is
     * cleared because headers depend on the sort, and then both the inner and the wrapping
     * adapters are notified.
     */
    override fun showCategory(event: WBSettingEvent) {
        wordAdapter.setSortType(event.sortMode)
        wordAdapter.setShowParaphrase(event.showParaphrase)
        headerDecoration.clearCache()
        wordAdapter.notifyDataSetChanged()
        lRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * A tap on the share row reports a click event and opens the image-share screen with the
     * learned-words source constant.
     */
    private fun initShareClick(){
        llShare.setOnClickListener {
            zhugeUtil.report(mContext,"单词本--点击分享")
            BaseImgShareActivity.start(mContext, BaseImgShareActivity.wordsLearnedFrom)
        }
    }
}
