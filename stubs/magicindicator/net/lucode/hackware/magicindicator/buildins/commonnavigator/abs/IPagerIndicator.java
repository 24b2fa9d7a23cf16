// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator:1.7.0, JitPack), written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The indicator drawn under (or over) the titles of a CommonNavigator. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Receives the laid-out bounds of every title, in title order. */
    void onPositionDataProvide(List<PositionData> dataList);
}
