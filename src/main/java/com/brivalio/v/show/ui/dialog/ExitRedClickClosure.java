/*
 * Routes an advised click to ExitRedDialogFragment: run reads the stored fragment, view and join
 * point from state and calls its static handleClick.
 */
package com.brivalio.v.show.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitRedClickClosure extends AroundClosure {


    public ExitRedClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must be fragment, view, join point.
        ExitRedDialogFragment.handleClick(
                (ExitRedDialogFragment) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
