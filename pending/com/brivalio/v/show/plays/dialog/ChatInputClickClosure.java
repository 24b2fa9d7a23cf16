package com.brivalio.v.show.plays.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatInputClickClosure extends AroundClosure {
   public ChatInputClickClosure(Object[] state) { super(state); }
   /**
    * Rebuilds the handleSend call from state, whose slots 0 to 2 must match how ChatInputDialog$2
    * packed them. args is ignored.
    */
   @Override public Object run(Object[] args) { 
      Object[] state = this.state;
      com.brivalio.v.show.plays.dialog.ChatInputDialog$2.handleSend((com.brivalio.v.show.plays.dialog.ChatInputDialog$2)state[0], (View)state[1],(JoinPoint)state[2]);
       return null; }
}
