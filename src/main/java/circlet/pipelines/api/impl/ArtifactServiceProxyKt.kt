/*
 * Fixes the JVM class name for these top-level declarations and adds an ApiService extension that
 * builds an artifact proxy with ArtifactServiceApiDecorators.
 */
@file:JvmName("ArtifactServiceProxyKt")

package circlet.pipelines.api.impl

import circlet.pipelines.api.ArtifactService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

fun ApiService.artifactService(): ArtifactService = ArtifactServiceProxy(this, ArtifactServiceApiDecorators)
