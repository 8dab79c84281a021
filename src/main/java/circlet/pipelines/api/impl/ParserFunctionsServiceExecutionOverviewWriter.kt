/*
 * Turns pipeline service-execution overviews into JSON and reads host-requirement JSON back into
 * objects. The writer records the runtime class name and then, for a Container, fills the
 * builder's underlying node field by field, handing each environment pair to
 * jsonify_Pair_String_String. parse_HostRequirementsDTO reads each key from the JSON object and
 * hands the CPU and memory entries to parse_ResourceValue. Each key is either required and throws
 * when absent, or optional and becomes null or is left out.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.HostRequirementsDTO
import circlet.pipelines.api.OsType
import circlet.pipelines.api.ResourceValue
import circlet.pipelines.api.ServiceExecutionOverviewDTOBase
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

fun ServiceExecutionOverviewDTOBase.jsonify_ServiceExecutionOverviewDTOBase(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // KClass.simpleName is null for anonymous or local classes, so the !! throws for such
    // instances.
    val __dtoClass = this::class.simpleName!!
    __builder.put("className", __dtoClass)
    // Only Container adds fields; any other subtype ends up with just className.
    when (this) {
        is ServiceExecutionOverviewDTOBase.Container -> {
            val `__args$array` = __builder.__factory.arrayNode()
            // The empty array is attached before it is filled, and items pushed through the
            // wrapper land in this same node.
            __builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("args", `__args$array`)
            val `__args$array$wrapper` =
                JsonArrayBuilderContext(`__args$array`, __builder.__factory, __builder.__mapper)
            this.args.forEach { `__item$inArgs` ->
                `__args$array$wrapper`.push(`__item$inArgs`)
            }
            // A null entryPoint leaves the key out instead of writing JSON null; the two formatted
            // requirements below follow the same rule.
            this.entryPoint?.let { `__entryPoint$Nullable` ->
                __builder.put("entryPoint", `__entryPoint$Nullable`)
            }
            val `__environment$array` = __builder.__factory.arrayNode()
            __builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("environment", `__environment$array`)
            val `__environment$array$wrapper` =
                JsonArrayBuilderContext(`__environment$array`, __builder.__factory, __builder.__mapper)
            this.environment.forEach { `__item$inEnvironment` ->
                // each pair is written as its own JSON object inside the array
                `__environment$array$wrapper`.pushValue {
                    value {
                        `__item$inEnvironment`.jsonify_Pair_String_String(this, __registry)
                    }
                }
            }
            this.formattedCpuMillisRequirement?.let { `__formattedCpuMillisRequirement$Nullable` ->
                __builder.put("formattedCpuMillisRequirement", `__formattedCpuMillisRequirement$Nullable`)
            }
            this.formattedMemoryMbRequirement?.let { `__formattedMemoryMbRequirement$Nullable` ->
                __builder.put("formattedMemoryMbRequirement", `__formattedMemoryMbRequirement$Nullable`)
            }
            __builder.put("image", this.image)
            return
        }

    }

}

private suspend fun JsonElement.parse_ResourceValue(context: CallContext): ResourceValue {
    // Both keys are required, so a missing one makes !! throw; a null minCpu or minMemory in the
    // DTO comes only from an absent key.
    val `displayValue$Nullable` = this.asObject()["displayValue"]!!.asValue().stringValue()
    val `default$Nullable` = this.asObject()["default"]!!.asValue().boolValue()
    return ResourceValue(
        displayValue = `displayValue$Nullable`,
        default = `default$Nullable`
    )
}

suspend fun JsonElement.parse_HostRequirementsDTO(context: CallContext): HostRequirementsDTO {
    val `osType$Nullable`: OsType? = this.asObject()["osType"]?.let { parse_OsTypeNullable(it, context) }
    // Unlike the other three keys, workerTags must be present or !! throws.
    val `workerTags$Nullable` = this.asObject()["workerTags"]!!.parse_List_String(context)
    val `minCpu$Nullable` = this.asObject()["minCpu"]?.let { it.parse_ResourceValue(context) }
    val `minMemory$Nullable` = this.asObject()["minMemory"]?.let { it.parse_ResourceValue(context) }
    return HostRequirementsDTO(
        osType = `osType$Nullable`,
        workerTags = `workerTags$Nullable`,
        minCpu = `minCpu$Nullable`,
        minMemory = `minMemory$Nullable`
    )
}
