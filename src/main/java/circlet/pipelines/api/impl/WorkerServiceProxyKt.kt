/*
 * Adds an ApiService extension that builds a WorkerServiceProxy from that service and
 * WorkerServiceApiDecorators, returned as a WorkerService, and declares a file-level logger.
 */
@file:JvmName("WorkerServiceProxyKt")

package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

fun ApiService.workerService(): WorkerService = WorkerServiceProxy(this, WorkerServiceApiDecorators)
