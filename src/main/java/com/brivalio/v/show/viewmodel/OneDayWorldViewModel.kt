/*
 * Holds the LiveData for a task and red-packet screen and fills it from backend requests made
 * through request(). Each request method registers a success-only callback that writes a non-null
 * result into one LiveData, and the screen reads that LiveData through a matching getter. Nothing
 * in this class writes on failure or on a null result, so the last value stays. Both taskRed and
 * circleYuanBao return HomeCircleRedBean but fill separate LiveData, so observers can tell which
 * request produced it. The redTip, circleTip and taskTip strings are exposed but never assigned in
 * this class.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.HomeCircleRedBean
import com.garrilix.common.bean.NewTaskListBean
import com.garrilix.common.bean.WithdrawalBean
import com.garrilix.common.model.videoshow.TaskRedXiaoBean
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request

class OneDayWorldViewModel : BaseViewModel() {

    private var redTip = MutableLiveData<String>()

    private var circleTip = MutableLiveData<String>()

    //任务列表
    private var taskList = MutableLiveData<NewTaskListBean>()

    /**
     * This is filled only by requestTaskRedXiaoe, for the task id passed to it.
     */
    private var taskRedXiao = MutableLiveData<TaskRedXiaoBean>()

    private var withdrawal = MutableLiveData<WithdrawalBean>()

    private var homeCircleRed = MutableLiveData<HomeCircleRedBean>()

    private var taskTip = MutableLiveData<String>()

    private var circleYuanBao = MutableLiveData<HomeCircleRedBean>()

    fun getCircleTip(): MutableLiveData<String> {
        return circleTip
    }

    /**
     * The callback uses setValue rather than postValue, so it relies on being delivered on the
     * main thread.
     */
    fun requestTaskRedXiaoe(tid: String) {
        request().taskRedXiaoe(
            tid ,
            RequestSuccessManager<TaskRedXiaoBean?>(
                onSuccessCallback = {
                    if (it != null)
                        getTaskRedXiao().setValue(it)
                }
            )
        )
    }

    fun getHomeCircleRed(): MutableLiveData<HomeCircleRedBean> {
        return homeCircleRed
    }

    /**
     * The fc argument is passed through unchanged, and the result goes to circleYuanBao rather
     * than homeCircleRed.
     */
    fun requestCircleYuanBao(fc: String) {
        request().circleYuanBao(
            fc ,
            RequestSuccessManager<HomeCircleRedBean?>(
                onSuccessCallback = {
                    if (it != null)
                        getCircleYuanBao().setValue(it)
                }
            )
        )
    }

    fun requestWithdrawal(){
        request().withdrawal(
            RequestSuccessManager<WithdrawalBean?>(
                onSuccessCallback = {
                    if (it != null)
                        getWithdrawal().setValue(it)
                }
            )
        )
    }

    /**
     * The task id, red id and fc are forwarded in this order, and the result lands in
     * homeCircleRed.
     */
    fun requestTaskRed(tid: String,red_id: String,fc: String) {
        request().taskRed(
            tid, red_id, fc,
            RequestSuccessManager<HomeCircleRedBean?>(
                onSuccessCallback = {
                    if (it != null)
                        getHomeCircleRed().setValue(it)
                }
            )
        )
    }

    fun getTaskList() = taskList

    fun getWithdrawal() = withdrawal

    fun getTaskTip(): MutableLiveData<String> {
        return taskTip
    }

    fun getRedTip(): MutableLiveData<String> {
        return redTip
    }

    /**
     * The task list is replaced as a whole on each non-null response. No merging or paging is done
     * here.
     */
    fun requestTaskList() {
        request().taskList(RequestSuccessManager<NewTaskListBean?>(
            onSuccessCallback = {
                if (it != null)
                    getTaskList().setValue(it)
            }
        ))
    }

    fun getTaskRedXiao(): MutableLiveData<TaskRedXiaoBean> {
        return taskRedXiao
    }

    fun getCircleYuanBao(): MutableLiveData<HomeCircleRedBean> {
        return circleYuanBao
    }
}
