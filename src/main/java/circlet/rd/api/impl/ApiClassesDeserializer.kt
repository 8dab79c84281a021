package circlet.rd.api.impl

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

/**
 * File-level logger, private to this file and not read by any code in it.
 */
private val log: KLogger = KLoggers.logger()
