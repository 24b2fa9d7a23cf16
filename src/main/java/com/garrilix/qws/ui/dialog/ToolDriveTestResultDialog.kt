/*
 * Shows a centered popup with a finished test's score and three question counts taken from
 * calcScore, and runs callback when the go-home button is tapped.
 */
package com.garrilix.qws.ui.dialog

import android.content.Context
import android.widget.TextView
import com.garrilix.qws.R
import com.lxj.xpopup.core.CenterPopupView

/*
 * 科目总结弹窗
 */
class ToolDriveTestResultDialog(
    context: Context,
    var calcScore: IntArray,
    var callback: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tool_drive_testresult
    }

    override fun onCreate() {
        super.onCreate()
        val tvScore = findViewById<TextView>(R.id.tv_score)!!
        val tvValue1 = findViewById<TextView>(R.id.tv_value1)!!
        val tvValue2 = findViewById<TextView>(R.id.tv_value2)!!
        val tvValue3 = findViewById<TextView>(R.id.tv_value3)!!
        val btnGoHome = findViewById<TextView>(R.id.btn_gohome)!!

        btnGoHome.setOnClickListener {
            callback()
        }

        // calcScore must hold at least four entries: index 0 is the score and 1 to 3 are counts
        // shown with the 题 suffix; a shorter array throws here when the popup is created.
        tvScore.text = calcScore[0].toString()
        tvValue1.text = calcScore[1].toString() + "题"
        tvValue2.text = calcScore[2].toString() + "题"
        tvValue3.text = calcScore[3].toString() + "题"

    }
}
