/*
 * Shows a reading rank screen for one activity id: the user's class, school and national
 * positions, plus a ranked list that switches by tab. initView attaches the fragment to
 * ReportPresenter, binds the rank summary from the arguments, builds three tabs and requests the
 * class list. Results come back through showWakeEarsRank, which appends them to the list for the
 * current rankType. Selecting a tab either shows its cached list, if that list is non-empty, or
 * sets rankType and loads again. Loading indicators are handled by the host activity, which must
 * be a WakeEarsMainActivity.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.WakeEarsRankAdapter;
import com.syrorio.raz.presenter.ReportPresenter;
import com.syrorio.raz.view.WakeEarsRankView;
import com.syrorio.raz.ui.activity.WakeEarsMainActivity;
import com.syrorio.raz.ui.bean.WakeEarsRankTabEntity;
import com.syrorio.raz.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.WakeEarsRankEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsRankInfoEntity;

public class WakeEarsRankFragment extends BaseFragment implements WakeEarsRankView, OnTabSelectListener {
    @BindView(R.id.tvRankClassNum)
    TextView tvRankClassNum;
    @BindView(R.id.tvRankSchoolNum)
    TextView tvRankSchoolNum;
    @BindView(R.id.tvRankNationalNum)
    TextView tvRankNationalNum;
    @BindView(R.id.tvSupplementary)
    TextView tvSupplementary;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.rvRankList)
    RecyclerView rvRankList;
    @BindView(R.id.tvListEmpty)
    TextView tvListEmpty;
    @Inject
    ReportPresenter presenter;
    @Inject
    EventTracker eventTracker;
    private WakeEarsRankAdapter adapter;
    private int actId;
    private WakeEarsRankInfoEntity rankInfo;

    /**
     * One cache per tab. An empty list counts as not loaded yet, so a tab whose result was empty
     * is requested again each time it is selected.
     */
    private List<WakeEarsRankEntity> rankList = new ArrayList<>();
    private List<WakeEarsRankEntity> schoolList = new ArrayList<>();
    private List<WakeEarsRankEntity> nationalList = new ArrayList<>();

    /**
     * 排行榜类型
     * 1 班级
     * 2 学校
     * 3 全国
     */
    private int rankType = 1;

    /**
     * actId and rankInfo go into the arguments Bundle, which bindRankInfo reads back. rankInfo may
     * be null, and bindRankInfo then skips the summary views.
     */
    public static WakeEarsRankFragment newInstance(int actId, WakeEarsRankInfoEntity rankInfo) {
        WakeEarsRankFragment fragment = new WakeEarsRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("actId", actId);
        bundle.putParcelable("rankInfo", rankInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        // The view is attached before loadReport so the presenter can call showWakeEarsRank and
        // the loading callbacks on this fragment.
        presenter.attachView(this);

        bindRankInfo();

        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        tabEntityList.add(new WakeEarsRankTabEntity("班级"));
        tabEntityList.add(new WakeEarsRankTabEntity("学校"));
        tabEntityList.add(new WakeEarsRankTabEntity("全国"));
        tabLayout.setTabData(tabEntityList);
        // Tab positions map to rankType plus one: position 0 is rankType 1 (loaded below) and
        // position 2 is rankType 3.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(this);

        rvRankList.setLayoutManager(new LinearLayoutManager(context));
        rvRankList.setNestedScrollingEnabled(false);
        rvRankList.setHasFixedSize(true);
        adapter = new WakeEarsRankAdapter(context);
        rvRankList.setAdapter(adapter);

        presenter.loadReport(actId, rankType);
    }

    private void bindRankInfo() {
        // Values are read from the arguments on every call, so setRankInfo can rebind after it
        // changes the Bundle. A missing actId falls back to 0.
        actId = getArguments().getInt("actId", 0);
        rankInfo = getArguments().getParcelable("rankInfo");
        if (rankInfo == null) {
            return;
        }
        tvRankClassNum.setText(String.valueOf(rankInfo.classRank));
        tvRankSchoolNum.setText(String.valueOf(rankInfo.schoolRank));
        tvRankNationalNum.setText(String.valueOf(rankInfo.countryRank));

        // A level outside 1 to 3 leaves tvSupplementary with the text it already had.
        switch (rankInfo.level) {
            case 1:
                tvSupplementary.setText("（低年级组）");
                break;
            case 2:
                tvSupplementary.setText("（高年级组）");
                break;
            case 3:
                tvSupplementary.setText("（中学组）");
                break;
        }
    }

    @Override
    public void showWakeEarsRank(List<WakeEarsRankEntity> rankEntityList) {
        // New rows are appended, not swapped in. The target list is chosen by rankType when the
        // result arrives, which is the type set by the most recent uncached tab selection.
        if (rankType == 1) {
            rankList.addAll(rankEntityList);
            adapter.setItems(rankList);
        } else if (rankType == 2) {
            schoolList.addAll(rankEntityList);
            adapter.setItems(schoolList);
        } else {
            nationalList.addAll(rankEntityList);
            adapter.setItems(nationalList);
        }
        // Visibility depends only on the size of this batch: a batch of 0 shows tvListEmpty and
        // any entries hide it.
        tvListEmpty.setVisibility(rankEntityList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wake_ears_read_rank;
    }

    /**
     * Only hides the host's loading indicator; the empty label is handled in showWakeEarsRank. The
     * cast needs the host to be a WakeEarsMainActivity.
     */
    @Override
    public void showRankEmpty() {
        ((WakeEarsMainActivity) getActivity()).hideLoading();
    }

    @Override
    public void onTabSelect(int position) {
        // A cached tab shows its list and hides the empty label directly. An uncached tab sets
        // rankType before loadReport so the reply is routed to its list. The tracking event is
        // reported on both paths.
        switch (position) {
            case 0:
                if (rankList.size() > 0) {
                    adapter.setItems(rankList);
                    tvListEmpty.setVisibility(View.GONE);
                } else {
                    rankType = 1;
                    presenter.loadReport(actId, rankType);
                }
                eventTracker.report(context, "唤醒你的耳朵--阅读排行榜--点击班级");
                break;
            case 1:
                if (schoolList.size() > 0) {
                    adapter.setItems(schoolList);
                    tvListEmpty.setVisibility(View.GONE);
                } else {
                    rankType = 2;
                    presenter.loadReport(actId, rankType);
                }
                eventTracker.report(context, "唤醒你的耳朵--阅读排行榜--点击学校");
                break;
            case 2:
                if (nationalList.size() > 0) {
                    adapter.setItems(nationalList);
                    tvListEmpty.setVisibility(View.GONE);
                } else {
                    rankType = 3;
                    presenter.loadReport(actId, rankType);
                }
                eventTracker.report(context, "唤醒你的耳朵--阅读排行榜--点击全国");
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
        rvRankList.smoothScrollToPosition(0);
    }

    /**
     * Shows the host's loading indicator and, like showRankEmpty, needs a WakeEarsMainActivity
     * host.
     */
    @Override
    public void showRankLoading() {
        ((WakeEarsMainActivity) getActivity()).showLoading();
    }

    /**
     * rankInfo is stored in the arguments first because bindRankInfo reads it from there, not from
     * this parameter. The summary TextViews must already be bound when this runs.
     */
    public void setRankInfo(WakeEarsRankInfoEntity rankInfo) {
        if (getArguments() != null) {
            getArguments().putParcelable("rankInfo", rankInfo);
        }
        bindRankInfo();
    }
}
