/*
 * Runs one level of a word-building puzzle: fetches a level through the view model, shows its
 * questions as answer slots and its comma-separated characters as tappable keys, and checks
 * four-character input against the level's chengyu list. Key taps feed upQuestion, which marks the
 * current question right (status 2) or wrong (status 3) and then advances the question or restores
 * the keys after a delay. Once as many questions are solved as chengyu has entries, the final
 * result is requested, and a result grid then opens a detail dialog per entry. The fields
 * questionData, currentQuestion, keyBeans, selectedIndices and questionList are shared mutable
 * state that each new level overwrites.
 */
package com.garrilix.qws.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.bean.LLKToolAnswerBean
import com.garrilix.common.bean.LLKToolQuestionBean
import com.garrilix.common.bean.ToolAnswerKeyBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.qws.R
import com.garrilix.qws.databinding.ToolFragmentIdiomAnswerBinding
import com.garrilix.qws.ui.adapter.ToolAnswerIdiomAdapter
import com.garrilix.qws.ui.adapter.ToolAnswerIdiomKeyAdapter
import com.garrilix.qws.ui.adapter.ToolAnswerResultAdapter
import com.garrilix.qws.ui.dialog.ToolIdiomInfoDialog
import com.garrilix.qws.ui.dialog.ToolIdiomPopDialog
import com.garrilix.qws.viewmodel.ToolIdiomAnswerViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DeviceUtil
import unnamed.PageTracker
import unnamed.PrefsStore
import unnamed.ToastUtils
import unnamed.setViewHeight

/**
 * Fragment that wires three grids (answer slots, keys, results) to the view-model data observed in
 * createObserver.
 */
class ToolIdiomAnswerFragment : BaseDbFragment<ToolIdiomAnswerViewModel, ToolFragmentIdiomAnswerBinding>() {
    /**
     * 题库数据
     */
    private var questionData: LLKToolQuestionBean.Data? = null

    /**
     * 答案提示数据
     */
    private var questionList: MutableList<LLKToolQuestionBean.Data.Question>? = null

    /**
     * 当前正在答题的题目
     */
    private var currentQuestion: LLKToolQuestionBean.Data.Question? = null

    /**
     * Adapters are created lazily so the getters below hand out one instance each, shared between
     * grid setup and the later list updates.
     */
    private val idiomAdapterLazy = lazy { ToolAnswerIdiomAdapter() }

    private val keyAdapterLazy = lazy { ToolAnswerIdiomKeyAdapter() }

    private val resultAdapterLazy = lazy { ToolAnswerResultAdapter() }

    /**
     * One bean per character of the current level, in split order, so a bean's id equals its
     * position in the key grid.
     */
    private val keyBeans = mutableListOf<ToolAnswerKeyBean>()

    /**
     * 已经被点击的字索引
     */
    private var selectedIndices = mutableListOf<Int>()

    /**
     * Holds the delayed wrong-answer reset so that using a tip can cancel it before it restores
     * the keys a second time.
     */
    private var resetJob: Job? = null


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickHandler()
        mDatabind.vm = mViewModel

        PageTracker.setStatusBarTransparent(mActivity)
        // Pads the translucent top view by the status-bar height, because the status bar is made
        // transparent just above.
        setViewHeight(mDatabind.flTranslucent, PageTracker.getStatusBarHeight(mActivity))

        initRecyclerViews()
    }

    override fun initData() {
        mViewModel.refreshQuestion()
    }

    /**
     * Both error streams only show a toast, and a new question bean rebuilds the whole board.
     */
    override fun createObserver() {
        mViewModel.question.observe(this, Observer {
            handleQuestionBean(it)
        })

        mViewModel.questionError.observe(this, Observer {
            ToastUtils.postShortFormat(it?.errMsg)
        })

        mViewModel.answer.observe(this, Observer {
            // The non-null assertion means a null answer emission would throw here.
            showAnswerResult(it!!)
        })

        mViewModel.answerError.observe(this, Observer {
            ToastUtils.postShortFormat(it?.errMsg)
        })

        // Copies only lives and next_live_time into the held level, leaving its questions and
        // input untouched; nothing happens before a level is loaded.
        mViewModel.questionData.observe(this, Observer {
            if (questionData != null && questionData!!.live != null) {
                questionData!!.live!!.lives = it!!.live.lives
                questionData!!.live!!.next_live_time = it.live.next_live_time
            }
        })

        mViewModel.collectResult.observe(this){
            if(it != null){
                showToast()
                // Reset to null after the toast so the same result is not shown again on a later
                // emission.
                mViewModel.collectResult.value = null
            }
        }
    }

    private fun showToast() {
        val toastView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_toast_tips_sc, null)
        ToastUtils.showViewToast(requireActivity(), toastView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 处理题库数据
     */
    private fun handleQuestionBean(bean: LLKToolQuestionBean?) {
        // Ignores beans without data, keeping the previous board on screen.
        if (bean?.data == null) {
            return
        }
        //重置收藏状态
        mViewModel.collected.value = false
        // Replacing questionData before showQuestion and initKeys matters, because both read from
        // it.
        questionData = bean.data!!

        mViewModel.idiomText.value = "第${bean.data!!.questions_num}关"
        showQuestion()
        //加载成语key
        initKeys()

        // Clearing the list makes showAnswerTips rebuild it from the new level's questions rather
        // than keep the previous level's explanations.
        questionList?.clear()
        showAnswerTips()
    }

    private val tag = "ToolIdiomAnswerFragment"

    /**
     * 初始化成语key
     */
    private fun initKeys() {
        if (questionData == null){
            return
        }

        // Example: answer_str "a,b,c,d" yields four beans with ids 0 to 3; an empty string still
        // yields one bean, since split returns a single empty piece.
        val keys = questionData!!.answer_str.split(",")
        keyBeans.clear()
        var count = 0
        if (keys != null && keys.isNotEmpty()) {
            keys.forEach {
                val bean = ToolAnswerKeyBean()
                bean.id = count++
                bean.answer_str = it
                keyBeans.add(bean)
            }
        }

        // The listener reads the adapter's own data list, so it relies on setList below having
        // received keyBeans.
        getAnswerKeyAdapter().setOnItemClickListener { _, _, position ->
            val bean = getAnswerKeyAdapter().data[position] as ToolAnswerKeyBean
            // Keys that are already hidden ignore taps unless autoClick is set, which lets keys
            // marked by showAnswerTipsInput through.
            if (bean.hide && !bean.autoClick) {
                return@setOnItemClickListener
            }
            // At most four keys may be pending, the same length at which upQuestion checks the
            // input.
            if (selectedIndices.size >= 4) {
                return@setOnItemClickListener
            }
            bean.hide = true
            selectedIndices.add(position)
            upQuestion(bean)
            // Auto-clicked keys skip this redraw; the flag is then cleared so later taps follow
            // the normal rule.
            if(!bean.autoClick)getAnswerKeyAdapter().notifyItemChanged(position)
            bean.autoClick = false
        }
        getAnswerKeyAdapter().setList(keyBeans)
    }

    /**
     * 点击key
     */
    private fun upQuestion(bean: ToolAnswerKeyBean) {
        // Appends the tapped character to the current question and, from four characters on,
        // compares the input with every entry in chengyu.
        if (questionData == null || questionData!!.questions.isNullOrEmpty()) {
            return
        }
        val question = currentQuestion
        if (question != null) {
            question.inputStr += bean.answer_str

            // Example: keys "a","b","c","d" build "abcd"; if chengyu contains "abcd" the question
            // becomes status 2 and the pending indices are cleared, otherwise it becomes status 3.
            if (question.inputStr.length >= 4) {
                var isMatch = false
                for (idiom in question.chengyu) {
                    if (question.inputStr == idiom) {
                        question.status = 2
                        selectedIndices.clear()
                        isMatch = true
                        break
                    }
                }
                if (!isMatch) {
                    question.status = 3
                    // Shows the wrong state at once; the job below waits three seconds, unhides
                    // each pending key, clears the input and sets the question back to status 0.
                    getAnswerIdiomAdapter().notifyItemChanged(question.pos)

                    //延迟三秒清空错误输入
                    resetJob = lifecycleScope.launch {
                        delay(3000)
                        for (index in selectedIndices) {
                            if (index < (keyBeans?.size ?: 0)) {
                                keyBeans!![index].hide = false
                                getAnswerKeyAdapter().notifyItemChanged(index)
                            }
                        }
                        selectedIndices.clear()
                        question.inputStr = ""
                        question.status = 0
                        getAnswerIdiomAdapter().notifyItemChanged(question.pos)
                    }

                    return
                }

                getAnswerIdiomAdapter().notifyItemChanged(question.pos)
                //将下一个状态改为1
                lifecycleScope.launch {
                    // Runs after a correct answer and either requests the final result or moves
                    // the active marker (status 1) to the first unanswered question.
                    questionData?.let {
                        if (it.questions.isNullOrEmpty()) {
                            return@launch
                        }
                        //下一题
                        val completeList = it.questions.filter { it.status == 2 }
                        // Example: with four chengyu entries, the fourth question reaching status
                        // 2 triggers loadAnswer with the level number, and nothing further
                        // advances.
                        if (completeList.isNotEmpty() && completeList.size == it.chengyu?.size) {
                            //全部答对，请求最终结果
                            mViewModel.loadAnswer(questionData!!.questions_num)
                            return@launch
                        }

                        // If no question is left at status 0, the marker stays on the solved
                        // question.
                        val nexStatusList = it.questions.filter { it.status == 0 }
                        if (nexStatusList.isNullOrEmpty()) {
                            return@launch
                        }
                        // Removes the solved answer from the tip list so the shown explanation
                        // moves on to a question not yet answered.
                        if (!questionList.isNullOrEmpty()) {
                            val answer = questionList!!.find { it.name == question.inputStr }
                            if (answer != null) {
                                questionList!!.remove(answer)
                            }
                        }

                        //更改答案提示
                        showAnswerTips()

                        //更改状态
                        nexStatusList[0].status = 1
                        // The next tap is now applied to this question.
                        currentQuestion = nexStatusList[0]
                        getAnswerIdiomAdapter().notifyItemChanged(nexStatusList[0].pos)
                    }
                }
            } else {
                getAnswerIdiomAdapter().notifyItemChanged(question.pos)
            }
        }
    }

    /**
     * 显示答案提示
     */
    private fun showAnswerTips() {
        // Refills questionList from the level's questions only when it is empty, then shows the
        // explanation (shiyi) of its first entry.
        lifecycleScope.launch(Dispatchers.IO) {
            if (questionList.isNullOrEmpty()) {
                questionList = questionData?.questions?.toMutableList()
            }
            withContext(Dispatchers.Main) {
                if (!questionList.isNullOrEmpty()) {
                    mViewModel.explain.value = questionList!![0].shiyi
                }
            }
        }
    }

    /**
     * 使用提示
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showAnswerTipsInput() {
        // Uses the first entry of questionList as a hint: cancels any pending reset, restores the
        // keys already tapped, clears the current question's input and then marks matching keys
        // one by one.
        lifecycleScope.launch(Dispatchers.IO) {

            if (keyBeans.isNullOrEmpty()) {
                return@launch
            }

            if (questionList.isNullOrEmpty()) {
                //数据为空
                return@launch
            }

            withContext(Dispatchers.Main) {
                // Cancelling first keeps the delayed reset from running over the keys that are
                // about to be marked.
                resetJob?.cancel()
                //把已经点过的k显示出来
                for (index in selectedIndices) {
                    if (index < (keyBeans?.size ?: 0)) {
                        keyBeans!![index].hide = false
                        getAnswerKeyAdapter().notifyItemChanged(index)
                    }
                }

                //还原当前题目
                currentQuestion?.let {
                    selectedIndices.clear()
                    it.inputStr = ""
                    it.status = 0
                    getAnswerIdiomAdapter().notifyItemChanged(it.pos)
                }
            }

            //自动填入
            val answerString = questionList!![0].name
            // For each character of the answer, only the first key with that text that is not yet
            // hidden is taken; hidden keys are skipped so a repeated character uses another key.
            for (i in answerString.indices) {
                val answerKey = answerString[i]
                for (itemKey in keyBeans!!) {
                    if (answerKey.toString() != itemKey!!.answer_str || itemKey!!.hide) {
                        continue
                    }
                    // Setting autoClick lets a tap on this hidden key pass the guard in initKeys.
                    itemKey!!.autoClick = true
                    itemKey!!.hide = true
                    withContext(Dispatchers.Main) {
                        getAnswerKeyAdapter().notifyItemChanged(itemKey.id)
                    }
                    // Spaces the key updates 30 ms apart.
                    delay(30)
                    break
                }
            }
        }
    }

    private fun getAnswerIdiomAdapter(): ToolAnswerIdiomAdapter {
        return idiomAdapterLazy.value
    }

    private fun getAnswerKeyAdapter(): ToolAnswerIdiomKeyAdapter {
        return keyAdapterLazy.value
    }

    private fun getResultAdapter(): ToolAnswerResultAdapter {
        return resultAdapterLazy.value
    }

    /**
     * Answer slots and results use two columns, and keys use four.
     */
    private fun initRecyclerViews() {
        mDatabind.rvEnterAnswer.setupRecyclerView(
            GridLayoutManager(context, 2),
            getAnswerIdiomAdapter(),
            false,
        )

        mDatabind.rvAnswerWord.setupRecyclerView(
            GridLayoutManager(context, 4),
            getAnswerKeyAdapter(),
            false,
        )

        mDatabind.resultIdiomRv.setupRecyclerView(
            GridLayoutManager(context, 2),
            getResultAdapter(),
            false,
        )
    }

    /**
     * 成语弹窗
     */
    private fun showIdiomDialog(data: LLKToolAnswerBean.Data.Question) {
        // Opens a dialog about one result entry, sized to the screen width minus 66 dp, whose
        // callback passes the entry id to collectIdiom as a string.
        activity?.let {
            val builder = XPopup.Builder(it)
            builder.popupWidth(DeviceUtil.getScreenWidthPx(it) - DeviceUtil.dpToPx(it, 66f))
            val dialog: BasePopupView = ToolIdiomInfoDialog(it, mViewModel, data.id) { id ->
                mViewModel.collectIdiom(id.toString())
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }


    /**
     * 显示答题题目
     */
    private fun showQuestion() {
        // Gives every question the level's chengyu list, empty input and a position index;
        // position 0 becomes the active question (status 1) and all others start at status 0.
        if (questionData == null || questionData!!.questions.isNullOrEmpty()) {
            return
        }
        // The questions are changed off the main thread, and only the adapter update goes back to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            var count = 0
            questionData!!.questions.forEach {
                it.chengyu = questionData!!.chengyu
                it.inputStr = ""
                it.pos = count++
                if (it.pos == 0) {
                    it.status = 1
                    currentQuestion = it
                } else {
                    it.status = 0
                }
            }
            withContext(Dispatchers.Main) {
                getAnswerIdiomAdapter().setList(questionData?.questions)
                Log.d(tag, "answerIdiomAdapter.setList: ${questionData?.questions}")
            }
        }

    }


    /**
     * 答题结果
     */
    @SuppressLint("SetTextI18n")
    private fun showAnswerResult(result: LLKToolAnswerBean) {
        // Sets collected to true before filling the result view, the opposite of the false written
        // when a new level arrives.
        mViewModel.collected.value = true
        mDatabind.tvLevel.text = "第${result.data.questions_num}关"
        // is_tg chooses between the two result images and the two next-button images.
        if (result.data.is_tg()) {
            mDatabind.ivResult.setImageResource(R.drawable.tool_pic_answer_tongguan)
            mDatabind.btnNext.setImageResource(R.drawable.tool_btn_cxtz)
        } else {
            mDatabind.ivResult.setImageResource(R.drawable.tool_pic_answer_gxgg)
            mDatabind.btnNext.setImageResource(R.drawable.tool_btn_next_guanqia)
        }
        val resultAdapter = getResultAdapter()
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            showIdiomDialog(resultAdapter.data[position] as LLKToolAnswerBean.Data.Question)
        }

        resultAdapter.setList(result.data.questions)

        // The stored flag limits the hint popup to the first result ever shown.
        if (!PrefsStore.getBoolean("KEY_TOOL_SHOW_IDIOM_TIPS", false)) {
            PrefsStore.putBoolean("KEY_TOOL_SHOW_IDIOM_TIPS", true)
            // Posting waits for the grid to lay out its children; with fewer than three children
            // no popup appears even though the flag is already set.
            mDatabind.resultIdiomRv.post {
                if (mDatabind.resultIdiomRv.childCount >= 3) {
                    showPopupAt(mDatabind.resultIdiomRv.getChildAt(2))
                }
            }
        }
    }

    /**
     * Shows a small hint popup below the given view, offset by 15 dp and 8 dp, without a shadow.
     */
    private fun showPopupAt(view: View) {
        activity?.let {
            val builder = XPopup.Builder(it)
            builder.atView(view)
            builder.hasShadowBg(false)
            builder.popupPosition(PopupPosition.Bottom)
            builder.offsetX(DeviceUtil.dpToPx(it, 15f))
            builder.offsetY(DeviceUtil.dpToPx(it, 8f))
            // Click-through and touch-through keep the popup from blocking taps on the views under
            // it.
            builder.isClickThrough(true)
            builder.isTouchThrough(true)
            val popup: BasePopupView = ToolIdiomPopDialog(it)
            builder.asCustom(popup)
            popup.show()
        }
    }


    /**
     * Data-binding handlers: retry reloads a level, back closes the activity, and tips runs the
     * hint fill.
     */
    inner class ClickHandler {
        fun onRetry() {
            mViewModel.refreshQuestion()
        }

        fun onBack() {
            activity?.finish()
        }

        fun onTipsClick() {
            showAnswerTipsInput()
        }
    }

}
