/*
 * Converts pipeline execution DTOs to and from JSON with the runtime.json builder and element
 * APIs. The jsonify functions write a JobExecutionRevisionDTO, a list of them, or a String pair
 * into a builder the caller supplies. The parse functions read a JSON object back into a
 * ServiceExecutionOverviewDTOBase, choosing the subtype from its "className" field. A pair is an
 * object with "first" and "second" keys, and the writer and the reader use the same keys.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionRevisionDTO
import circlet.pipelines.api.ServiceExecutionOverviewDTOBase
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

fun JobExecutionRevisionDTO.jsonify_JobExecutionRevisionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("executionId", executionId)
        "referencedRepositories".putArray {
            // Each repository is pushed as one array element, in list order.
            referencedRepositories.forEach { push(it) }
        }
        put("scriptCommit", scriptCommit)
        put("scriptHash", scriptHash)
    }
}

fun List<JobExecutionRevisionDTO>.jsonify_List_JobExecutionRevisionDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            this@jsonify_List_JobExecutionRevisionDTO.forEach {
                pushValue {
                    // Each list element becomes a nested object, written by the single-DTO
                    // function with the same registry.
                    value { it.jsonify_JobExecutionRevisionDTO(this, __registry) }
                }
            }
        }
    }
}

/**
 * Both keys are required, and a missing one throws through !!. For example,
 * {"first":"K","second":"V"} gives Pair("K", "V").
 */
private suspend fun JsonElement.parse_Pair_String_String(context: CallContext): Pair<String, String> {
    return Pair(
        first = asObject().get("first")!!.asValue().stringValue(),
        second = asObject().get("second")!!.asValue().stringValue()
    )
}

suspend fun JsonElement.parse_List_Pair_String_String(context: CallContext): List<Pair<String, String>> {
    // Each array element is parsed as a pair object, and this file's logger is passed to
    // mapCatchWarning.
    return asArray().mapCatchWarning(log) { it.parse_Pair_String_String(context) }
}

suspend fun JsonElement.parse_ServiceExecutionOverviewDTOBase(context: CallContext): ServiceExecutionOverviewDTOBase {
    // A missing "className" gives null here, which leads to the null branch below.
    val className = asObject().get("className")?.asValue()?.stringValue()
    return when (className) {

        "Container" -> ServiceExecutionOverviewDTOBase.Container(
            image = asObject().get("image")!!.asValue().stringValue(),
            environment = asObject().get("environment")!!.parse_List_Pair_String_String(context),
            args = asObject().get("args")!!.parse_List_String(context),
            entryPoint = asObject().get("entryPoint")?.asValue()?.stringValue(),
            formattedMemoryMbRequirement = asObject().get("formattedMemoryMbRequirement")?.asValue()?.stringValue(),
            formattedCpuMillisRequirement = asObject().get("formattedCpuMillisRequirement")?.asValue()?.stringValue()
        )

        // Only "Container" is recognized. Inside it, image, environment and args are required,
        // while entryPoint and the two resource strings become null when absent.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

fun Pair<String, String>.jsonify_Pair_String_String(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("first", first)
    __builder.put("second", second)
}
