/*
 * Holds only a selected model string, which stays "c1" until setModel changes it.
 */
package com.garrilix.qws.ui.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolDrivingViewModel : BaseViewModel() {

    private var model: String = "c1"

    fun setModel(value: String) { model = value }

    fun getModel(): String = model
}
