/*
 * Holds a private file-level logger under a fixed JVM class name.
 */
@file:JvmName("FTSItemPresentationPlanningKt")

package circlet.planning

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger("SearchExtensionsPlanning")
