/*
 * Gives an ApiService a ComputeTaskLogService by building a new proxy around it that uses
 * ComputeTaskLogServiceApiDecorators.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeTaskLogService
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

fun ApiService.computeTaskLogService(): ComputeTaskLogService = ComputeTaskLogServiceProxy(this, ComputeTaskLogServiceApiDecorators)
