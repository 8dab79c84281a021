/*
 * Adds an ApiService extension that builds an OptionalFeaturesServiceProxy over that service with
 * OptionalFeaturesServiceApiDecorators, creating a new proxy on every call.
 */
@file:JvmName("OptionalFeaturesServiceProxyKt")

package circlet.client.api.impl

import circlet.client.api.OptionalFeaturesService
import circlet.client.api.OrganizationService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiService

@Suppress("IncompletePartOfPackage")
private val log: KLogger = KLoggers.logger<OrganizationService>()

public fun ApiService.optionalFeaturesService(): OptionalFeaturesService = OptionalFeaturesServiceProxy(this, OptionalFeaturesServiceApiDecorators)
