package com.garrilix.common.bean

import androidx.fragment.app.Fragment

/**
 * A built bottom tab: its menu item id, the server's tab id, title, icon (-1 = none) and page.
 */
class TabData(val navItemId: Int, val id: Int) {
    var title: String? = null
    var icon: Int = -1
    var content: Fragment? = null
}
