/*
 * A list fragment that reports its loading state to a parent TaskHomeFragment. When the base class
 * shows the empty view, the parent gets updateClassInfo(true); when refreshing stops, it gets
 * updateClassInfo(false). It must be hosted inside a TaskHomeFragment, or those calls fail.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;

import raz.syrorio.razcommonlib.entity.TestTaskEntity;

public class TestTaskFragment
    extends BaseLRecycleViewFragment {

  private TestTaskEntity testTask;

  /**
   * Stores type and subject as integer arguments under "type" and "subject".
   */
  public static TestTaskFragment newInstance(int type, int subject) {
    TestTaskFragment fragment = new TestTaskFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putInt("subject", subject);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void injectComponent() {

  }

  @Override
  public void initView() {

  }

  @Override
  public void stopLoadingMore() {
    super.stopLoadingMore();
  }

  @Override
  public void showEmptyView() {
    super.showEmptyView();
    ((TaskHomeFragment) getParentFragment()).updateClassInfo(true);
  }

  /**
   * Releases the content view before the base class is destroyed.
   */
  @Override
  public void onDestroy() {
    releaseView(rlRecycleViewContent);
    super.onDestroy();
  }

  @Override
  public void stopRefreshing() {
    super.stopRefreshing();
    ((TaskHomeFragment) getParentFragment()).updateClassInfo(false);
  }


}
