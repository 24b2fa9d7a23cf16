package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs a block on a background thread (one after another) or on the main thread.
 */
object ThreadHelper {
    private val main = Handler(Looper.getMainLooper())
    private val io = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun runOnIoThread(block: () -> Unit) {
        io.execute(block)
    }

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        main.post(block)
    }
}
