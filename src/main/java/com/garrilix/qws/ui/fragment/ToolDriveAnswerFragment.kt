/*
 * Runs one driving-test session, showing one question per page in a pager that the user cannot
 * swipe, and moving on only when the adapter reports an answered question. The view model's
 * question list arrives through an observer that fills the adapter and restores the position, and
 * in random mode it also starts a countdown from timeLeftMillis. In order mode each selected page
 * is written under recordKey so a later visit resumes there; in random mode it drives the progress
 * text and bar. When the timer ends or the adapter reports a reset, saveReport adds the run to a
 * stored cumulative report and shows a result dialog that closes the activity.
 */
package com.garrilix.qws.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.DriveRandTestReport
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.qws.databinding.ToolFragmentDriveAnswerBinding
import com.garrilix.qws.ui.adapter.ToolDriveAnswerAdapter
import com.garrilix.qws.ui.dialog.ToolDriveTestResultDialog
import com.garrilix.qws.ui.viewmodel.ToolDriveAnswerViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.PrefsStore
import unnamed.TimeUtils2
import unnamed.ToastUtils

class ToolDriveAnswerFragment : BaseDbFragment<ToolDriveAnswerViewModel, ToolFragmentDriveAnswerBinding>() {

    /**
     * 45 minutes, or 2700 seconds; both the initial time label and the first countdown start from
     * this.
     */
    private val timeLimitSeconds = 45 * 60L
    lateinit var adatper: ToolDriveAnswerAdapter

    private var countDownTimer: CountDownTimer? = null
    private var loadingView: LoadingPopupView? = null
    val logTag = "ToolDriveAnswerFragment"

    /**
     * Last order-mode page read back by restoreStartPosition.
     */
    private var startPosition = 0

    // Key under which the last viewed question of this model and subject is stored
    private var recordKey = ""
    /**
     * Cleared once the countdown has started, so a later emission of the question list does not
     * restart the timer or show the progress bar again.
     */
    private var shouldShowProgress = true

    /** The question and the time left (ms) that a recreated page (a rotation) goes on from. */
    private var savedPosition = 0
    /**
     * Starts at the full limit in milliseconds (2,700,000); onTick keeps it current so
     * onSaveInstanceState can store what is left.
     */
    private var timeLeftMillis = timeLimitSeconds * 1000

    override fun createObserver() {
        mViewModel.getLoading().observe(this) {
            handleLoading(it)
        }
        mViewModel.getErrorMessage().observe(this) { message ->
            showToast(message)
        }

        mViewModel.getQuestions().observe(this) { list ->
            Log.d("TAG+++", "createObserver() called mViewModel.kaotiLiveData -数据量：" + list.size)
            adatper.addData(list)
            Log.d("TAG+++", "createObserver() called " + adatper.itemCount)
            // With the max equal to the item count, setting progress to position + 1 fills the bar
            // on the last question.
            mDatabind.progressBar.max = adatper.itemCount
            // This runs after addData so the pager already has pages to jump to when the saved
            // position is restored.
            restoreStartPosition()
            // Applied after restoreStartPosition, so a position saved across recreation wins over
            // the stored order-mode one; it is reset to 0 so a later emission does not jump back.
            if (savedPosition > 0) {
                mDatabind.viewPager.setCurrentItem(savedPosition, false)
                savedPosition = 0
            }

            if (mViewModel.isRandomMode() && shouldShowProgress) {
                mDatabind.layoutProgress.visible()
                startCountdown()
                shouldShowProgress = false
            }
        }
    }

    /**
     * The stored report gains one test and the first entry of the adapter's answer counts. For
     * example, testSize 2 and score 150 with counts[0] = 80 become 3 and 230. When parsing gives
     * null, counting starts from a fresh DriveRandTestReport(0, 0).
     */
    private fun saveReport() {
        // Stopping the timer first keeps a reset mid-test from letting onFinish save a second
        // report.
        cancelCountdown()
        val answerCounts: IntArray = adatper.getAnswerCounts()

        val reportJson = PrefsStore.getString("KEY_TOOL_DRIVE_RANDTEST_RESULT")
        var driveRandTestReport = GsonUtils.fromJson(reportJson, DriveRandTestReport::class.java)
        if (driveRandTestReport == null) {
            driveRandTestReport = DriveRandTestReport(0, 0)
        }
        driveRandTestReport.testSize += 1
        driveRandTestReport.score += answerCounts[0]
        val toJson = GsonUtils.toJson(driveRandTestReport)
        PrefsStore.putString("KEY_TOOL_DRIVE_RANDTEST_RESULT", toJson)

        showResultDialog(answerCounts)

    }

    private fun showToast(message: String) {
        ToastUtils.showShortFormat(message)
    }

    /**
     * Neither an outside touch nor back closes the dialog, so the session ends only through its
     * callback, which finishes the activity.
     */
    private fun showResultDialog(analysis: IntArray) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(ToolDriveTestResultDialog(requireContext(), analysis) {
                activity?.finish()
            })
            .show()
    }

    /**
     * The timer counts from timeLeftMillis rather than the full limit, so a recreated page resumes
     * the remaining time; it ticks once per second, and any earlier timer is cancelled so two
     * never run at once.
     */
    private fun startCountdown() {
        cancelCountdown()
        if (isInvalid()) return
        countDownTimer = object : CountDownTimer(timeLeftMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Stored before the validity check so the remaining time stays current even when
                // the view is not updated.
                timeLeftMillis = millisUntilFinished
                if (isInvalid()) return
                // formatDuration is given whole seconds, e.g. 125000 ms becomes 125.
                val mmssFromSec = TimeUtils2.formatDuration(millisUntilFinished / 1000)
                Log.d(logTag, "onTick() called with: millisUntilFinished = $millisUntilFinished ;mmssFromSec:$mmssFromSec")
                mDatabind.tvTime.text = mmssFromSec
            }

            override fun onFinish() {
                if (isInvalid()) return
                // The last onTick may report a value above zero, so the label is set to zero
                // explicitly.
                mDatabind.tvTime.text = "00:00"
                saveReport()
            }
        }.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun initPager() {
        // The adapter takes the test type from the view model, so initView must set it before
        // calling this.
        adatper = ToolDriveAnswerAdapter(requireContext(), mViewModel.getTestType())
        adatper.listener = (object : ToolDriveAnswerAdapter.OnDriveAnswerListener {
            override fun onAnswered(position: Int, answer: String, userAnswer: String, driveMode: String) {

            }

            override fun onReset() {
                saveReport()
            }

            override fun onComplete() {
                // Advances one page with animation; on the last page it only shows a toast.
                if (mDatabind.viewPager.currentItem < adatper.itemCount - 1) {
                    mDatabind.viewPager.setCurrentItem(mDatabind.viewPager.currentItem + 1, true)
                } else {
                    ToastUtils.showShortFormat("已经到最后一题了")
                }
            }
        })

        mDatabind.viewPager.adapter = adatper
        // With swiping off, pages change only through onComplete or setCurrentItem calls.
        mDatabind.viewPager.isUserInputEnabled = false


        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d(logTag, "onPageSelected() called with: position = $position")
                super.onPageSelected(position)

                // Random mode shows the 1-based number enlarged and darker over the total, e.g.
                // position 2 of 50 reads "3/50", and sets the bar to 3.
                if (mViewModel.isRandomMode()) {
                    val spanUtils = SpanUtils()
                    spanUtils.append((position + 1).toString())
                        .setFontSize(18, true)
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append("/")
                        .append(adatper.itemCount.toString())
                    mDatabind.tvProgressText.text = spanUtils.create()

                    mDatabind.progressBar.setProgress(position + 1)
                } else if (mViewModel.isOrderMode()) {
                    // Each model and subject pair has its own key, so each keeps its own place.
                    PrefsStore.putInt(recordKey, position)
                }
            }

        })
    }

    /**
     * Only order mode moves here; it is called from the question observer because the pager needs
     * pages before it can jump.
     */
    fun restoreStartPosition() {
        if (mViewModel.isOrderMode()) {
            startPosition = PrefsStore.getInt(recordKey, 0)
            Log.d(logTag, "setStartPosition() called kvKey=$recordKey |||| startPosition=$startPosition")
            mDatabind.viewPager.setCurrentItem(startPosition, false)
        }
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading("正在加载考题，请稍等...")
        } else {
            dismissLoading()
        }
    }


    override fun dismissLoading() {
        loadingView?.dismiss()
    }

    override fun initData() {
        if (mViewModel.isRandomMode()) {
            mDatabind.titleBar.setTitle("限时测试")
        } else {
            mDatabind.titleBar.setTitle("顺序练习")
        }

        // A recreated page keeps the questions (and answers) its view model already holds.
        if (mViewModel.getQuestions().value == null) mViewModel.requestQuestions(requireContext())
    }

    /**
     * Binding access needs a live view; the keys match those read in initView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view == null) return
        outState.putInt("position", mDatabind.viewPager.currentItem)
        outState.putLong("timeLeft", timeLeftMillis)
    }

    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            savedPosition = it.getInt("position")
            // The current value is kept when the bundle has no time stored.
            timeLeftMillis = it.getLong("timeLeft", timeLeftMillis)
        }
        // Each argument overrides the view model's value, and a missing one leaves the existing
        // value in place.
        val model = arguments?.getString("driveModel")
        mViewModel.setModel(model ?: mViewModel.getModel())

        val driveSubject = arguments?.getString("driveSubject")
        mViewModel.setSubject(driveSubject ?: mViewModel.getSubject())

        val driveTestType = arguments?.getString("driveTestType")
        mViewModel.setTestType(driveTestType ?: mViewModel.getTestType())

        // For model "c1" and subject "1" this is the prefix followed by "c1" and "1".
        recordKey = "KEY_TOOL_DRIVE_RECORD_POSITION" + mViewModel.getModel() + mViewModel.getSubject()
        PrefsStore.getInt(recordKey, 0)


        // Random mode shows the full limit before the first tick; order mode hides the timer and
        // progress layout.
        if (mViewModel.isRandomMode()) {
            mDatabind.tvTime.text = TimeUtils2.formatDuration(timeLimitSeconds)
        } else {
            mDatabind.layoutProgress.gone()
        }

        mDatabind.titleBar.getLeftView().setOnClickListener {
            onBackClick()
        }
        initPager()

    }

    private fun onBackClick() {
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it cannot tick after the fragment is destroyed.
        cancelCountdown()
    }

    override fun showLoading(message: String) {
        // The popup is built once and reused, so a later call shows the existing view with its
        // first message.
        loadingView = (loadingView ?: (XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isLightNavigationBar(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asLoading(message) as LoadingPopupView)).apply { show() }
    }

}
