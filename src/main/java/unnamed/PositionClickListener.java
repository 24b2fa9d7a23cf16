/*
 * Turns a view click into a call that carries a fixed position and runs through an AspectJ
 * around-advice. The join point's static part is built once, when the class loads. Each onClick
 * builds a join point, packs this listener, the view and the join point into an array, and hands
 * them to VoiceAspect through an AspectClosure. dispatchClick takes the same three values and
 * calls the callback with the stored position.
 */
package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PositionClickListener implements android.view.View.OnClickListener {
    // Fields
    final PositionCallback callback;
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    final int position;

    // Initializer block
    static {
        initJoinPoint();
    }

    public PositionClickListener(PositionCallback aCallback, int aPosition) {
        super();
        this.callback = aCallback;
        this.position = aPosition;
    }

    static final void dispatchClick(PositionClickListener listener, android.view.View aView, org.aspectj.lang.JoinPoint point) {
        listener.callback.onPositionClick(listener.position, aView);
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OnClickListener.java", PositionClickListener.class);
        PositionClickListener.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.splash.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    @Override
    public void onClick(android.view.View aView) {
        // Built on every click, with this as both the this and target objects and the view as the
        // only argument.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(PositionClickListener.joinPoint, this, this, aView);
        VoiceAspect aspect = new VoiceAspect();
        Object[] args = {this, aView, point};
        aspect.aroundJoinPoint(new AspectClosure(args).linkClosureAndJoinPoint(69648));
    }

    public interface PositionCallback {
        // Methods
        void onPositionClick(int position, android.view.View view);
    }
}
