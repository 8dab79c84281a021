/*
 * Adds a dslEvaluationService() extension to ApiService that wraps the service in a
 * DslEvaluationServiceProxy.
 */
@file:JvmName("DslEvaluationServiceProxyKt")

package circlet.pipelines.api.impl

import circlet.pipelines.api.DslEvaluationService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()


/**
 * Each call builds a new proxy over this service with DslEvaluationServiceApiDecorators; nothing
 * is cached between calls.
 */
fun ApiService.dslEvaluationService(): DslEvaluationService = DslEvaluationServiceProxy(this, DslEvaluationServiceApiDecorators)
