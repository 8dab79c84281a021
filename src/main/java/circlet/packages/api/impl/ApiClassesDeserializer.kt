package circlet.packages.api.impl

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * File-level logger for this package's deserialization code; private, so other files declare their
 * own.
 */
private val log: KLogger = KLoggers.logger { null }
