package libraries.coroutines.extra

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Something that lives within a [Lifetime].
 */
interface Lifetimed {
    val lifetime: Lifetime
}

/**
 * A span of time with an end. When it ends, its termination actions run in reverse order of
 * registration and the coroutines launched in it (children of [job]) are cancelled.
 */
interface Lifetime : Lifetimed {
    /**
     * A lifetime is its own Lifetimed, so it can be passed wherever a Lifetimed is expected.
     */
    override val lifetime: Lifetime get() = this

    val isTerminated: Boolean

    /** Parent job of the coroutines launched in this lifetime; cancelled on termination. */
    val job: Job

    /** Registers [action] to run on termination; on a terminated lifetime it is not run. */
    fun add(action: () -> Unit)

    fun remove(action: () -> Unit)

    companion object {
        // It is terminated at creation, so actions added to it are never run.
        val Dead: Lifetime = LifetimeSource().apply { terminate() }
    }
}

/**
 * A lifetime that is ended by its owner through [terminate].
 */
open class LifetimeSource : Lifetime {
    private val actions = ArrayList<() -> Unit>()

    @Volatile
    private var terminated = false

    /**
     * A supervisor job, so one failing coroutine does not cancel its siblings in the same
     * lifetime.
     */
    override val job: Job = SupervisorJob()

    override val isTerminated: Boolean get() = terminated

    override fun add(action: () -> Unit) {
        addIfAlive(action)
    }

    /**
     * The check and the add share one lock, so an action is either stored before termination or
     * reported as not added, never silently lost.
     */
    internal fun addIfAlive(action: () -> Unit): Boolean = synchronized(actions) {
        if (!terminated) actions.add(action)
        !terminated
    }

    override fun remove(action: () -> Unit) {
        synchronized(actions) {
            // Removes one occurrence only, the most recently added. Lambdas are usually matched by
            // identity, so pass the same instance that was added.
            val i = actions.lastIndexOf(action)
            if (i >= 0) actions.removeAt(i)
        }
    }

    fun terminate() {
        // The flag and the snapshot are taken under the lock, so only the first caller runs the
        // actions. Actions run outside it, so they can add, remove or terminate other lifetimes.
        val toRun = synchronized(actions) {
            if (terminated) return
            terminated = true
            actions.toList().also { actions.clear() }
        }
        // Coroutines are cancelled before the termination actions run.
        job.cancel()
        for (action in toRun.asReversed()) {
            try {
                action()
            } catch (t: Throwable) {
                // Interruption is rethrown and skips the remaining actions. Other failures are
                // logged and the next action still runs.
                if (t is InterruptedException) throw t
                lifetimeLog.error(t) { "Termination action failed" }
            }
        }
    }

    override fun toString(): String = "Lifetime(${if (terminated) "terminated" else "alive"})"
}

private val lifetimeLog = libraries.klogging.KLoggers.logger("libraries.coroutines.extra.Lifetime")

/**
 * A lifetime that ends with this one (or on its own, through [LifetimeSource.terminate]).
 * Nested in a terminated lifetime it is terminated at once.
 */
fun Lifetime.nested(): LifetimeSource {
    val child = LifetimeSource()
    attachTo(this, child)
    return child
}

/** Like [nested], for callers that accept a terminated result when this lifetime has already ended. */
fun Lifetime.nestedOrTerminated(): LifetimeSource = nested()

private fun attachTo(parent: Lifetime, child: LifetimeSource) {
    if (parent.isTerminated) {
        child.terminate()
        return
    }
    // The same lambda instance is used for add and remove, because remove matches by identity.
    val terminateChild: () -> Unit = { child.terminate() }
    parent.add(terminateChild)
    // The child no longer needs to be terminated by the parent once it ended on its own.
    child.add { parent.remove(terminateChild) }
    // The parent may have terminated between the first check and add. A terminated LifetimeSource
    // drops the action, so the child is terminated here instead.
    if (parent.isTerminated) child.terminate()
}

/** A lifetime that ends as soon as either of [a] and [b] ends. */
fun intersect(a: Lifetime, b: Lifetime): LifetimeSource {
    // Attached to both a and b, so whichever ends first terminates the result.
    val result = a.nested()
    attachTo(b, result)
    return result
}

@JvmName("intersectWith")
fun Lifetime.intersect(other: Lifetime): LifetimeSource = intersect(this, other)

/** Runs [action] on termination, or right away when the lifetime has already ended. */
@JvmName("addOrCallImmediatelyTo")
fun Lifetime.addOrCallImmediately(action: () -> Unit) {
    // For other Lifetime implementations the check and the add are separate steps.
    val added = if (this is LifetimeSource) addIfAlive(action) else !isTerminated && run { add(action); true }
    if (!added) action()
}

fun addOrCallImmediately(lifetime: Lifetime, action: () -> Unit) = lifetime.addOrCallImmediately(action)

fun assertNotTerminated(lifetime: Lifetime) {
    check(!lifetime.isTerminated) { "Lifetime is terminated" }
}

/**
 * A lifetime that lasts while any of its lifetimes lasts, and ends when all of them have ended.
 */
class UnionLifetime(vararg lifetimes: Lifetime) : LifetimeSource() {
    /**
     * Each lifetime passed counts once, so the same lifetime given twice must end twice. With no
     * lifetimes at all, it never ends by itself.
     */
    private var alive = lifetimes.size

    init {
        for (lt in lifetimes) {
            lt.addOrCallImmediately {
                // Already terminated lifetimes run this at once, in the init block, so the count
                // can reach zero during construction.
                if (synchronized(this) { --alive } == 0) terminate()
            }
        }
    }
}
