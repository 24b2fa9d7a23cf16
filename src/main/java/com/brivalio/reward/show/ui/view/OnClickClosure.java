/*
 * An AspectJ around-closure whose run unpacks the target, view and join point stored in its state
 * array and passes them to DpRewardView.onClickBody, returning null.
 */
package com.brivalio.reward.show.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        DpRewardView.onClickBody((DpRewardView)state2[0], (View)state2[1], (JoinPoint)state2[2]);
        return null;
    }
}
