// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator:1.7.0, JitPack), written from the app's callers.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Connects a ViewPager to a MagicIndicator. */
public class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    /**
     * Forwards the pager's scroll, selection and scroll-state changes to the indicator and shows
     * the pager's current page at once. Title clicks move the pager through the click listeners
     * that the navigator adapter puts on its title views.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
