/*
 * Around-advice closure for a click on SportRedDialogFragment: run ignores its arguments and calls
 * handleClick with the fragment, view and join point that onClick packed into state slots 0 to 2.
 */
package com.brivalio.v.show.plays.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SportRedClickClosure extends AroundClosure {
   public SportRedClickClosure(Object[] state) { super(state); }
   @Override public Object run(Object[] args) { 
      Object[] state = this.state;
      com.brivalio.v.show.plays.dialog.SportRedDialogFragment.handleClick((com.brivalio.v.show.plays.dialog.SportRedDialogFragment)state[0], (View)state[1],(JoinPoint)state[2]);
       return null; }
}
