/*
 * Uses the loopActive flag to skip overlapping runs: ping returns early while the flag is set, and
 * each launched coroutine checks it again on start, exiting if an earlier run has already set it.
 */
package circlet.vm

import kotlin.coroutines.CoroutineContext
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.reactive.DevCellTrackerChecks

/**
 * Runs [action] when [ping] is called, unless it is already running.
 */
class CoroutineRecurrentAction(val lifetime: Lifetime, val context: CoroutineContext, val action : suspend () -> Unit) {
    private var loopActive = false

    fun ping() {
        if (loopActive) return
        launchLoop()
    }

    private fun launchLoop() {
        DevCellTrackerChecks.suspendRenderInProcessChecks {
            launch(lifetime, context) {
                if (loopActive) return@launch

                try {
                    loopActive = true
                    action()
                }
                finally {
                    // Cleared in finally, so an action that throws or is cancelled does not block
                    // later pings.
                    loopActive = false
                }
            }
        }
    }
}
