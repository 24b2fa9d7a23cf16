package com.leying.sjq.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garrilix.common.app.appViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Where WeChat answers the app (it opens <package>.wxapi.WXEntryActivity): the code of an approved
 * login goes to appViewModel.wechatCode; the screen then closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            appViewModel.wechatCode.value = resp.code
        }
        finish()
    }

    companion object {
        /** The app id WeChatAuthManager registers (a placeholder until the app is registered at WeChat). */
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
