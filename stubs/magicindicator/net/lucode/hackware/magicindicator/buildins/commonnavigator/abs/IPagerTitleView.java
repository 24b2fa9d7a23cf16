// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator:1.7.0, JitPack), written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title (tab) view of a CommonNavigator. */
public interface IPagerTitleView {
    /** The title at index became the selected one. */
    void onSelected(int index, int totalCount);

    /** The title at index stopped being the selected one. */
    void onDeselected(int index, int totalCount);

    /** While scrolling, the page of this title is being left; leavePercent goes 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While scrolling, the page of this title is being entered; enterPercent goes 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
