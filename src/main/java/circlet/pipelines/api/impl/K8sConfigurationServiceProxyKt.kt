/*
 * Adds an ApiService extension that builds the Kubernetes configuration proxy with its decorator
 * collection.
 */
@file:JvmName("K8sConfigurationServiceProxyKt")

package circlet.pipelines.api.impl

import circlet.pipelines.api.K8sConfigurationService
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log = KLoggers.logger {  }








/**
 * Each call builds a new proxy, which registers the version again.
 */
fun ApiService.k8sConfigurationService() : K8sConfigurationService = K8sConfigurationServiceProxy(this, K8sConfigurationServiceApiDecorators)
