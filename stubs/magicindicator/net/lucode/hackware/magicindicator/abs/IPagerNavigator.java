// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator:1.7.0, JitPack), written from the app's callers.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: receives page events and attach/detach calls. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is set on a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called when the navigator is replaced on its MagicIndicator. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator's content from its data. */
    void notifyDataSetChanged();
}
