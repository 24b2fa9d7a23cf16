/*
 * Shows one driving-test question with up to four options, an optional image, the answer key and
 * its explanation, and runs the select, submit and next steps. setData stores a DriveQuestionBean,
 * and bindQuestion rebuilds the option rows, reusing row views from a cache. It sets each row's
 * state from three index lists decoded from numeric answer codes: the key, the in-progress
 * selection and the submitted answer. Option clicks go through handleOptionSelect, which reads the
 * selection back from the rows' isSelected flags and reports it through DriveQACallback.
 * driveTestType must be set before setData, because order and rand modes bind rows, buttons and
 * the explanation differently.
 */
package com.garrilix.qws.widget

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.garrilix.common.bean.DriveQuestionBean
import com.garrilix.qws.R
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ImageLoader
import unnamed.ToastUtils
import java.util.LinkedList

/**
 * Implements View.OnClickListener itself, so the three buttons share one onClick that dispatches
 * on the view id.
 */
class DriveQAView constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    View.OnClickListener {

    val TESTTYPE_ORDER: String = "order"
    val TESTTYPE_RAND: String = "rand"
    /**
     * Read only while binding and clicking, so changing it has no visible effect until
     * bindQuestion runs again.
     */
    var driveTestType: String = TESTTYPE_ORDER
    var driveQuestion: DriveQuestionBean? = null

    /**
     * bindQuestion recomputes this from the answer key's letter count, so a value from
     * setOptionMultipleMode lasts only until the next bind. In handleOptionSelect it decides
     * whether a click toggles one row or makes that row the only selection.
     */
    private var multipleMode = false
    var onDriveQACallback: DriveQACallback? = null
    var optionList : ArrayList<String> = ArrayList()
    /**
     * The key as 0-based option indices, decoded by toIndexList.
     */
    var answerIndexArray: List<Int> = ArrayList()
    /**
     * The in-progress selection; handleOptionSelect and the submit path rebuild it from the rows.
     */
    var curAnswerIndexArray: List<Int> = ArrayList()
    /**
     * The submitted answer; isAnswered treats the question as answered only when this is
     * non-empty.
     */
    var lastAnswerIndexArray: List<Int> = ArrayList()
    /**
     * Decodes a numeric answer code to option letters, always in A–D order. Any code not listed
     * yields an empty string through the orEmpty calls, and so an empty index list.
     */
    var answerMap: HashMap<String, String> = hashMapOf(
        "1" to "A",
        "2" to "B",
        "3" to "C",
        "4" to "D",
        "7" to "AB",
        "8" to "AC",
        "9" to "AD",
        "10" to "BC",
        "11" to "BD",
        "12" to "CD",
        "13" to "ABC",
        "14" to "ABD",
        "15" to "ACD",
        "16" to "BCD",
        "17" to "ABCD",
    )

    /**
     * Inverse of answerMap, used by getSltAnswerString. Its keys are in A–D order, so letters
     * built in any other order find no entry.
     */
    var answerMap2: HashMap<String, String> = hashMapOf(
        "A" to "1",
        "B" to "2",
        "C" to "3",
        "D" to "4",
        "AB" to "7",
        "AC" to "8",
        "AD" to "9",
        "BC" to "10",
        "BD" to "11",
        "CD" to "12",
        "ABC" to "13",
        "ABD" to "14",
        "ACD" to "15",
        "BCD" to "16",
        "ABCD" to "17",
    )

    var inflater: LayoutInflater
    var contentView: View

    val tvQuestion : TextView
    val ivQuestion : AppCompatImageView
    val optionContainer: LinearLayoutCompat
    val tvAnswer: TextView
    val tvAnalysis: TextView
    val btnOk: Button
    val btnNext: Button
    val btnConfirm: Button

    /**
     * Rows removed by recycleOptionViews wait here already detached, so getCacheOptionView can
     * hand them back to addView without a parent conflict.
     */
    private val optionViewCache = LinkedList<DriveOptionView>()

    /**
     * onSelectionChanged fires after each option click, and onAnswerConfirmed fires once when
     * btnOk submits. onNextClicked comes from btnOk after submission or from btnNext, and
     * onConfirmClicked from btnConfirm. selectedAnswer is always the numeric code from
     * getSltAnswerString, empty when the selection has no code.
     */
    interface DriveQACallback {
        fun onSelectionChanged(answers: List<Int>, selectedAnswer: String)
        fun onAnswerConfirmed(correctAnswer: String, selectedAnswer: String, testType: String)
        fun onNextClicked(answers: List<Int>, selectedAnswer: String)
        fun onConfirmClicked()
    }

    init {
        setBackgroundColor(Color.parseColor("#ffffff"))

        inflater = LayoutInflater.from(context)

        // Inflated with attachToRoot false and added at the end of init, so it becomes this
        // FrameLayout's child. The !! lookups throw during construction if the layout lacks any of
        // these ids.
        contentView = inflater.inflate(R.layout.view_drive_answer, this, false)
        tvQuestion = contentView.findViewById(R.id.tv_question)!!
        ivQuestion = contentView.findViewById(R.id.iv_question)!!
        optionContainer = contentView.findViewById(R.id.layout_option)!!
        
        tvAnswer = contentView.findViewById(R.id.tv_answer)!!
        tvAnalysis = contentView.findViewById(R.id.tv_question_analysis)!!
        btnOk = contentView.findViewById(R.id.btn_ok)!!
        btnNext = contentView.findViewById(R.id.btn_next)!!
        btnConfirm = contentView.findViewById(R.id.btn_confirm)!!

        btnOk.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)

        addView(contentView)
    }

    /**
     * Takes the oldest cached row if there is one. Only a new row gets full-width, wrap-height
     * params with a 15dp top margin; a reused row keeps its earlier params, text, state and
     * listener until bindQuestion overwrites them.
     */
    private fun getCacheOptionView(): DriveOptionView {
        var view = optionViewCache.removeFirstOrNull()
        if (view == null) {
            view = DriveOptionView(context)
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = dp2px(15)
            view.layoutParams = layoutParams
        }
        return view!!
    }

    /**
     * 动态创建答案选项
     */
    fun setData(data: DriveQuestionBean) {
        driveQuestion = data
        bindQuestion()
    }

    /**
     * bindQuestion overwrites this from the answer key, so the value holds for clicks only if set
     * after setData.
     */
    fun setOptionMultipleMode(multipleAnswers: Boolean) {
        this.multipleMode = multipleAnswers
    }

    /**
     * Returns with nothing changed when no question is set. Example: answer code "8" decodes to
     * "AC", so multipleMode becomes true and the title gets the multi-choice prefix.
     */
    fun bindQuestion() {
        val question = driveQuestion ?: return
        val answerCode = question.answer.orEmpty()
        val answer = answerMap[answerCode].orEmpty()
        multipleMode = answer.length > 1

        // 根据需要，动态添加信息
        if (question.question.isNullOrEmpty()) {
            tvQuestion.visible()
            tvQuestion.text = if (multipleMode) "[多选题]" else "[单选题]"
        } else {
            tvQuestion.visible()
            tvQuestion.text = "${if (multipleMode) "[多选题]" else "[单选题]"}  ${question.question}"
        }

        // 处理图片URL，如果有的话
        val imageUrl = question.url
        if (!imageUrl.isNullOrEmpty() && "" != imageUrl) {
            ivQuestion.visible()
            ImageLoader.loadImage(context, imageUrl, ivQuestion)
        } else {
            ivQuestion.gone()
        }

        // Example: answer "13" gives [0, 1, 2]. A missing or unknown curAnswer or lastAnswer code
        // gives an empty list, which for lastAnswer means unanswered.
        answerIndexArray = toIndexList(question.answer.orEmpty())
        curAnswerIndexArray = toIndexList(question.curAnswer.orEmpty())
        lastAnswerIndexArray = toIndexList(question.lastAnswer.orEmpty())
        // In random mode an answered question shows its last answer as the current selection.
        if (isAnswered() && driveTestType == TESTTYPE_RAND) {
            curAnswerIndexArray = lastAnswerIndexArray
        }

        // 清空旧的选项
        optionList.clear()
        // Must run before rows are re-added. Rows go in optionList order into an empty container,
        // so the position each click listener captures equals the row's child index.
        recycleOptionViews()

        // 添加非空选项
        question.item1?.takeIf { it.isNotEmpty() }?.let { optionList.add(it) }
        question.item2?.takeIf { it.isNotEmpty() }?.let { optionList.add(it) }
        question.item3?.takeIf { it.isNotEmpty() }?.let { optionList.add(it) }
        question.item4?.takeIf { it.isNotEmpty() }?.let { optionList.add(it) }
        // With no non-empty item texts, the question is bound as two options with indices 0 and 1,
        // labelled A and B.
        if (optionList.isEmpty()) {
            optionList.add("正确")
            optionList.add("错误")
        }

        // 创建并设置每个选项
        optionList.indices.forEach { index ->
            val optionView = getCacheOptionView()
            val label = "${indexToLetter(index)}、"
            optionView.setText("$label${optionList[index]}")

            // An unanswered row starts cleared and clickable. Any index in curAnswerIndexArray is
            // then re-selected, so a stored in-progress selection survives a rebind.
            if (!isAnswered()) {
                optionView.isSelected = false
                optionView.updateState(0)
                
                // 设置未选择状态的选项点击事件
                optionView.setOnClickListener(object : OptionOnClickListener(index) {
                    override fun onOptionClick(v: View, position: Int) {
                        handleOptionSelect(position)
                    }
                })
                if (curAnswerIndexArray.contains(index)) {
                    optionView.isSelected = true
                    optionView.updateState(2)
                }
            } else {
                // In rand mode an answered question stays editable, with its submitted answer
                // pre-selected. In order mode its rows lose their listeners and show the graded
                // states from applyOptionState.
                if (driveTestType == TESTTYPE_RAND) {
                    if (lastAnswerIndexArray.contains(index)) {
                        optionView.isSelected = true
                        optionView.updateState(2)
                    } else {
                        optionView.isSelected = false
                        optionView.updateState(0)
                    }
                    
                    // 设置未选择状态的选项点击事件
                    optionView.setOnClickListener(object : OptionOnClickListener(index) {
                        override fun onOptionClick(v: View, position: Int) {
                            handleOptionSelect(position)
                        }
                    })
                } else {
                    optionView.setOnClickListener(null)
                    applyOptionState(index, optionView)
                }
            }

            optionContainer.addView(optionView)
        }

        // 初始化按钮状态
        if (driveTestType == TESTTYPE_ORDER) {
            btnNext.gone() // 顺序刷题模式下不显示下一题按钮
            btnConfirm.gone() // 顺序刷题模式下不显示确定按钮
            btnOk.visible()
            if (isAnswered()) {
                btnOk.text = "下一题"
            } else {
                btnOk.text = "确定"
            }
        } else {
            btnNext.visible()
            btnConfirm.visible()
            btnOk.gone()
        }

        // 设置答案和解析
        tvAnswer.text = "答案：${codeToLetters(question.answer.orEmpty())}"
        // The explanation is parsed as HTML, and an empty or missing one shows the fallback text.
        // The answer line is filled for every question but shown only when showAnalysis holds.
        tvAnalysis.text = Html.fromHtml(question.explains.orEmpty().takeIf { it.isNotEmpty() } ?: "无解析")

        // Rand mode never reveals the key or the explanation on bind, even for an answered
        // question.
        val showAnalysis = isAnswered() && TESTTYPE_ORDER == driveTestType

        setAnalysisVisible(showAnalysis)
    }

    fun setAnalysisVisible(show: Boolean) {
        if (show) {
            tvAnswer.visible()
            tvAnalysis.visible()
        } else {
            tvAnswer.gone()
            tvAnalysis.gone()
        }
    }

    /**
     * Each child is cast to DriveOptionView, so the container must hold only rows added by
     * bindQuestion. Views are cached before removeAllViews detaches them.
     */
    private fun recycleOptionViews() {
        val count = optionContainer.childCount
        for (index in 0 until count) {
            val view = optionContainer.getChildAt(index) as DriveOptionView
            optionViewCache.add(view)
        }
        optionContainer.removeAllViews()
    }

    /**
     * Only lastAnswerIndexArray counts, so a selection that was never submitted leaves the
     * question unanswered.
     */
    fun isAnswered() : Boolean {
        return lastAnswerIndexArray.isNotEmpty() && lastAnswerIndexArray.size > 0
    }

    /**
     * 将数字转换为对应的字母
     */
    private fun indexToLetter(index: Int): Char = when (index) {
        0 -> 'A'
        1 -> 'B'
        2 -> 'C'
        else -> 'D'
    }

    /**
     * Any character other than A, B or C maps to 3.
     */
    private fun letterToIndex(letter: Char): Int = when (letter) {
        'A' -> 0
        'B' -> 1
        'C' -> 2
        else -> 3
    }

    private fun codeToLetters(code: String): String {
        return answerMap[code].orEmpty()
    }

    /**
     * Example: "11" gives "BD" and then [1, 3].
     */
    private fun toIndexList(code: String): List<Int> {
        val letters = answerMap[code].orEmpty()
        if (letters.isEmpty()) return ArrayList()
        return letters.toCharArray().map { letterToIndex(it) }
    }

    /**
     * 获取当前所有选中选项的位置
     */
    private fun getSltAnswerIndexArray(): List<Int> {
        val childCount = optionContainer.childCount
        val selectedPositions = mutableListOf<Int>()
        for (i in 0 until childCount) {
            val optionView = optionContainer.getChildAt(i) as DriveOptionView
            if (optionView.isSelected) {
                selectedPositions.add(i)
            }
        }
        return selectedPositions
    }

    /**
     * The list must be ascending. Example: [0, 2] builds "AC", which maps to "8", while [2, 0]
     * would build "CA", which has no entry and gives an empty string.
     */
    private fun getSltAnswerString(): String { 
        val sb = StringBuilder()
        for (i in curAnswerIndexArray) {
            sb.append(indexToLetter(i))
        }

        return answerMap2[sb.toString()].orEmpty()
    }

    /**
     * Example: key [0, 2] and submitted answer [0, 1] give states 1, -1, 1 and 0 for rows A to D.
     */
    private fun applyOptionState(index: Int, view: DriveOptionView) {
        if (lastAnswerIndexArray.contains(index) && answerIndexArray.contains(index)) { //正确的答案
            view.updateState(1)
        } else if(!lastAnswerIndexArray.contains(index) && answerIndexArray.contains(index)) { //漏选的答案
            view.updateState(1)
        } else if(lastAnswerIndexArray.contains(index) && !answerIndexArray.contains(index)) { //错选的答案
            view.updateState(-1)
        } else { //未选中的
            view.updateState(0)
        }
    }

    /**
     * 处理选项选择逻辑
     */
    private fun handleOptionSelect(position: Int) {
        val childCount = optionContainer.childCount
        if (multipleMode) {
            val optionView = optionContainer.getChildAt(position) as DriveOptionView
            if (optionView.isSelected) {
                optionView.isSelected = false
                optionView.updateState(0)
            } else {
                optionView.isSelected = true
                optionView.updateState(2)
            }
        } else {
            for (i in 0 until childCount) {
                val optionView = optionContainer.getChildAt(i) as DriveOptionView
                if (i == position) {
                    optionView.isSelected = true
                    optionView.updateState(2)
                } else {
                    optionView.isSelected = false
                    optionView.updateState(0)
                }
            }
        }
        
        // 获取当前选中的答案并通知回调
        val answers = getSltAnswerIndexArray()
        curAnswerIndexArray = answers
        onDriveQACallback?.onSelectionChanged(answers, getSltAnswerString())
    }

    /**
     * 刷新所有选项的状态
     */
    fun refreshOptionStates() {
        val childCount = optionContainer.childCount
        for (i in 0 until childCount) {
            val optionView = optionContainer.getChildAt(i) as DriveOptionView
            applyOptionState(i, optionView)
        }
    }

    /**
     * 清除所有选项的点击监听器
     */
    fun clearOptionListeners() {
        val childCount = optionContainer.childCount
        for (i in 0 until childCount) {
            val optionView = optionContainer.getChildAt(i) as DriveOptionView
            optionView.setOnClickListener(null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Submission reads the selection from the rows and refuses an empty one with a toast.
            // It then stores the selection as the submitted answer before grading, because
            // refreshOptionStates and isAnswered both read lastAnswerIndexArray. A later click on
            // an answered question only reports onNextClicked.
            R.id.btn_ok -> {
                if (!isAnswered()) {
                    curAnswerIndexArray = getSltAnswerIndexArray()
                    if (curAnswerIndexArray.isEmpty()) {
                        ToastUtils.showShort("请先选择答案")
                        return
                    }
                    // 提交答案后展示对错与解析
                    lastAnswerIndexArray = curAnswerIndexArray
                    refreshOptionStates()
                    setAnalysisVisible(true)
                    val sltAnswerString = getSltAnswerString()
                    clearOptionListeners()
                    btnOk.text = "下一题"
                    onDriveQACallback?.onAnswerConfirmed(
                        driveQuestion?.answer ?: "", sltAnswerString, driveTestType)
                } else {
                    onDriveQACallback?.onNextClicked(curAnswerIndexArray, getSltAnswerString())
                }
            }
            // Requires a selection but does not submit it, so lastAnswerIndexArray stays unchanged
            // here.
            R.id.btn_next -> {
                if (curAnswerIndexArray.isEmpty()) {
                    ToastUtils.showShort("请先选择答案")
                    return
                }
                onDriveQACallback?.onNextClicked(curAnswerIndexArray, getSltAnswerString())
            }
            R.id.btn_confirm -> {
                onDriveQACallback?.onConfirmClicked()
            }
        }
    }

    /**
     * Captures the row's position when bindQuestion attaches the listener, so a click reports that
     * fixed index without looking the row up again.
     */
    abstract class OptionOnClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            onOptionClick(v, position)
        }

        abstract fun onOptionClick(v: View, position: Int)
    }
}
