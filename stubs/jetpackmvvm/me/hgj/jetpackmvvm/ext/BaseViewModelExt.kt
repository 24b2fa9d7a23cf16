// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException

/**
 * Runs [block] on Dispatchers.IO inside the model's viewModelScope, then hands its result to
 * [success] or its exception to [error] on the main thread. Cancelling the scope (the model is
 * cleared) calls neither.
 */
fun <T> BaseViewModel.launch(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
): Job {
    return viewModelScope.launch {
        val result = try {
            Result.success(withContext(Dispatchers.IO) { block() })
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
        result.fold({ success(it) }, { error(it) })
    }
}

/**
 * Calls the suspending request [block] in viewModelScope (main thread; a Retrofit suspend call
 * switches threads itself) and passes its value to [success] unchecked. Any exception reaches
 * [error] wrapped in an [AppException].
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job {
    return viewModelScope.launch {
        val result = try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
        result.fold({ success(it) }, { error(AppException(it)) })
    }
}
