@file:JvmName("CalendarServiceProxyKt")

package circlet.client.api.impl

import circlet.client.api.CalendarService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, with the calendar decorator collection applied.
 */
fun ApiService.calendarService(): CalendarService = CalendarServiceProxy(this, CalendarServiceApiDecorators)
