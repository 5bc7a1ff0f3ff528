// Stand-in for MagicIndicator (not served here): only what this app calls.
package net.lucode.hackware.magicindicator.abs;

/** 指示器的具体实现，接收 ViewPager 的翻页事件。 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
