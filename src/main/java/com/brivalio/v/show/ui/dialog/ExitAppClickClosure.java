/*
 * Carries an advised click to ExitAppDialogFragment: run unpacks the stored fragment, clicked view
 * and join point and calls its static handleClick with them.
 */
package com.brivalio.v.show.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitAppClickClosure extends AroundClosure {


    public ExitAppClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Any other state order fails these casts at run time.
        ExitAppDialogFragment.handleClick(
                (ExitAppDialogFragment) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
