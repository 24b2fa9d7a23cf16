// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Parameters of the in-app push view: scene, listeners and the component's position.
package com.bytedance.sdk.dp;

public class DPWidgetInnerPushParams {
    public String mScene;
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public int mComponentPosition;
}
