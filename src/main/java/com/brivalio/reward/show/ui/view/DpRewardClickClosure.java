/*
 * An AspectJ around-closure whose run unpacks its captured state as the view, the clicked View and
 * the join point, passes them to DpRewardDramaView.onClickBody and returns null.
 */
package com.brivalio.reward.show.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DpRewardClickClosure extends AroundClosure {
    public DpRewardClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DpRewardDramaView.onClickBody((DpRewardDramaView) state[0], ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
