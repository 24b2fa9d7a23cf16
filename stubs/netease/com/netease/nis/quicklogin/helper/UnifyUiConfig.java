// Stand-in for the NetEase quick login SDK (com.netease.nis.quicklogin.helper), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Look of the one-tap login page, built with {@link Builder}. A plain holder of the chosen values;
 * custom views get a click listener that forwards to their {@link LoginUiHelper.CustomViewListener}.
 */
public final class UnifyUiConfig {

    private final Map<String, Object> values;
    private final List<CustomViewHolder> customViews;

    private UnifyUiConfig(Builder b) {
        values = Collections.unmodifiableMap(new LinkedHashMap<>(b.values));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    @Override
    public String toString() {
        return "UnifyUiConfig" + values + " customViews=" + customViews.size();
    }

    private static final class CustomViewHolder {
        final View view;
        final String viewId;
        final int positionType;
        final LoginUiHelper.CustomViewListener listener;

        CustomViewHolder(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.viewId = viewId;
            this.positionType = positionType;
            this.listener = listener;
        }
    }

    public static final class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<CustomViewHolder> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }

        public Builder setStatusBarDarkColor(boolean dark) { return put("statusBarDarkColor", dark); }

        public Builder setNavigationHeight(int heightDp) { return put("navigationHeight", heightDp); }

        public Builder setNavTitleSize(int sizeSp) { return put("navTitleSize", sizeSp); }

        public Builder setNavigationTitle(String title) { return put("navigationTitle", title); }

        public Builder setNavigationIcon(String drawableName) { return put("navigationIcon", drawableName); }

        public Builder setNavigationIconGravity(int gravity) { return put("navigationIconGravity", gravity); }

        public Builder setNavigationTitleColor(int color) { return put("navigationTitleColor", color); }

        public Builder setNavTitleBold(boolean bold) { return put("navTitleBold", bold); }

        public Builder setNavigationIconMargin(int margin) { return put("navigationIconMargin", margin); }

        public Builder setHideLogo(boolean hide) { return put("hideLogo", hide); }

        public Builder setMaskNumberColor(int color) { return put("maskNumberColor", color); }

        public Builder setMaskNumberSize(int sizeSp) { return put("maskNumberSize", sizeSp); }

        public Builder setMaskNumberTypeface(Typeface typeface) { return put("maskNumberTypeface", typeface); }

        public Builder setMaskNumberTopYOffset(int offsetDp) { return put("maskNumberTopYOffset", offsetDp); }

        public Builder setSloganSize(int sizeSp) { return put("sloganSize", sizeSp); }

        public Builder setSloganColor(int color) { return put("sloganColor", color); }

        public Builder setSloganTopYOffset(int offsetDp) { return put("sloganTopYOffset", offsetDp); }

        public Builder setLoginBtnText(String text) { return put("loginBtnText", text); }

        public Builder setLoginBtnTextColor(int color) { return put("loginBtnTextColor", color); }

        public Builder setLoginBtnBackgroundRes(String drawableName) { return put("loginBtnBackgroundRes", drawableName); }

        public Builder setLoginBtnWidth(int widthDp) { return put("loginBtnWidth", widthDp); }

        public Builder setLoginBtnHeight(int heightDp) { return put("loginBtnHeight", heightDp); }

        public Builder setLoginBtnTextSize(int sizeSp) { return put("loginBtnTextSize", sizeSp); }

        public Builder setLoginBtnTopYOffset(int offsetDp) { return put("loginBtnTopYOffset", offsetDp); }

        public Builder setPrivacyTextStart(String text) { return put("privacyTextStart", text); }

        public Builder setProtocolText(String text) { return put("protocolText", text); }

        public Builder setProtocolLink(String url) { return put("protocolLink", url); }

        public Builder setProtocol2Text(String text) { return put("protocol2Text", text); }

        public Builder setProtocol2Link(String url) { return put("protocol2Link", url); }

        public Builder setPrivacyTextEnd(String text) { return put("privacyTextEnd", text); }

        public Builder setPrivacyTextColor(int color) { return put("privacyTextColor", color); }

        public Builder setPrivacyProtocolColor(int color) { return put("privacyProtocolColor", color); }

        public Builder setPrivacySize(int sizeSp) { return put("privacySize", sizeSp); }

        public Builder setPrivacyBottomYOffset(int offsetDp) { return put("privacyBottomYOffset", offsetDp); }

        public Builder setPrivacyMarginLeft(int marginDp) { return put("privacyMarginLeft", marginDp); }

        public Builder setPrivacyMarginRight(int marginDp) { return put("privacyMarginRight", marginDp); }

        public Builder setPrivacyTextMarginLeft(int marginDp) { return put("privacyTextMarginLeft", marginDp); }

        public Builder setPrivacyTextGravityCenter(boolean center) { return put("privacyTextGravityCenter", center); }

        public Builder setPrivacyTextLayoutGravity(int gravity) { return put("privacyTextLayoutGravity", gravity); }

        public Builder setPrivacyCheckBoxWidth(int widthDp) { return put("privacyCheckBoxWidth", widthDp); }

        public Builder setPrivacyCheckBoxHeight(int heightDp) { return put("privacyCheckBoxHeight", heightDp); }

        public Builder setCheckBoxGravity(int gravity) { return put("checkBoxGravity", gravity); }

        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        public Builder setHidePrivacySmh(boolean hide) { return put("hidePrivacySmh", hide); }

        public Builder setCheckedImageName(String drawableName) { return put("checkedImageName", drawableName); }

        public Builder setUnCheckedImageName(String drawableName) { return put("unCheckedImageName", drawableName); }

        public Builder setProtocolPageNavTitle(String cmccTitle, String cuccTitle, String ctccTitle) {
            return put("protocolPageNavTitle", new String[]{cmccTitle, cuccTitle, ctccTitle});
        }

        public Builder setProtocolPageNavColor(int color) { return put("protocolPageNavColor", color); }

        public Builder setDialogMode(boolean isDialogMode, int widthDp, int heightDp, int xOffset, int yOffset,
                                     boolean isBottomDialog) {
            put("dialogMode", isDialogMode);
            put("dialogWidth", widthDp);
            put("dialogHeight", heightDp);
            put("dialogX", xOffset);
            put("dialogY", yOffset);
            return put("bottomDialog", isBottomDialog);
        }

        public Builder setProtocolDialogMode(boolean isDialogMode) { return put("protocolDialogMode", isDialogMode); }

        public Builder setBackgroundImage(String drawableName) { return put("backgroundImage", drawableName); }

        public Builder setProtocolBackgroundImage(String drawableName) { return put("protocolBackgroundImage", drawableName); }

        public Builder setActivityTranslateAnimation(String enterAnimation, String exitAnimation) {
            put("activityEnterAnimation", enterAnimation);
            return put("activityExitAnimation", exitAnimation);
        }

        /**
         * Adds a view to the login page; when listener is non-null a click on the view calls it.
         */
        public Builder addCustomView(View view, String viewId, int positionType,
                                     LoginUiHelper.CustomViewListener listener) {
            if (view != null && listener != null) {
                view.setOnClickListener(v -> listener.onClick(v.getContext(), v));
            }
            customViews.add(new CustomViewHolder(view, viewId, positionType, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
