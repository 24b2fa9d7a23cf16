/*
 * Handles a click on the inner push view by opening the draw-play screen for the pushed feed,
 * reporting the click and hiding the view. The click body runs only through VoiceAspect's around
 * advice, with the join point description prepared once when the class loads.
 */
package com.bytedance.sdk.dp.proguard.innerpush;

import android.view.View;

import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.VoiceAspect;

class DPInnerPushView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DPInnerPushView this$0;

    static {
        // Builds the static join point description before any click can use it.
        ajc$preClinit();
    }

    DPInnerPushView$1(DPInnerPushView outer) {
        this$0 = outer;
    }

    // AspectJ join point for onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("DPInnerPushView.java", DPInnerPushView$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bytedance.sdk.dp.proguard.aa.b$1", "android.view.View", "arg0", "", "void"), 136);
    }

    static final void onClick_aroundBody0(DPInnerPushView$1 self, View view, JoinPoint joinPoint) {
        // Passes the view's feed, the primary and secondary options from DrawPlaySettings, and the
        // scene and listeners from the view's parameters.
        DPDrawPlayActivity.startForInnerPush(self.this$0.mFeed, com.bytedance.sdk.dp.proguard.settings.DrawPlaySettings.getInstance().getPrimaryOption(), com.bytedance.sdk.dp.proguard.settings.DrawPlaySettings.getInstance().getSecondaryOption(), self.this$0.mParams.mScene, self.this$0.mParams.mListener, self.this$0.mParams.mAdListener);
        com.bytedance.sdk.dp.proguard.report.EventReporter.reportClick("video_inner_push", self.this$0.mParams.mComponentPosition, self.this$0.mParams.mScene, self.this$0.mFeed, null);
        self.this$0.onHide();
        self.this$0.clearAnimation();
        // 8 is View.GONE, so the hidden view also stops taking up layout space.
        self.this$0.setVisibility(8);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        VoiceAspect aspect = new VoiceAspect();
        Object[] args = {this, view, joinPoint};
        // The body runs only through this closure, so VoiceAspect.aroundJoinPoint decides whether and
        // when it runs.
        aspect.aroundJoinPoint(new DPInnerPushView$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
