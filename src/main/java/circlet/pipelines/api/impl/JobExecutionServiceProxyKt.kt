/*
 * Adds an ApiService extension that creates a new JobExecutionServiceProxy on each call, bound to
 * that service and to JobExecutionServiceApiDecorators.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionService
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
* @see JobExecutionService
*/
fun ApiService.jobExecutionService() : JobExecutionService = JobExecutionServiceProxy(this, JobExecutionServiceApiDecorators)
