/*
 * Shows one option row inflated from a layout, a text label with a state icon beside it, and
 * restyles it by an integer state code through updateState. Init applies state 0 before any caller
 * changes it.
 */
package com.garrilix.qws.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.qws.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class DriveOptionView(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {
    private var state = 0

    var contentView: View
    var tvText: TextView
    var ivState: ImageView

    init {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.view_drive_answer_option, this, false)
        tvText = contentView.findViewById(R.id.tv_text)!!
        ivState = contentView.findViewById(R.id.iv_state)!!
        addView(contentView)
        updateState(state)
    }

    fun setText(text: String) {
        tvText.text = text
    }

    /**
     * Each known code sets icon visibility, text colour and background together, so a switch fully
     * replaces the earlier look. -1 and 1 show the icon with icon_cha or icon_gou. 0 and 2 hide it
     * and share a text colour, differing only in background. Any other code matches no branch and
     * leaves the current look as it was. The private state field is not updated here.
     */
    fun updateState(stateResult: Int) {
        when (stateResult) {
            -1 -> {
                ivState.visible()
                ivState.setImageResource(R.drawable.icon_cha)
                tvText.setTextColor(Color.parseColor("#D90A1B"))
                tvText.setBackgroundResource(R.drawable.bg_ffeff0_radius_12)
            }
            0 -> {
                ivState.gone()
                tvText.setTextColor(Color.parseColor("#0B3776"))
                tvText.setBackgroundResource(R.drawable.bg_eff5ff_radius_12)
            }
            1 -> {
                ivState.visible()
                ivState.setImageResource(R.drawable.icon_gou)
                tvText.setTextColor(Color.parseColor("#0B8E00"))
                tvText.setBackgroundResource(R.drawable.bg_ebfcd8_radius_12)
            }
            2 -> {
                ivState.gone()
                tvText.setTextColor(Color.parseColor("#0B3776"))
                tvText.setBackgroundResource(R.drawable.bg_eff5ff_2f84ff_radius_12)
            }
        }
    }
}
