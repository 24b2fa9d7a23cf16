/*
 * When the view is a CoordinatorLayout, turns off nested scrolling on the refresh layout's view.
 * It then reports each AppBarLayout offset change to the callback as two flags, for fully expanded
 * and fully collapsed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class CoordinatorLayoutHelper {

    /**
     * 监听是否滑动到顶部
     */
    public static void observeAppBarOffset(View view, RefreshKernel kernel, OffsetCallback offsetCallback) {
        try {
            if (view instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().getLayout().setNestedScrollingEnabled(false);
                ViewGroup vg = (ViewGroup) view;
                // Every AppBarLayout child gets its own listener, and other children are ignored.
                for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                    View child = vg.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // Offset 0 sets the first flag; with a total scroll range of 200,
                                // offset -200 sets the second.
                                offsetCallback.onOffset(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                            }
                        });
                    }
                }
            }
        }catch (Throwable e){
            // Any failure is printed and swallowed, and listeners added before it stay registered.
            e.printStackTrace();
        }
    }
}
