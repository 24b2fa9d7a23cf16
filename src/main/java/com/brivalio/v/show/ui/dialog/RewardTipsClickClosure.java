/*
 * Sends an advised click on to RewardTipsDialogFragment: run takes the stored fragment, clicked
 * view and join point and calls its static handleClick.
 */
package com.brivalio.v.show.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RewardTipsClickClosure extends AroundClosure {

    public RewardTipsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts expect fragment, view, join point in state.
        RewardTipsDialogFragment.handleClick(
                (RewardTipsDialogFragment) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
