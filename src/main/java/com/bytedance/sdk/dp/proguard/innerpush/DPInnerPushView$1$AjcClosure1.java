package com.bytedance.sdk.dp.proguard.innerpush;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around-advice closure of DPInnerPushView$1.onClick: proceeding runs the click body with the
 * listener, the view and the join point kept in its state.
 */
public class DPInnerPushView$1$AjcClosure1 extends AroundClosure {

    public DPInnerPushView$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        Object[] args = this.state;
        DPInnerPushView$1.onClick_aroundBody0((DPInnerPushView$1) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
