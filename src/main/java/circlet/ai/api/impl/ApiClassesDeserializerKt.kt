/*
 * Declares only a file-private logger obtained from KLoggers.
 */
package circlet.ai.api.impl

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()
