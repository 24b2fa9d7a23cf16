/*
 * Shows one full-size `DriveQAView` per question and keeps the questions in `itemList`, which
 * `addData` only ever appends to. Each bind attaches callbacks that record the chosen answer on
 * the bean as `curAnswer`, which `getAnswerCounts` later tallies. When an answer is confirmed, the
 * callbacks also pass events to `listener` and add to a running total under the preference key
 * that `ToolDriveTestModePagerAdapter.loadSequenceReport` reads.
 */
package com.garrilix.qws.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.garrilix.common.bean.DriveOrderTestReport
import com.garrilix.common.bean.DriveQuestionBean
import com.garrilix.qws.widget.DriveQAView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.PrefsStore

/**
 * 功能：刷题题目主体Adapter
 */
class ToolDriveAnswerAdapter(val context: Context, val testType: String) :
    RecyclerView.Adapter<ToolDriveAnswerAdapter.ViewHolder>() {

    var listener: OnDriveAnswerListener? = null

    private var itemList: ArrayList<DriveQuestionBean> = arrayListOf()

    override fun getItemCount(): Int = itemList.size

    /**
     * 答对题数 -> 作答总数 -> 答错总数 -> 未做总数
     */
    fun getAnswerCounts(): IntArray {
        // Each question lands in exactly one of `right`, `error` or `not`, so right + error equals
        // answer and answer + not equals the list size. For example, with answers A/A, B/C and
        // null, the result is [1, 2, 1, 1].
        var right = 0
        var answer = 0
        var error = 0
        var not = 0
        itemList.forEach {
            val curAnswer = it.curAnswer
            if (curAnswer.isNullOrEmpty()) {
                not++
            } else {
                answer++
                if (it.curAnswer == it.answer) {
                    right++
                } else {
                    error++
                }
            }
        }
        return intArrayOf(right, answer, error, not)
    }

    /**
     * 向列表末尾加入item
     */
    fun addData(list: List<DriveQuestionBean>?) {
        if (itemList == null) {
            itemList = arrayListOf()
        }
        // The old size is captured before appending, so the inserted range starts there. Appending
        // 5 to 10 items notifies positions 10 to 14, and a null list notifies a count of 0.
        val lastPos = itemList.size
        list?.let { itemList.addAll(it) }
        notifyItemRangeInserted(lastPos, list?.size ?: 0)
    }

    /**
     * 缓存答题结果(顺序题用)
     */
    fun saveResult(isRight: Boolean) {
        // Read, modify and write back: a stored report of 3 done and 1 wrong becomes 4 and 2 after
        // a wrong answer. A missing report starts again from zeros.
        val json = PrefsStore.getString("KEY_TOOL_DRIVE_ORDERTEST_RESULT")
        var drivetestReport = json.let { GsonUtils.fromJson(it, DriveOrderTestReport::class.java) }
        if (drivetestReport == null) {
            drivetestReport = DriveOrderTestReport(0, 0)
        }
        drivetestReport.doQuestionSize += 1
        if (!isRight) {
            drivetestReport.doErrorSize += 1
        }

        PrefsStore.putString("KEY_TOOL_DRIVE_ORDERTEST_RESULT", GsonUtils.toJson(drivetestReport))
    }

    /**
     * @param viewType 这个不用
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = DriveQAView(context)
        // Each question page fills the RecyclerView in both directions, with 15dp of horizontal
        // padding converted to pixels.
        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        rootView.setPadding(
            com.binioter.guideview.DimenUtil.dp2px(context, 15f),
            0,
            com.binioter.guideview.DimenUtil.dp2px(context, 15f),
            0
        )
        rootView.layoutParams = lp
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val questionBean = itemList[position]
        holder.qaView.apply {
            driveTestType = testType
            setData(questionBean)
            // The callback captures this bind's `position` and `questionBean`, so its events refer
            // to the item as it was bound.
            onDriveQACallback = object : DriveQAView.DriveQACallback {
                override fun onAnswerConfirmed(
                    answer: String,
                    userAnswer: String,
                    driveMode: String,
                ) {
                    // The listener is notified before the result is saved and before `lastAnswer`
                    // is updated.
                    listener?.onAnswered(position, answer, userAnswer, driveMode)
                    saveResult(answer == userAnswer)
                    questionBean.lastAnswer = userAnswer
                }

                override fun onSelectionChanged(
                    answerIndexArray: List<Int>,
                    answerString: String,
                ) {
                    if (testType == "rand") {
                    }
                    // Keeping `curAnswer` current on every selection change lets `getAnswerCounts`
                    // count the question as answered.
                    questionBean.curAnswer = answerString
                }

                override fun onNextClicked(
                    lastAnswerIndexArray: List<Int>,
                    sltAnswerString: String
                ) {
                    listener?.onComplete()
                }

                override fun onConfirmClicked() {
                    listener?.onReset()
                }
            }
            // This compares against `itemCount` at bind time, so the last position moves when
            // `addData` appends more questions.
            if (position == (itemCount - 1)) {
                btnNext.gone()
            }
        }

    }

    class ViewHolder(val qaView: DriveQAView) : RecyclerView.ViewHolder(qaView)

    /**
     * `onAnswered` comes from an answer confirmation, `onComplete` from the next button and
     * `onReset` from the confirm button.
     */
    interface OnDriveAnswerListener {
        fun onAnswered(pos: Int, rightAnswer: String, userAnswer: String, mode: String)
        fun onReset()
        fun onComplete()
    }
}
