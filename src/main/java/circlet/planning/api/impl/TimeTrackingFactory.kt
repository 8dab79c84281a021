/*
 * Exposes time tracking on an ApiService by wrapping it in a new proxy with the shared time
 * tracking decorators.
 */
@file:JvmName("TimeTrackingProxyKt")

package circlet.planning.api.impl

import circlet.planning.TimeTracking
import circlet.platform.client.ApiService
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log = KLoggers.logger()
fun ApiService.timeTracking(): TimeTracking =
    TimeTrackingProxy(this, TimeTrackingApiDecorators)
