package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * App-wide state shared between screens.
 */
class AppViewModel : ViewModel() {
    /** The daily-task badge count. */
    val taskRedPointNum = MutableLiveData<Int>()
}

/** The app-wide view model. */
val appViewModel: AppViewModel by lazy { AppViewModel() }
