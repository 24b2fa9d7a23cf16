package com.garrilix.splash.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the first-run agreement screen; its work runs in the activity.
 */
class AgreementViewModel : BaseViewModel()
