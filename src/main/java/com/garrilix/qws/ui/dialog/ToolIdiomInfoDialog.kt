/*
 * Shows a centered popup with one idiom's details, loaded through the shared
 * ToolIdiomAnswerViewModel. onCreate binds the layout, clears the view model's previous result,
 * starts observing it and only then requests the idiom by id; retry repeats the same request. Each
 * result reaches the binding for the page state, and a successful one fills the four characters,
 * pinyin, meaning, synonyms, antonyms and collection state. Confirming passes idiomId to the
 * caller's callback and disables the collect image.
 */
package com.garrilix.qws.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garrilix.common.network.RetryableView
import com.garrilix.common.network.Status
import com.garrilix.qws.R
import com.garrilix.qws.databinding.DialogIdiomInfoBinding
import com.garrilix.qws.viewmodel.ToolIdiomAnswerViewModel
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class ToolIdiomInfoDialog(
    private val activity: Activity,
    private val viewModel: ToolIdiomAnswerViewModel,
    private val idiomId: Int?, val callback: (Int?) -> Unit
) : CenterPopupView(activity), RetryableView {

    private var binding: DialogIdiomInfoBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_idiom_info
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.layoutDefaultPage?.root?.setBackgroundColor(Color.parseColor("#FFFCEF"))
        // The result is shared with earlier dialogs: start from none, not from the idiom shown before.
        viewModel.idiomInfoResult.value = null
        // The popup itself is the lifecycle owner, so updates stop once the popup's lifecycle
        // ends.
        observeData()
        binding?.setClickHandler(ClickHandler())
        binding?.setPageStatus(this)
        getData()
    }

    private fun getData() {
        viewModel.loadIdiomInfo(idiomId.toString())
    }

    override fun retry() {
        getData()
    }

    private fun observeData() {
        viewModel.idiomInfoResult.observe(this, Observer { it ->
            if (activity.isDestroyed) {
                return@Observer
            }
            // Every result, including null, loading and error states, goes to the binding for the
            // page state; only SUCCESS fills the fields below.
            binding?.setItemData(it)

            if (it?.status == Status.SUCCESS) {
                val data = it.data
                val info = data?.info
                //成语
                binding?.layoutNewSingleIdiom?.apply {
                    word1.text = info?.word1
                    word2.text = info?.word2
                    word3.text = info?.word3
                    word4.text = info?.word4


                    // The pinyin is split on single spaces into one slot per character, e.g. "yi
                    // ma dang xian" fills pinyin1 to pinyin4, a shorter list fills only the
                    // leading fields, and syllables past the fourth are dropped.
                    val pinyinList = info?.pinyin?.split(" ")
                    // True when there is no pinyin list at all (null info or null pinyin), in
                    // which case no pinyin field is set.
                    val pinyinCount = null == pinyinList?.size

                    if (!pinyinCount) {
                        if (pinyinList?.size!! > 0) {
                            pinyin1.text = pinyinList[0]
                        }
                        if (pinyinList.size > 1) {
                            pinyin2.text = pinyinList[1]
                        }
                        if (pinyinList.size > 2) {
                            pinyin3.text = pinyinList[2]
                        }
                        if (pinyinList.size > 3) {
                            pinyin4.text = pinyinList[3]
                        }
                    }
                }
                binding?.also { b ->
                    //释义
                    val shiyi = info?.shiyi
                    b.tvStatementContent.also { t ->
                        t.setText(shiyi)
                        t.visibility = if (TextUtils.isEmpty(shiyi)) View.GONE else View.VISIBLE
                    }

                    //近义词
                    val thesaurus = info?.thesaurus
                    b.tvSynonymContent.text = thesaurus
                    b.groupSynonym.visibility =
                        if (TextUtils.isEmpty(thesaurus)) View.GONE else View.VISIBLE

                    //反义词
                    val antonym = info?.antonym
                    b.tvAntonymContent.setText(antonym)
                    b.groupAntonym.visibility =
                        if (TextUtils.isEmpty(antonym)) View.GONE else View.VISIBLE

                    //收藏状态
                    val isCollected = info?.is_collection == 1
                    // The collect image stays enabled only while is_collection is not 1.
                    b.ivImage.isEnabled = !isCollected
                }
            }
        })
    }


    inner class ClickHandler {
        fun onConfirm() {
            // The image is disabled at once, matching the collected state, without waiting for a
            // new result.
            callback(idiomId)
            binding?.ivImage?.isEnabled = false

        }

        fun onCancel() {
            dismiss()
        }
    }

}
