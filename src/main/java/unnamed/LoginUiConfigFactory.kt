/*
 * Builds the quick-login dialog configuration and sizes it from the screen. The dialog takes 80%
 * of the width and 60% of the height. Fixed rows such as the masked number, slogan and buttons are
 * placed at multiples of a tenth of the area below the 48-unit navigation bar. Two custom
 * TextViews are added: an explanatory tip and a button for verifying another number. Only the
 * button is wired to the caller's listener. Each call creates new views, so a config should be
 * built for each context that shows it.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

internal object LoginUiConfigFactory {

    /**
     * 创建UI配置对象
     *
     * @param context 应用上下文
     * @param customViewListener 自定义视图监听器
     * @return UnifyUiConfig 根据UI 配置对象
     */
    fun createUiConfig(
        context: Context,
        customViewListener: LoginUiHelper.CustomViewListener
    ): UnifyUiConfig {
        // Both results are truncated to Int. For example, a 360 by 800 screen gives width 288 and
        // height 480. These values later feed setDialogMode, so they set the dialog's size.
        val width = (getScreenWidthDp(context) * 0.80).toInt()
        val height = (getScreenHeightDp(context) * 0.60).toInt()
        // The 48 matches the value passed to setNavigationHeight below, leaving the height of the
        // content area under the title bar.
        val dialogHeight = height - 48
        // Despite its name, this is one tenth of the content height, and it is used as a row unit.
        // With height 480, dialogHeight is 432 and ONE_DP is 43 after integer division.
        val ONE_DP = dialogHeight / 10

        // The tip is centred horizontally near the top. Its margins and line spacing pass through
        // px2dp before use.
        val tipsView: TextView = TextView(context)
        tipsView.setText("为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证")
        tipsView.setLineSpacing(3F.px2dp(context).toFloat(), 1.0f)
        tipsView.setTextColor(Color.parseColor("#666666"))
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val tipsParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tipsParams.setMargins(15f.px2dp(context), 5f.px2dp(context), 15f.px2dp(context), 0)
        tipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsView.layoutParams = tipsParams

        // The button's top margin puts it in the sixth row, below the login button, which sits at
        // ONE_DP * 4 + 35.
        val otherBtnView = TextView(context)
        otherBtnView.setText("其他手机认证")
        otherBtnView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        otherBtnView.setTextColor(Color.parseColor("#3882FF"))
        val otherBtnLayout = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // With ONE_DP 43, this is 6 * 43 + 25 = 283, which px2dp then converts before it becomes
        // the margin.
        otherBtnLayout.setMargins(0, (ONE_DP * 6 + 25).toFloat().px2dp(context), 0, 0)
        otherBtnLayout.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherBtnView.layoutParams = otherBtnLayout


        // Vertical offsets step by ONE_DP: with 43 they give 111 for the masked number, 164 for
        // the slogan and 207 for the login button. The privacy box starts unchecked. Only
        // other_btn receives customViewListener, so taps on it reach the caller.
        val uiConfig: UnifyUiConfig = UnifyUiConfig.Builder()
                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setStatusBarDarkColor(true)
                .setNavigationHeight(48)
                .setNavTitleSize(19)
                .setNavigationTitle("温馨提示")
                .setNavigationIcon("yidun_dialog_close")
                .setNavigationIconGravity(Gravity.RIGHT)
                .setNavigationTitleColor(Color.parseColor("#333333"))
                .setNavTitleBold(false)
                .setNavigationIconMargin(16f.px2dp(context))
                .setHideLogo(true)
                .setMaskNumberColor(Color.parseColor("#333333"))
                .setMaskNumberSize(26)
                .setMaskNumberTypeface(Typeface.SERIF)
                .setMaskNumberTopYOffset(ONE_DP * 2 + 25)
                .setSloganSize(12)
                .setSloganColor(Color.parseColor("#999999"))
                .setSloganTopYOffset(ONE_DP * 3 + 35)
                .setLoginBtnText("一键认证")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
                .setLoginBtnWidth(200)
                .setLoginBtnHeight(39)
                .setLoginBtnTextSize(16)
                .setLoginBtnTopYOffset(ONE_DP * 4 + 35)
                .setPrivacyTextStart("我已阅读并同意")
              .setProtocolText("《用户协议》")
                 .setProtocolLink("https://legal.example/xieyi/sdyonghu/index.html?id=178")
              .setProtocol2Text("《隐私政策》")
                 .setProtocol2Link("https://legal.example/xieyi/yinsi/index.html?id=178")
                .setPrivacyTextEnd("")
                .setPrivacyTextColor(Color.parseColor("#999999"))
                .setPrivacyProtocolColor(Color.parseColor("#3882FF"))
                .setPrivacySize(13)
                .setPrivacyBottomYOffset(24).setPrivacyMarginLeft(30).setPrivacyMarginRight(30)
                .setPrivacyTextMarginLeft(3)
                .setPrivacyTextGravityCenter(true)
                .setPrivacyTextLayoutGravity(Gravity.CENTER)
                .setPrivacyCheckBoxWidth(20)
                .setPrivacyCheckBoxHeight(20)
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyState(false)
                .setHidePrivacySmh(false)
                .setCheckedImageName("yidun_dialog_check_cus")
                .setUnCheckedImageName("yidun_dialog_uncheck_cus")
                .setProtocolPageNavTitle(
                        "移动服务及隐私协议",
                        "联通服务及隐私协议",
                        "电信服务及隐私协议"
                )
                .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
                .setDialogMode(true, width, height, 0, 0, false)
                .setProtocolDialogMode(true)
                .setBackgroundImage("yidun_dialog_bg")
                .setProtocolBackgroundImage("yidun_dialog_bg")
                .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
                .addCustomView(tipsView, "tipsTv", 0, null)
                .addCustomView(otherBtnView, "other_btn", 0, customViewListener)
                .build(context)


        return uiConfig
    }


}
