/*
 * Holds only a private file-level logger obtained from KLoggers.logger().
 */
@file:JvmName("ApiClassesDeserializerKt")

package circlet.client.api.impl

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()
