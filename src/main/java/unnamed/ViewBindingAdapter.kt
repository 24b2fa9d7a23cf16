/*
 * Data binding adapters: one that drops clicks arriving within an interval of the last accepted
 * one, and one that maps a Boolean to VISIBLE or GONE.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import com.garrilix.common.R

/**
 * BindingAdapter统一类
 */
object ViewBindingAdapter {

     /**
      * The last accepted time is kept as a view tag; in shared mode it sits on the activity's
      * decor view, so all sharing views in one activity throttle together, falling back to the
      * clicked view when no window is found.
      */
     private fun handleSingleClick(b: Boolean?, thisOnSingleClick: View, l: Long?, listener: (View) -> Unit, view: View) {
          // 根据类型来获取当前用于标记重复点击的最后一次点击时间，然后减去这次的点击时间来决定是否执行 click 方法
          val decorView = (if (b == true) ActivityUtils.getActivity(thisOnSingleClick)?.window?.decorView else null) ?: thisOnSingleClick
          val lastSingleClickMillis =decorView.getTag(R.id.single_click_tag_last_single_click_millis)
               .run { if (this is Long) this else 0L }
          val diff = SystemClock.uptimeMillis() - lastSingleClickMillis
          // A null interval means 800 ms, and a missing or non-Long tag counts as 0; with the last
          // accepted click at 10000 and now 10500, diff 500 is below 800 and the click is dropped.
          if (diff >= (l ?: 800L)) {
               // 将本次点击事件的毫秒级时间戳储存起来
               decorView.setTag(R.id.single_click_tag_last_single_click_millis, SystemClock.uptimeMillis())
               // 执行 click 方法
               listener(thisOnSingleClick)
          }
     }
     /**
      * 视图单击事件
      * @param singleClickInterval 重复点击的事件拦截时长，默认800毫秒  在此时间内的连续点击视为重复点击行为
      * @param isShareSingleClick  焦点共享单击
      */
     @JvmStatic
     @BindingAdapter(
          value = ["singleClickInterval", "isShareSingleClick", "onSingleClick"],
          requireAll = false
     )
     /**
      * Replaces any click listener already set on the view, and every click passes through the
      * shared throttle check.
      */
     fun View.setOnSingleClick(
          singleClickInterval: Long? = 800,
          isShareSingleClick: Boolean? = true,
          onSingleClick: (View) -> Unit
     ) {

          setOnClickListener {
               handleSingleClick(isShareSingleClick, this, singleClickInterval, onSingleClick, it)
          }
     }

     /**
      * 根据bool值设置视图可见与否
      */
     @JvmStatic
     @BindingAdapter("visibleGone")
     fun setVisibleGone(view: View, visible: Boolean) {
          view.visibility = if (visible) View.VISIBLE else View.GONE
     }
}
