/*
 * Holds two pages built once in the constructor: a sequence page at index 0 and a timed page at
 * index 1. Each page has two subject tiles. Tapping one marks it selected and stores mode 0 or 1
 * for that page, and the start button passes the page index and its stored mode to `listener`.
 * `refreshReports` fills each page's statistics from saved preferences. Sequence statistics come
 * from what `ToolDriveAnswerAdapter.saveResult` writes. `instantiateItem` and `destroyItem` only
 * attach and detach these same view instances.
 */
package com.garrilix.qws.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.GsonUtils
import com.garrilix.common.bean.DriveOrderTestReport
import com.garrilix.common.bean.DriveRandTestReport
import com.garrilix.qws.R
import com.garrilix.qws.widget.DriveKVTextView
import unnamed.PrefsStore

/**
 * 功能：驾考刷题ViewPager的Adapter
 */
class ToolDriveTestModePagerAdapter(val context: Context) : PagerAdapter() {
    /**
     * The order matters: index 0 must be the sequence page, because `setMode` and
     * `notifyModeSelected` test for `position == 0`.
     */
    private val views = arrayListOf<View>()
    /**
     * Inflated with no parent, then attached to the pager in `instantiateItem`.
     */
    private val sequenceView: View =
        LayoutInflater.from(context).inflate(
            R.layout.layout_viewpager_drive_test_sequence,
            null,
            false
        )
    private val timedView: View =
        LayoutInflater.from(context).inflate(
            R.layout.layout_viewpager_drive_test_time_limited,
            null,
            false
        )
    var listener: OnModeSelectedListener? = null
    /**
     * Both modes start at 0, which matches the subject-1 tile that `init` preselects.
     */
    private var sequenceMode: Int = 0
    private var timedMode: Int = 0

    init {
        sequenceView.findViewById<View>(R.id.layout_subject1)!!.isSelected = true
        timedView.findViewById<View>(R.id.layout_subject1)!!.isSelected = true

        views.add(sequenceView)
        views.add(timedView)
    }

    private fun loadSequenceReport() {
        val json = PrefsStore.getString("KEY_TOOL_DRIVE_ORDERTEST_RESULT")
        val drivetestReport = json.let { GsonUtils.fromJson(it, DriveOrderTestReport::class.java) }
        // The `doQuestionSize > 0` check prevents division by zero. Without a report, the fields
        // keep what the layout shows.
        if (drivetestReport != null && drivetestReport.doQuestionSize > 0) {
            val dkvt1 = sequenceView.findViewById<DriveKVTextView>(R.id.dkvt1)!!
            val dkvt2 = sequenceView.findViewById<DriveKVTextView>(R.id.dkvt2)!!
            val dkvt3 = sequenceView.findViewById<DriveKVTextView>(R.id.dkvt3)!!
            dkvt1.valueView.text = drivetestReport.doQuestionSize.toString()
            dkvt2.valueView.text = drivetestReport.doErrorSize.toString()
            // The error percentage is truncated integer division: 7 wrong out of 30 gives 700 / 30
            // = 23, shown as "23%".
            dkvt3.valueView.text =
                (drivetestReport.doErrorSize * 100 / drivetestReport.doQuestionSize).toString() + "%"
        }
    }

    private fun loadTimedReport() {
        val json = PrefsStore.getString("KEY_TOOL_DRIVE_RANDTEST_RESULT")
        val testReport = json.let { GsonUtils.fromJson(it, DriveRandTestReport::class.java) }
        if (testReport != null && testReport.testSize > 0) {
            val dkvt1 = timedView.findViewById<DriveKVTextView>(R.id.dkvt1)!!
            val dkvt2 = timedView.findViewById<DriveKVTextView>(R.id.dkvt2)!!

            dkvt1.valueView.text = testReport.testSize.toString()
            // The average score uses integer division: a total of 250 over 3 tests shows 83.
            dkvt2.valueView.text =
                (testReport.score / testReport.testSize).toString()
        }
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // `instantiateItem` returns the page view itself, so identity is enough to match a page to
        // its key.
        return view == obj
    }

    /**
     * Keeps exactly one of the two tiles on a page selected.
     */
    private fun selectSubject(s: View, us: View) {
        s.isSelected = true
        us.isSelected = false
    }

    private fun setMode(position: Int, modePosition: Int) {
        // Every position other than 0 writes the timed mode.
        if (position == 0) {
            sequenceMode = modePosition
        } else {
            timedMode = modePosition
        }
    }

    private fun notifyModeSelected(position: Int) {
        if (position == 0) {
            listener?.onModeSelected(position, sequenceMode)
        } else {
            listener?.onModeSelected(position, timedMode)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = views[position]
        val dkvt1 = v.findViewById<DriveKVTextView>(R.id.dkvt1)
        val dkvt2 = v.findViewById<DriveKVTextView>(R.id.dkvt2)
        val dkvt3 = v.findViewById<DriveKVTextView>(R.id.dkvt3)
        val layoutSubject1 = v.findViewById<FrameLayout>(R.id.layout_subject1)!!
        val layoutSubject4 = v.findViewById<FrameLayout>(R.id.layout_subject4)!!
        val btnOk = v.findViewById<Button>(R.id.btn_start_Answer)!!
        // The listeners are reassigned every time the page is instantiated, and each one captures
        // that page's `position`.
        layoutSubject1.setOnClickListener {
            selectSubject(layoutSubject1, layoutSubject4)
            setMode(position, 0)
        }
        layoutSubject4.setOnClickListener {
            selectSubject(layoutSubject4, layoutSubject1)
            setMode(position, 1)
        }
        btnOk.setOnClickListener {
            notifyModeSelected(position)
        }
        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only detaches the view; it stays in `views` and is attached again later.
        container.removeView(obj as View)
    }

    /**
     * 刷新记录
     */
    fun refreshReports() {
        // The constructor loads no reports, so statistics appear only after the owner calls this.
        loadSequenceReport()
        loadTimedReport()
    }

    interface OnModeSelectedListener {
        fun onModeSelected(selectedPage: Int, modeSelected: Int)
    }
}
