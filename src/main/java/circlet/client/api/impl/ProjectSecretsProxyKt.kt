/*
 * Offers an ApiService extension that returns a ProjectSecrets client backed by
 * ProjectSecretsProxy and its decorator collection.
 */
@file:JvmName("ProjectSecretsProxyKt")

package circlet.client.api.impl

import circlet.client.api.ProjectSecrets
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * A new proxy is built on every call.
 */
fun ApiService.projectSecrets(): ProjectSecrets = ProjectSecretsProxy(this, ProjectSecretsApiDecorators)
