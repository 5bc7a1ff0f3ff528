/*
 * Drives a region-to-school picker that drills from provinces to cities to districts and finally
 * to schools, launching this same activity again for each deeper region level. Each page reads its
 * level and region from the launch intent and asks SchoolSearchPresenter for the matching list.
 * The presenter answers through the SchoolView methods to show regions, districts or schools and
 * to switch the StatusViewController between loading, empty, error and content. At the district
 * level the page switches in place into a school mode with a search box that filters through the
 * presenter. Picking a school returns to CompleteActivity and clears the selection pages above it.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.SchoolAreaAdapter;
import com.syrorio.raz.adapter.SchoolNameAdapter;
import com.syrorio.raz.adapter.SchoolSearchAdapter;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.presenter.SchoolSearchPresenter;
import com.syrorio.raz.view.SchoolView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AreaEntity;
import raz.syrorio.razcommonlib.entity.SchoolEntity;

/**
 * 选择学校：省 -> 市 -> 区县 -> 学校（可按名称搜索），选中后回到完善信息页
 */
public class SelectSchoolActivity extends BaseActivity implements SchoolView {

    /**
     * Values passed as the "level" extra. The title and load switches treat any value other than 2
     * or 3 like the province level.
     */
    public static final int LEVEL_PROVINCE = 1;
    public static final int LEVEL_CITY = 2;
    public static final int LEVEL_AREA = 3;

    @Inject
    SchoolSearchPresenter schoolPresenter;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.etSearchSchool)
    EditText etSearchSchool;
    @BindView(R.id.rvSchool)
    RecyclerView rvSchool;

    /**
     * Wraps llContent and rvSchool to swap between loading, empty, error and list content. Both
     * the empty view and the error view retry through loadData.
     */
    private StatusViewController stateView;
    private int level;
    private String province;
    private String city;
    /**
     * Code of the last tapped district. loadData reuses it, so a retry in school mode reloads the
     * same district.
     */
    private int areaCode;
    // 区县列表中选了某个区县，正在显示它的学校
    private boolean showingSchools;

    /**
     * Each presenter callback builds a new adapter. areaAdapter is kept so back navigation can
     * restore the district list without reloading it.
     */
    private SchoolNameAdapter regionAdapter;
    private SchoolAreaAdapter areaAdapter;
    private SchoolSearchAdapter schoolAdapter;

    /**
     * @param level    1 选省份，2 选省内城市，3 选城市的区县和学校
     * @param province level 为 2、3 时的省份
     * @param city     level 为 3 时的城市
     */
    public static void startWithRegion(Context context, int level, String province, String city) {
        // Region arguments travel as extras. A null city is stored as null and read back as null.
        context.startActivity(new Intent(context, SelectSchoolActivity.class)
                .putExtra("level", level)
                .putExtra("province", province)
                .putExtra("city", city));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_select_school;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        schoolPresenter.attachView(this);
        // A missing extra defaults to the province level, so the first page can be opened without
        // arguments.
        level = getIntent().getIntExtra("level", LEVEL_PROVINCE);
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");

        stateView = new StatusViewController(context, llContent, rvSchool);
        stateView.setEmptyMessage("暂无数据");
        stateView.setErrorClickListener(v -> loadData());
        stateView.setEmptyClickListener(v -> loadData());

        rvSchool.setLayoutManager(new LinearLayoutManager(context));
        // The search box stays hidden until showAreaEmpty reveals it for a district's schools.
        etSearchSchool.setVisibility(View.GONE);
        etSearchSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering applies only while a district's schools are shown. Typing in any other
                // mode is ignored.
                if (showingSchools) {
                    schoolPresenter.filterSchools(s.toString().trim());
                }
            }
        });

        // The title follows the level: the province name at level 2, the city name at level 3, and
        // fixed text otherwise.
        switch (level) {
            case LEVEL_CITY:
                setToolbarTitle(province);
                break;
            case LEVEL_AREA:
                setToolbarTitle(city);
                break;
            default:
                setToolbarTitle("选择省份");
                break;
        }
        loadData();
    }

    /**
     * Picks the request for the current mode and serves both the first load and retries from the
     * empty and error views. School mode is checked before level, so a retry reloads the
     * district's schools rather than the district list.
     */
    private void loadData() {
        if (showingSchools) {
            schoolPresenter.loadSchoolsByCode(areaCode);
            return;
        }
        switch (level) {
            case LEVEL_CITY:
                schoolPresenter.loadSchoolsByName(province);
                break;
            case LEVEL_AREA:
                schoolPresenter.loadSchoolsByRegion(province, city);
                break;
            default:
                schoolPresenter.loadSchools();
                break;
        }
    }

    /**
     * 省份或城市列表
     */
    @Override
    public void showRegions(List<String> regions) {
        regionAdapter = new SchoolNameAdapter(context, new ArrayList<>(regions));
        regionAdapter.setOnItemClickListener((view, position) -> {
            // Reads from the adapter field, which holds the list that was current when the tap
            // happened.
            String name = regionAdapter.getItem(position);
            // At the city level a tap opens level 3 for that city within the same province. At any
            // other level the tapped name is treated as a province, and level 2 opens with a null
            // city.
            if (level == LEVEL_CITY) {
                startWithRegion(context, LEVEL_AREA, province, name);
            } else {
                startWithRegion(context, LEVEL_CITY, name, null);
            }
        });
        rvSchool.setAdapter(regionAdapter);
    }

    /**
     * 区县列表
     */
    @Override
    public void showAreas(List<AreaEntity> areas) {
        areaAdapter = new SchoolAreaAdapter(context, new ArrayList<>(areas));
        areaAdapter.setOnItemClickListener((view, position) -> {
            AreaEntity area = areaAdapter.getItem(position);
            // Enters school mode in place. The code is kept for retries, the flag routes later
            // loads and filtering, and the title switches to the district name.
            areaCode = area.area_code;
            showingSchools = true;
            setToolbarTitle(area.district);
            schoolPresenter.loadSchoolsByCode(areaCode);
        });
        rvSchool.setAdapter(areaAdapter);
    }

    /**
     * 进入学校列表，不再显示区县
     */
    @Override
    public void showAreaEmpty() {
        // Clears leftover text before showing the box. If showingSchools is already true, this
        // clear fires the watcher with an empty keyword.
        etSearchSchool.setText("");
        etSearchSchool.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSchoolsOnly(List<SchoolEntity> schools) {
        schoolAdapter = new SchoolSearchAdapter(context, new ArrayList<>(schools));
        schoolAdapter.setOnItemClickListener((view, position) -> {
            SchoolEntity school = schoolAdapter.getItem(position);
            // 回到完善信息页（关闭其上的选择页），它在 onNewIntent 中接收选中的学校
            startActivity(new Intent(context, CompleteActivity.class)
                    .putExtra("school", school)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        });
        rvSchool.setAdapter(schoolAdapter);
    }

    /**
     * 按关键字筛选后的学校，filtered 为 true 时高亮关键字
     */
    @Override
    public void showSchools(List<SchoolEntity> schools, boolean filtered) {
        // Filter results that arrive before showSchoolsOnly has built the school adapter are
        // dropped, since there is no list to update.
        if (schoolAdapter == null) {
            return;
        }
        // The highlight keyword is re-read from the box and trimmed the same way the watcher trims
        // it, so it matches the text sent to filterSchools. Unfiltered results clear the highlight
        // with null.
        schoolAdapter.setKeyword(filtered ? etSearchSchool.getText().toString().trim() : null);
        schoolAdapter.setItems(new ArrayList<>(schools));
    }

    @Override
    public void onBackPressed() {
        // Back stays inside the activity only when a district's schools are shown at level 3 and a
        // district list exists. Otherwise the default handling leaves this page.
        if (showingSchools && level == LEVEL_AREA && areaAdapter != null) {
            // 从学校列表回到区县列表
            showingSchools = false;
            etSearchSchool.setVisibility(View.GONE);
            setToolbarTitle(city);
            rvSchool.setAdapter(areaAdapter);
            // Forces the content view in case the school load left the empty or error view over
            // the restored district list.
            stateView.showContent();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        // hideLoading and showContent do the same thing here, so hiding the loading state shows
        // the list even when it is empty.
        stateView.showContent();
    }

    @Override
    public void showContent() {
        stateView.showContent();
    }

    @Override
    public void showEmpty() {
        stateView.showEmpty();
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void showError() {
        stateView.showError();
    }

    @Override
    public void showErrorView() {
        showError();
    }

    // 地区、学校列表一次加载完，没有分页
    @Override
    public void showNoMore() {
    }

    @Override
    public void setNoMore() {
    }

    @Override
    public void showLoadMore() {
    }

    @Override
    public void setPageSize() {
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void stopLoadingMore() {
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base teardown so the presenter stops calling back into this
        // activity's views.
        schoolPresenter.detachView();
        super.onDestroy();
    }
}
