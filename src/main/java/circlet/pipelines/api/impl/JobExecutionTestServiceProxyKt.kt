/*
 * Adds an ApiService extension that creates a new JobExecutionTestServiceProxy on each call,
 * configured with the JobExecutionTestServiceApiDecorators collection.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionTestService
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
* @see JobExecutionTestService
*/
fun ApiService.jobExecutionTestService() : JobExecutionTestService = JobExecutionTestServiceProxy(this, JobExecutionTestServiceApiDecorators)
