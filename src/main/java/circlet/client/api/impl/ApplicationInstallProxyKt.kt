/*
 * Extension that gives an ApiService an ApplicationInstall backed by the proxy and
 * ApplicationInstallApiDecorators.
 */
package circlet.client.api.impl

import circlet.client.api.apps.ApplicationInstall
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy.
 */
public fun ApiService.applicationInstall(): ApplicationInstall = ApplicationInstallProxy(this, ApplicationInstallApiDecorators)
