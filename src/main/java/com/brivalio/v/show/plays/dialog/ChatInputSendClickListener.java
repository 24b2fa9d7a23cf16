/*
 * Click listener for the chat input's send button that routes each click through an AspectJ
 * around-advice. The static join point part is built once, at class load. onClick creates a join
 * point for the click, packs the listener, view and join point into a closure, and hands the
 * closure to VoiceAspect's aroundJoinPoint, which in turn runs handleClick.
 */
package com.brivalio.v.show.plays.dialog;

import android.text.TextUtils;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ToastUtils;
import unnamed.VoiceAspect;

/**
 * Click logic lives in handleClick, which VoiceAspect's aroundJoinPoint runs through the closure.
 */
class ChatInputSendClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ChatInputDialog dialog;

    static {
        initStaticParts();
    }

    ChatInputSendClickListener(ChatInputDialog dialog) {
        this.dialog = dialog;
    }

    // Click body, run by the aspect through the closure
    static final void handleClick(ChatInputSendClickListener listener, View v, JoinPoint joinPoint) {
        // Non-empty text is passed to sendListener and the sheet is dismissed. Empty text keeps
        // the sheet open and shows a short toast prompt instead.
        if (!TextUtils.isEmpty(listener.dialog.inputEdit.getText().toString())) {
            ChatInputDialog dialog = listener.dialog;
            dialog.sendListener.onSend(dialog.inputEdit.getText().toString());
            listener.dialog.dismiss();
        } else {
            ToastUtils.showShort("说点什么吧～～");
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ChatInputDialog.java", ChatInputSendClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.plays.dialog.ChatInputDialog$2",
                        "android.view.View", "v", "", "void"), 77);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        VoiceAspect aspect = new VoiceAspect();
        Object[] args = {this, v, joinPoint};
        // aroundJoinPoint decides whether handleClick runs.
        aspect.aroundJoinPoint(new ChatInputClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
