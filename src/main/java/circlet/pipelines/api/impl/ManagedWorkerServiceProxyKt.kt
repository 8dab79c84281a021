/*
 * Creates a new ManagedWorkerServiceProxy on each call, backed by this ApiService and
 * ManagedWorkerServiceApiDecorators.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ManagedWorkerService
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()
fun ApiService.managedWorkerService(): ManagedWorkerService =
    ManagedWorkerServiceProxy(this, ManagedWorkerServiceApiDecorators)
