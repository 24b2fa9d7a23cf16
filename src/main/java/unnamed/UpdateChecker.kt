package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean
import com.lxj.xpopup.XPopup

/**
 * Tells the user that a newer version exists (its name and notes); "update" opens its download
 * page in the browser.
 */
class UpdateChecker {

    fun check(fragment: Fragment, bean: UpdateInfoBean) {
        val context = fragment.context ?: return
        XPopup.Builder(context).asConfirm(
            "发现新版本 " + (bean.version_name ?: ""),
            bean.content,
            "以后再说",
            "立即更新",
            {
                if (!bean.url.isNullOrEmpty()) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)))
                }
            },
            null,
            false,
            0
        ).show()
    }
}
