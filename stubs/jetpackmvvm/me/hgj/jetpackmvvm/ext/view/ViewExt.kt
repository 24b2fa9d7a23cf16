// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.ext.view

import android.view.View

/** Sets visibility to GONE. */
fun View.gone() {
    visibility = View.GONE
}

/** Sets visibility to VISIBLE. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Sets visibility to INVISIBLE. */
fun View.invisible() {
    visibility = View.INVISIBLE
}
