/*
 * Builds a vertical, centred pair of text views in code, with a large value line above a smaller
 * key line. When inflated, it fills them from the dktv_text and dktv_hint XML attributes. Callers
 * can later change either line through setText and setHint.
 */
package com.garrilix.qws.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.qws.R
import me.hgj.jetpackmvvm.ext.util.dp2px

class DriveKVTextView : LinearLayout{
    var valueView: TextView
    var keyView: TextView

    var textStr: String? = null
    var hintStr: String? = null

    /**
     * Only the attribute-set constructor exists, so the view is created from layout XML. Both
     * children are added before the attributes are read, so bindText finds both views ready.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        valueView = TextView(context)
        keyView = TextView(context)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        valueView.setTextColor(Color.parseColor("#0B3776"))
        valueView.textSize = 29f
        valueView.gravity = Gravity.CENTER
        val layoutParamsValue = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParamsValue.gravity = Gravity.CENTER_HORIZONTAL
        addView(valueView, layoutParamsValue)
        keyView.setTextColor(Color.parseColor("#5C6E88"))
        keyView.textSize = 14f
        keyView.gravity = Gravity.CENTER
        val layoutParamsKey = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParamsKey.gravity = Gravity.CENTER_HORIZONTAL
        layoutParamsKey.topMargin = dp2px(3)
        addView(keyView, layoutParamsKey)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DriveKVTextView)
        textStr = ta.getString(R.styleable.DriveKVTextView_dktv_text)
        hintStr = ta.getString(R.styleable.DriveKVTextView_dktv_hint)
        ta.recycle()
        bindText()


    }

    private fun bindText() {
        valueView.text = textStr
        keyView.text = hintStr
    }

    /**
     * Changes only the shown key text; hintStr keeps the value read from XML.
     */
    fun setHint(s: String?) {
        keyView.text = s
    }

    /**
     * Likewise leaves textStr unchanged.
     */
    fun setText(s: String?) {
        valueView.text = s
    }

}
