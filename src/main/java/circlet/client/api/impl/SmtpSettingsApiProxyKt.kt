/*
 * Offers an ApiService extension that builds an SMTP settings proxy using the
 * SmtpSettingsApiApiDecorators collection.
 */
@file:JvmName("SmtpSettingsApiProxyKt")

package circlet.client.api.impl

import circlet.client.api.SmtpSettingsApi
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy, whose constructor registers its version with the service again.
 */
fun ApiService.smtpSettingsApi(): SmtpSettingsApi = SmtpSettingsApiProxy(this, SmtpSettingsApiApiDecorators)
