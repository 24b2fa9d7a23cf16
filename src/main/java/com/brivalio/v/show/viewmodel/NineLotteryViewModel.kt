/*
 * Drives a nine-cell lottery grid. requestNineLottery loads either the grid images or the draw
 * result into separate LiveData. startLottery then moves a highlight around the eight outer cells
 * on a background Timer until it lands on the cell chosen from the result's money. Each tick flips
 * the select flags in the grid's dataList and signals startLiveData, and stopLottery cancels the
 * timer and signals stopLiveData. The grid must be loaded before startLottery, and the result
 * should be too, since its money picks the stop cell; a separate CountDownTimer publishes an
 * auto-jump countdown.
 */
package com.brivalio.v.show.viewmodel

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.event.CloseEvent
import com.garrilix.common.event.PhoneBindEvent
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestSuccessManager
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.AppConfigManager
import unnamed.DelayedTask
import unnamed.HandlerUtils
import unnamed.request

/**
 * 九宫格抽奖的ViewModel
 */
class NineLotteryViewModel : WithdrawBaseViewModel() {

    val startLiveData = MutableLiveData<Boolean>()

    val dataLiveData = MutableLiveData<NineLotteryBean>()

    val resultLiveData = MutableLiveData<NineLotteryBean>()

    val stopLiveData = MutableLiveData<Boolean>()

    val countdownLiveData = MutableLiveData<Long>()

    private var autoJumpTimer: CountDownTimer? = null

    private var autoJumpMillis: Long = 4L * 1000

    val redInfoLiveData = MutableLiveData<CaigeRedInfoBean>()

    // 抽奖位置的坐标：横{0，0,0,1，2,2,2,1 },竖：{0，1，2,2,2,1,0,0 }
    //                0 1 2
    //                7   3
    //                6 5 4
    val ringOrder = arrayOf(0, 1, 2, 5, 8, 7, 6, 3)

    // 目标圈数
    private var targetCircles: Int = 2

    // 用于停止的目标位置
    var prizePosition = -1
        private set
    // 起点位置
    private var startPosition = 0

    // 当前遍历到的数组下标
    var currentPosition = startPosition

    /**
     * Completed laps and ticks within the current lap; stopLottery resets both.
     */
    private var circleCount = 0
    private var tickCount = 0

    private var lotteryTimer: Timer? = null

    var moneyAmount: Double = 0.0
        private set

    /**
     * The final tick returns before the wrap at the end of run, so currentPosition can be 8 here;
     * it is wrapped and becomes the start of the next spin, one step past the cell left shown.
     */
    private fun stopLottery() {
        lotteryTimer?.cancel()
        lotteryTimer = null
        if (currentPosition >= ringOrder.size) {
            currentPosition = 0
        }
        startPosition = currentPosition
        circleCount = 0
        tickCount = 0

        // Runs on the Timer thread, so the LiveData write is moved to Main.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                stopLiveData.value = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuthEvent(closeEvent: CloseEvent?) {
        if (closeEvent != null) {
            if (closeEvent.isClose) {
                getDismissListener()?.onDismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(phoneBindEvent: PhoneBindEvent?) {
        // The event's contents are not read; it only resets the state value to an empty string
        // after 300 ms.
        HandlerUtils.postDelayed(object : DelayedTask() {
            override fun run() {
                getStateLiveData().value =""
            }
        }, 300L)

    }


    fun startAutoJumpTimer() {
        // auto_jump_time is in seconds; with no config the duration is 0 ms, so the timer finishes
        // at once and posts -1.
        autoJumpMillis = (AppConfigManager.appConfig?.auto_jump_time
            ?: 0) * 1000L
        autoJumpTimer = object : CountDownTimer(autoJumpMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownLiveData.value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                getAutoJumpTimer()?.cancel()
                countdownLiveData.value = -1 // 用-1表示关闭
             }
        }.apply { start() }
    }

    /**
     * go_type "1" is treated as the grid load and goes to dataLiveData; any other value is a draw
     * result and goes to resultLiveData.
     */
    fun requestNineLottery(is_cg: String, go_type: String) {
        request().getNineLottery(
            is_cg,
            go_type,
            RequestSuccessManager { data: NineLotteryBean? ->
                data?.go_type = go_type
                Log.e("devtag", "go_type:${go_type}")
                viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        // Rebuilds dataList off the main thread, one LotteryData per cjData entry;
                        // once a spin has set prizePosition, cell ringOrder[prizePosition] comes
                        // back selected so the grid keeps showing the last prize.
                        val dataList = ArrayList<LotteryData>()
                        if (data?.cjData != null && data?.cjData!!.isNotEmpty()) {
                            for (i in data?.cjData!!.indices) {
                                val lotteryData = LotteryData()
                                lotteryData.url = data?.cjData!![i]
                                if (prizePosition != -1 && i == ringOrder[prizePosition]) {
                                    lotteryData.select = true
                                }
                                dataList.add(lotteryData)
                            }
                        }
                        data?.dataList?.clear()
                        data?.dataList?.addAll(dataList)
                        withContext(Dispatchers.Main) {
                            if (go_type == "1") {
                                Log.e("devtag", "九宫格数据:${com.blankj.utilcode.util.GsonUtils.toJson(data)}")
                                dataLiveData.value = data
                            } else {
                                Log.e("devtag", "九宫格抽奖结果:${com.blankj.utilcode.util.GsonUtils.toJson(data)}")
                                resultLiveData.value = data
                            }
                        }
                    }
                }
            })
    }

    fun requestSetxStatus() {
        // Both callbacks are empty, so the response is ignored.
        request().setxStatus(RequestManagerFailKT<Any?>({}, {}))
    }

    fun startLottery() {
        if (dataLiveData.value == null || dataLiveData.value!!.cjData.isNullOrEmpty()) {
            return
        }
        val datalist = dataLiveData.value?.dataList
        // Empty money counts as "0.0", which picks ring step 2 (grid index 2); a positive amount
        // picks step 5 (grid index 7).
        if (resultLiveData.value?.money.isNullOrEmpty()) {
            resultLiveData.value?.money = "0.0"
        }
        prizePosition =
            if ((resultLiveData.value?.money!!.toFloatOrNull() ?: 0.0F) > 0.0F) 5 else 2
        moneyAmount = resultLiveData.value?.money!!.toDouble()
        // prizePosition and moneyAmount are set before this guard, so a call during a spin
        // retargets the running spin without starting a second timer.
        if (lotteryTimer != null) {
            return
        }
        lotteryTimer = Timer()
        AdManager.getInstance().preload()
        // First tick after 50 ms, then every 30 ms on the Timer's own thread.
        lotteryTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Log.e("devtag", "arrIndex66666:${currentPosition}")
                val arrIndex = ringOrder[currentPosition]

                for (index in datalist!!.indices) {
                    datalist[index].select = index == arrIndex
                }
                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        startLiveData.value = true
                    }
                }

                // The first lap takes 9 ticks so it ends back on the start cell; later laps take
                // 8. Each lap end resets currentPosition to startPosition + 1.
                currentPosition++
                tickCount++
                //1轮不改变起始位置，2，3轮起始位置顺移
                if (circleCount == 0 && tickCount > 0 && tickCount % 9 == 0
                    || circleCount > 0 && tickCount > 0 && tickCount % 8 == 0
                ) {
                    circleCount++
                    tickCount = 0
                    currentPosition = startPosition + 1
                    Log.e("devtag", "新增一圈-curCount:${circleCount}")
                }
                if (circleCount >= targetCircles) {
                    // The last tick of a lap already showed the start cell, so when it is the
                    // prize the spin stops at once.
                    if (startPosition == prizePosition) {
                        stopLottery()
                        return
                    }
                    // After the last lap, tick k shows step startPosition + k modulo 8, so
                    // maxCount is the forward distance: start 0, prize 5 gives 5; start 6, prize 2
                    // gives 9-1-6+2 = 4, landing on 6+4-8 = 2.
                    val maxCount = if (prizePosition > startPosition) {
                        prizePosition - startPosition
                    } else {
                        9 - 1 - startPosition + prizePosition
                    }
                    if (tickCount == maxCount) {
                        stopLottery()
                        return
                    }
                }
                if (currentPosition >= ringOrder.size) {
                    currentPosition = 0
                }
            }
        }, 50, 30)
    }
    fun getAutoJumpTimer(): CountDownTimer? {
        return autoJumpTimer
    }
    /**
     * Cancelling skips onFinish, so no -1 is posted.
     */
    public fun cancelAutoJumpTimer() {
        autoJumpTimer?.cancel()
        autoJumpTimer = null
    }
}
