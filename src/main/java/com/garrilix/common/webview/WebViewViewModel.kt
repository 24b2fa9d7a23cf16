package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The web page's view model; the page keeps no data of its own.
 */
class WebViewViewModel : BaseViewModel()
