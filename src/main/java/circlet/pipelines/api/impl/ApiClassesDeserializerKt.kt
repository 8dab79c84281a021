/*
 * Holds only a private KLoggers logger for this file's JVM class.
 */
@file:JvmName("ApiClassesDeserializerKt")

package circlet.pipelines.api.impl

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()
