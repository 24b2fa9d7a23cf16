/*
 * Forwards clicks on a view to an ItemClickCallback, tagged with the item position fixed at
 * construction, through an AspectJ around-advice. The class builds a static join-point descriptor
 * once, when it is loaded. Each onClick creates a runtime join point and passes it, with this
 * listener and the view, to VoiceAspect. dispatchClick is the step that invokes the callback with
 * the stored position.
 */
package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    final ItemClickCallback callback;
    final int position;

    static {
        // This must run at class load so clickJoinPoint is set before any onClick builds a join
        // point from it.
        createJoinPoint();
    }

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;


    }

    /**
     * Ignores both the view's join point and its own instance state apart from callback and
     * position.
     */
    final static void dispatchClick(ItemClickListener listener, View v, JoinPoint joinPoint) {
        listener.callback.onItemClick(listener.position, v);
    }


    private static void createJoinPoint() {
        Factory factory = new Factory("OnClickListener.java", ItemClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.garrilix.common.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }




    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        Object thisObj = this;
        Object viewArg = v;
        // The closure receives this listener, the clicked view and the join point in that order,
        // and the aspect wraps the click around it.
        new VoiceAspect().aroundJoinPoint(new JoinPointClosure(new Object[]{thisObj, viewArg, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }

}
