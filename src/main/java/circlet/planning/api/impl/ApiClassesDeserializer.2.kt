package circlet.planning.api.impl

import libraries.klogging.KLoggers

/**
 * File-private logger for this file; nothing shown here writes to it yet.
 */
private val log = KLoggers.logger()
