package circlet.persistence

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Shared file-level logger, named after the table, for code in this file.
 */
private val log: KLogger = KLoggers.logger("PersistedContinuousTable")
