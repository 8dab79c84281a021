/*
 * Exposes ExternalIssues on an ApiService by wrapping that service in an ExternalIssuesProxy with
 * the ExternalIssuesApiDecorators collection.
 */
@file:JvmName("ExternalIssuesProxyKt")

package circlet.planning.api.impl

import circlet.planning.ExternalIssues
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger({})

/**
 * Each call builds a new proxy.
 */
public fun ApiService.externalIssues(): ExternalIssues = ExternalIssuesProxy(this, ExternalIssuesApiDecorators)
