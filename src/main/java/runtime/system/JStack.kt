package runtime.system

import java.lang.management.ManagementFactory

/**
 * Both flags ask for locked monitors and locked synchronizers in each thread's entry.
 */
object JStack {
    /** The stacks of all live threads, as text. */
    fun dumpThreads(): String =
        ManagementFactory.getThreadMXBean().dumpAllThreads(true, true).joinToString("") { it.toString() }
}
