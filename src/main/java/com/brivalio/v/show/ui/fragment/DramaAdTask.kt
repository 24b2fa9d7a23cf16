/*
 * A delayed task whose run asks the AdManager singleton to show an ad.
 */
package com.brivalio.v.show.ui.fragment

import unnamed.AdManager
import unnamed.DelayedTask

class DramaAdTask : DelayedTask() {
    override fun run() {
        AdManager.getInstance().showAd()
    }
}
