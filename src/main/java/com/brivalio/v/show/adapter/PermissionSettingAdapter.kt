/*
 * setRsText replaces the adapter's data with the given list, and convert writes each row's title
 * and content into its two text views.
 */
package com.brivalio.v.show.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.userbean.PermissionSettingBean
import com.brivalio.v.show.R

/**
 * The permission page's rows: a permission's name and what it is used for.
 */
class PermissionSettingAdapter : BaseQuickAdapter<PermissionSettingBean.RsText, BaseViewHolder>(R.layout.item_permission_setting) {

    /**
     * A thin wrapper over setList; it adds no filtering of its own.
     */
    fun setRsText(list: List<PermissionSettingBean.RsText>?) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: PermissionSettingBean.RsText) {
        holder.setText(R.id.tv_permission_title, item.title)
        holder.setText(R.id.tv_permission_content, item.content)
    }
}
