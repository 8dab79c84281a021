package circlet.platform.client.circlet.platform.client.arenas.graph

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

/**
 * Logger shared by this file under the ArenaLiveGraph name.
 */
private val log: KLogger = KLoggers.logger("ArenaLiveGraph")
