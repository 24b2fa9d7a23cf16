package com.garrilix.qws.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the idiom game's intro tab; the tab has no data of its own.
 */
class ToolBrushIdiomViewModel : BaseViewModel()
