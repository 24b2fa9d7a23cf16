/*
 * Runs suspend blocks right away on the caller's thread, without dispatching, and passes their
 * outcome on. The two startCoroutineUndispatched variants set the completion's thread context
 * around the first run. They then resume the completion with the value or the exception, unless
 * the block suspended. startCoroutineCancellable instead completes its ScopeCoroutine itself and
 * returns the unboxed state or COROUTINE_SUSPENDED, or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldState = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, completion)
        } finally {
            // The finally block restores the thread context even when the block throws, so the
            // thread is left as it was found.
            restoreThreadContext(context, oldState)
        }
    } catch (e: Throwable) {
        // A throw from the first run goes to the completion instead of escaping to the caller, and
        // the return keeps the completion from being resumed a second time.
        completion.resumeWithException(e)
        return
    }
    // A suspended block resumes the completion itself later, so resuming it here would complete it
    // twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(result as T)
    }
}

internal fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldState = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(completion)
        } finally {
            restoreThreadContext(context, oldState)
        }
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(result as T)
    }
}

// Runs the block undispatched in this scope; returns its result, or COROUTINE_SUSPENDED while it is not complete.
internal fun <T, R> ScopeCoroutine<T>.startCoroutineCancellable(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // The scope is already attached to its parent job: kotlinx-coroutines 1.7 does it when the
    // ScopeCoroutine is created (initParentJob now takes the parent and must run only once).
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A throw becomes a CompletedExceptionally state, so it passes through makeCompletingOnce
        // like any other result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running, so the scope finishes later and the caller sees a suspension.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        throw recoverStackTrace(state.cause, uCont)
    }
    return state.unboxState()
}
