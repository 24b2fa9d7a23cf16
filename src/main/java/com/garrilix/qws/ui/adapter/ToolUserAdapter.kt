/*
 * Passes each user-info item into the row's data binding as its `item` variable.
 */
package com.garrilix.qws.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.qws.R
import com.garrilix.qws.databinding.ItemUserBinding

/**
 * 功能： 用户信息Adapter
 */
class ToolUserAdapter :
    BaseQuickAdapter<ToolUserBean.AboutListBean, BaseDataBindingHolder<ItemUserBinding>>(R.layout.item_user) {
    override fun convert(holder: BaseDataBindingHolder<ItemUserBinding>, item: ToolUserBean.AboutListBean) {
        val dataBinding = holder.dataBinding
        dataBinding?.item = item
        // Applies the binding now rather than on the next frame, so a recycled row shows the new
        // item at once. If the binding is null, both steps are skipped.
        dataBinding?.executePendingBindings()
    }
}
