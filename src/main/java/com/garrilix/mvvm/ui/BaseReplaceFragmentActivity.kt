package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.common.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * A plain host screen for one page: start() opens it with the given fragment (and its arguments).
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    companion object {
        private const val KEY_PAGE = "key_page"
        private val pages = ConcurrentHashMap<Int, Fragment>()
        private val nextPage = AtomicInteger()

        /** Opens the page in a new host screen; with a launcher, its result comes back there. */
        @JvmStatic
        @JvmOverloads
        fun start(fragment: Fragment, activity: Activity?, arguments: Bundle? = null, launcher: ActivityResultLauncher<Intent>? = null) {
            activity ?: return
            if (arguments != null) fragment.arguments = arguments
            val key = nextPage.incrementAndGet()
            pages[key] = fragment
            val intent = Intent(activity, BaseReplaceFragmentActivity::class.java).putExtra(KEY_PAGE, key)
            if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        val page = pages.remove(intent.getIntExtra(KEY_PAGE, 0))
        // Recreated (a configuration change), the FragmentManager restores the page itself.
        if (savedInstanceState != null) return
        if (page == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(container.id, page).commitNow()
    }
}
