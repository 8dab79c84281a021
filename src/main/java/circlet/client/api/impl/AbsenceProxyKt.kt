/*
 * Gives every ApiService an absence() call that returns a new AbsenceProxy built from that service
 * and AbsenceApiDecorators.
 */
@file:JvmName("AbsenceProxyKt")

package circlet.client.api.impl

import circlet.client.api.Absence
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

fun ApiService.absence(): Absence = AbsenceProxy(this, AbsenceApiDecorators)
