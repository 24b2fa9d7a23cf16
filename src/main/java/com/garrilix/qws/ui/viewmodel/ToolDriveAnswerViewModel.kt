/*
 * Loads driving-test questions page by page from the network and publishes each page through
 * LiveData. In order mode it also caches the pages in a Room database and saves a next-page marker
 * per model and subject. requestQuestions reads the cache first, then resumes fetching from the
 * saved page. Each order-mode page caches its list and requests the next page until total_page is
 * reached, and then the marker becomes -1. Set model, subject and testType before calling
 * requestQuestions, because the cache query and the page key depend on them.
 */
package com.garrilix.qws.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.DriveKaotiBean
import com.garrilix.common.bean.DriveQuestionBean
import com.garrilix.common.network.mvvm.RequestManager2
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.qws.db.MRoomDatabase
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch
import unnamed.PrefsStore

class ToolDriveAnswerViewModel : BaseViewModel() {

    /**
     * Each network page replaces the value rather than appending to it, and the cached database
     * list is posted here too.
     */
    private var questions = MutableLiveData<List<DriveQuestionBean>>()
    private var loading = MutableLiveData<Boolean>()
    private var errorMessage = MutableLiveData<String>()

    /**
     * Next page to fetch: it advances in requestKaoti during order mode and is restored from the
     * saved marker in requestQuestions.
     */
    private var pageNum = 1
    private val pageSize = 500

    private var model: String = "c1"
    private var subject: String = "1"
    private var testType: String = "rand"

    private val isOrderTest: Boolean
        get() = testType == "order"

    /**
     * pageNum is the marker saved after the insert: either the next page to fetch, or -1 once the
     * last page is stored.
     */
    fun cacheQuestions(context: Context, pageNum: Int, list: List<DriveQuestionBean>?) {
        // only sequential tests are cached
        if (!isOrderTest) return
        cacheDao(context, list, pageNum)
    }

    fun getQuestions(): MutableLiveData<List<DriveQuestionBean>> = questions

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun isRandomMode(): Boolean = "rand" == testType

    fun isOrderMode(): Boolean = "order" == testType

    fun setModel(value: String) { model = value }

    fun requestQuestions(context: Context) {
        if (isOrderTest) {
            // Set inside the IO block and read in the success block, which runs after it.
            var resumeFetch = false
            launch({
                val driverQuestionDao = MRoomDatabase.getDatabase(context).driveQuestionDao()
                val dbList = driverQuestionDao.queryQuestions(model, subject)
                // The default 1 means nothing is saved, so fetching starts at page 1; -1 means
                // every page was cached, so only the database list is shown.
                val lastPage = PrefsStore.getInt(loadPageKey, 1)
                if (lastPage != -1){
                    //有缓存
                    pageNum = lastPage
                    resumeFetch = true
                }
                dbList
            }, {
                // This block runs on IO, so the request (which sets LiveData) starts here on the
                // main thread, once: from the stored page, or when nothing is cached.
                if (it.isNotEmpty()) {
                   questions.value = it
                }
                if (it.isEmpty() || resumeFetch) {
                    Log.d("TAG+++", "requestKaoti() called")
                    requestKaoti(context, pageNum, subject, model, testType)
                }
            }, {
                // If the database read or the preference lookup fails, fetching falls back to the
                // current pageNum.
                requestKaoti(context, pageNum, subject, model, testType)
            })
        }else{
            requestKaoti(context, pageNum, subject, model, testType)
        }
    }

    fun cacheDao(context: Context, list: List<DriveQuestionBean>?, pageNum: Int) {
        launch(
           {
               //缓存
                list?.apply {
                    // Stamps each row with the current model and subject so that
                    // queryQuestions(model, subject) finds it later.
                    list.forEach { it.model = this@ToolDriveAnswerViewModel.model
                        it.subject = this@ToolDriveAnswerViewModel.subject }
                }

                val driverQuestionDao = MRoomDatabase.getDatabase(context).driveQuestionDao()
                list?.let { driverQuestionDao.insert(it) }
            },{
                Log.d("TAG+++", "cacheDao() called 缓存成功 $pageNum")
                // The marker is written only after a successful insert, so a failed insert leaves
                // the old marker and that page is fetched again next time.
                PrefsStore.putInt(loadPageKey, pageNum)
            }, {
               it.printStackTrace()
               Log.e("TAG+++", "cacheDao: 缓存失败 ${it.message}")
            }
        )
    }

    fun requestKaoti(context: Context, pageNum: Int, subject: String, model: String, testType: String) {
        // Only the first page shows the loading indicator.
        if (pageNum == 1) {
            loading.value = true
        }
        if (context is Activity && context.isDestroyed) return
        Log.d(
            "TAG", "requestKaoti() pageNum = $pageNum, " +
                    "subject = $subject, model = $model, " +
                    "testType = $testType"
        )
        RequestManager2().fetchTestPage(pageNum.toString(), pageSize.toString(), subject, model, testType, RequestManagerFailKT<DriveKaotiBean?>({
            // A missing response counts as zero pages, which ends the chain.
            val total_page = it?.total_page?:0
            questions.value = it?.kao_ti

            if (isOrderTest) {
                //如果总页数大于当前页数，则请求下一页
                if (total_page > pageNum){
                    // Incremented before caching so the saved marker points at the page about to
                    // be requested.
                    this.pageNum += 1
                    cacheQuestions(context, this.pageNum, it?.kao_ti)
                    requestKaoti(context, this.pageNum, subject, model, testType)
                }else{
                    cacheQuestions(context, -1, it?.kao_ti)
                }
            }

            loading.value = false
        }, {
            loading.value = false
            // Failures on later pages set no error message.
            if (pageNum == 1) {
                errorMessage.value = it.errMsg
            }
        }))
    }

    fun setPageNum(page: Int) { pageNum = page }

    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getPageNum(): Int = pageNum

    fun getSubject(): String = subject

    fun setSubject(value: String) { subject = value }

    fun getTestType(): String = testType

    /**
     * Keyed by model and subject, so each pair keeps its own fetch progress.
     */
    val loadPageKey: String
        get() = "DRIVE_LOAD_PAGE_${model}_${subject}"

    fun setTestType(value: String) { testType = value }

    fun getModel(): String = model

    override fun onCleared() {
        Log.e("TAG+++", "onCleared() called")
        super.onCleared()
    }
}
