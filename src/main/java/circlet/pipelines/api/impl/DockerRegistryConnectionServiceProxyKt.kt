/*
 * Gives an ApiService a DockerRegistryConnectionService, returning a new proxy on each call that
 * wraps this service and applies DockerRegistryConnectionServiceApiDecorators.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DockerRegistryConnectionService
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

fun ApiService.dockerRegistryConnectionService(): DockerRegistryConnectionService = DockerRegistryConnectionServiceProxy(this, DockerRegistryConnectionServiceApiDecorators)
