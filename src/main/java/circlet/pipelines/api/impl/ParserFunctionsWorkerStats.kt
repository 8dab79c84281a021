/*
 * Turns JSON elements into worker DTOs: stats, step activity, capability lists and permanent token
 * info. Fields marked required are read with !!, so a missing key throws instead of yielding null.
 * Array parsers go through mapCatchWarning with the file's logger, so an item that fails to parse
 * is logged and dropped and the rest of the list survives. Activity items are each handed to
 * parse_Pair_ADate_Int.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerCapability
import circlet.pipelines.api.WorkerPermanentTokenInfoDTO
import circlet.pipelines.api.WorkerStatsDTO
import circlet.pipelines.api.WorkerStepsStatsDTO
import circlet.platform.api.CallContext
import circlet.platform.api.KotlinXDate
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * Only diskPressure is required. The other three fields are optional strings and become null when
 * absent.
 */
suspend fun JsonElement.parse_WorkerStatsDTO(context: CallContext): WorkerStatsDTO {
    return WorkerStatsDTO(
        volumeFreeSpace = this.asObject()["volumeFreeSpace"]?.asValue()?.stringValue(),
        diskPressure = this.asObject()["diskPressure"]!!.asValue().boolValue(),
        cpuLimit = this.asObject()["cpuLimit"]?.asValue()?.stringValue(),
        memoryLimit = this.asObject()["memoryLimit"]?.asValue()?.stringValue()
    )
}

private suspend fun JsonElement.parse_List_Pair_ADate_Int(context: CallContext): List<Pair<KotlinXDate, Int>> {
    return this.asArray().mapCatchWarning(log) { parse_Pair_ADate_Int(it, context) }
}

suspend fun JsonElement.parse_WorkerStepsStatsDTO(context: CallContext): WorkerStepsStatsDTO {
    return WorkerStepsStatsDTO(
        activity = this.asObject()["activity"]!!.parse_List_Pair_ADate_Int(context)
    )
}

/**
 * valueOf throws for an unknown name. In parse_List_WorkerCapability that item is then skipped
 * with a warning.
 */
private fun JsonElement.parse_WorkerCapability(context: CallContext): WorkerCapability {
    return WorkerCapability.valueOf(this.asValue().stringValue())
}

suspend fun JsonElement.parse_List_WorkerCapability(context: CallContext): List<WorkerCapability> {
    return this.asArray().mapCatchWarning(log) { it.parse_WorkerCapability(context) }
}

/**
 * created comes as a long and is converted with aDateTime.
 */
suspend fun JsonElement.parse_WorkerPermanentTokenInfoDTO(context: CallContext): WorkerPermanentTokenInfoDTO {
    return WorkerPermanentTokenInfoDTO(
        created = this.asObject()["created"]!!.let { it.asValue().longValue().aDateTime() }
    )
}
