package circlet.platform.client.modifications

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

internal val log: KLogger = KLoggers.logger { "ModificationQueue" }
private const val PERSISTED_QUEUE_PREFIX = "queue"

/**
 * Merge policy that never combines two modifications: the old entry stays and the new one changes
 * nothing.
 */
internal fun <T> doNotMerge(old: T, new: T): ModificationChangeResult.Unchanged<T> = ModificationChangeResult.Unchanged()

/**
 * Shorthand for comparing against Failed, so Loading counts as neither failed nor ready.
 */
val ModificationReadiness.failed get() = this == ModificationReadiness.Failed

val ModificationReadiness.ready get() = this == ModificationReadiness.Ready
