/*
 * Declares the shared ClientArena logger and a five-minute disconnect delay in milliseconds.
 */
package circlet.platform.client.arenas

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

internal val log: KLogger = KLoggers.logger("ClientArena")

private const val ARENA_DISCONNECT_DELAY_MS = 300000 //5mins
