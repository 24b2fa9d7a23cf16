/*
 * Listener for page scroll state, scroll offsets, page selection and tab-list updates.
 */
package unnamed;

import java.util.List;

import com.garrilix.common.bean.TabData;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onTabsUpdated(List<TabData> tabs);
}
