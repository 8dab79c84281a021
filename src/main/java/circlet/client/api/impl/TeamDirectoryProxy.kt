package circlet.client.api.impl

import circlet.client.api.TeamDirectory
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Every call builds a new TeamDirectoryProxy over this service, using the shared
 * TeamDirectoryApiDecorators.
 */
fun ApiService.teamDirectory(): TeamDirectory = TeamDirectoryProxy(this, TeamDirectoryApiDecorators)
