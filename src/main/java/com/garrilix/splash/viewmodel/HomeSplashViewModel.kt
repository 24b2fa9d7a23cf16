package com.garrilix.splash.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the splash screen; its work runs in the activity.
 */
class HomeSplashViewModel : BaseViewModel()
