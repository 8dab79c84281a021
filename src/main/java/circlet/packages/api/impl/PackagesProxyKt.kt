/*
 * Gives an ApiService a factory for a Packages client that uses PackagesApiDecorators.
 */
package circlet.packages.api.impl

import circlet.packages.api.Packages
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

/**
 * Each call builds a new proxy, which registers the version again.
 */
fun ApiService.packages(): Packages = PackagesProxy(this, PackagesApiDecorators)

private val log: KLogger = KLoggers.logger()
