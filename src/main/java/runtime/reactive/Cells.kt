package runtime.reactive

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import libraries.klogging.KLoggers
import runtime.ui

private val log = KLoggers.logger("runtime.reactive.Cells")

/**
 * A property computed by a suspending [body] on the UI dispatcher: [initial] until the first run
 * completes. The body runs again when a property it read live changes, or on [repeat]; a new run
 * cancels the one in progress.
 */
open class ManualCellImpl<T>(
    private val lifetime: Lifetime,
    initial: T,
    private val body: suspend XTrackableLifetimed.() -> T
) : Property<T> {
    private val result = mutableProperty(initial)
    private var run: LifetimeSource? = null

    override val value: T get() = result.value

    override val changes: Source<T> get() = result.changes

    init {
        repeat()
    }

    fun repeat() {
        // Ends the previous run's lifetime, which cancels it and its tracking, before the new run
        // starts.
        run?.terminate()
        // Once the cell's lifetime has ended, no run starts again.
        if (lifetime.isTerminated) return
        val lt = lifetime.nested()
        run = lt
        // A change to a property this run read repeats the cell, unless the run has already been
        // replaced or ended.
        val tracker = Tracker(lt) { if (!lt.isTerminated) repeat() }
        // UNDISPATCHED runs the body in the caller up to its first suspension, which includes the
        // first run started from init.
        launch(lt, ui, start = CoroutineStart.UNDISPATCHED) {
            try {
                result.value = body(tracker)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                log.error(t) { "Cell computation failed" }
            }
        }
    }
}

fun <T> Lifetimed.cell(initial: T, body: suspend XTrackableLifetimed.() -> T): Property<T> = ManualCellImpl(lifetime, initial, body)

fun <T> Lifetimed.repeatableCell(initial: T, body: suspend XTrackableLifetimed.() -> T): ManualCellImpl<T> =
    ManualCellImpl(lifetime, initial, body)

/** Null until the first run completes. */
fun <T> Lifetimed.repeatableCell(body: suspend XTrackableLifetimed.() -> T): ManualCellImpl<T?> =
    ManualCellImpl(lifetime, null, body)
