/*
 * Exposes a JobService for any ApiService by wrapping that service in a JobServiceProxy with
 * JobServiceApiDecorators.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

public fun ApiService.jobService() : JobService = JobServiceProxy(this, JobServiceApiDecorators)
