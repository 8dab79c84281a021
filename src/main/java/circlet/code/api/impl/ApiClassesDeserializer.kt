package circlet.code.api.impl

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

/**
 * Logger private to this file, named after the enclosing file.
 */
private val log: KLogger = KLoggers.logger()
