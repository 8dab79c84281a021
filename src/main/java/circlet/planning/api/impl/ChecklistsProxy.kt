package circlet.planning.api.impl

import circlet.planning.Checklists
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, always with the shared checklist decorator
 * collection.
 */
fun ApiService.checklists(): Checklists = ChecklistsProxy(this, ChecklistsApiDecorators)
