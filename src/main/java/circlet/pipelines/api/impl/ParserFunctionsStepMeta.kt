/*
 * Turns JSON elements into pipeline step-metadata DTOs. parse_StepMetaBaseDTO reads a "className"
 * key to pick Host, DockerCompose or Container, then passes the "requirements" object to the host
 * or container requirement parser. Those parsers call the worker-tag, resource and OS parsers in
 * turn. Keys read with !! are required, and a missing one throws a NullPointerException; keys read
 * with ?. become null when absent. No state is shared, and the context is only passed down.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.OsType
import circlet.pipelines.types.NotMatchedStepTagsDTO
import circlet.pipelines.types.OSRequirementsDTO
import circlet.pipelines.types.ResourceRequirementsDTO
import circlet.pipelines.types.StepMetaBaseDTO
import circlet.pipelines.types.StepRequirementsDTO
import circlet.pipelines.types.WorkerTagsRequirementsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Container requirements hold worker tags and resources but, unlike host requirements, no OS
 * section; both keys must be present.
 */
private suspend fun parse_ContainerRequirements(element: JsonElement, context: CallContext): StepRequirementsDTO.ContainerRequirements {
    return StepRequirementsDTO.ContainerRequirements(
        element.asObject()["workerTags"]!!.parse_WorkerTagsRequirementsDTO(context),
        element.asObject()["resource"]!!.parse_ResourceRequirementsDTO(context)
    )
}

// Names that match no OsType constant give null instead of failing.
fun parse_OsTypeNullable(element: JsonElement, context: CallContext): OsType? {
    val value = element.asValue().stringValue()
    // Matching is by exact, case-sensitive constant name, so any other string yields null rather
    // than the exception valueOf would throw.
    return if (OsType.values().map { it.name }.contains(value)) OsType.valueOf(value) else null
}

/**
 * Every field is optional: a missing key, or an unrecognised OS type name, leaves that field null.
 */
private suspend fun parse_OSRequirementsDTO(element: JsonElement, context: CallContext): OSRequirementsDTO {
    return OSRequirementsDTO(
        element.asObject()["type"]?.let { parse_OsTypeNullable(it, context) },
        element.asObject()["name"]?.asValue()?.stringValue(),
        element.asObject()["arch"]?.asValue()?.stringValue(),
        element.asObject()["version"]?.asValue()?.stringValue()
    )
}

/**
 * The "os" object itself is required here, even though each of its fields may be null.
 */
private suspend fun parse_HostRequirements(element: JsonElement, context: CallContext): StepRequirementsDTO.HostRequirements {
    return StepRequirementsDTO.HostRequirements(
        element.asObject()["workerTags"]!!.parse_WorkerTagsRequirementsDTO(context),
        parse_OSRequirementsDTO(element.asObject()["os"]!!, context),
        element.asObject()["resource"]!!.parse_ResourceRequirementsDTO(context)
    )
}

suspend fun parse_StepMetaBaseDTO(element: JsonElement, context: CallContext): StepMetaBaseDTO {
    // An absent className throws IllegalStateException before any other field is read.
    val className = element.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
    // Host and DockerCompose read the same keys and both use host requirements; only Container
    // reads "image", an optional "entryPoint" and container requirements. An unrecognised name
    // throws IllegalStateException.
    return when (className) {
        "Host" -> StepMetaBaseDTO.Host(
            element.asObject()["metaId"]!!.asValue().stringValue(),
            element.asObject()["displayName"]!!.asValue().stringValue(),
            parse_HostRequirements(element.asObject()["requirements"]!!, context)
        )
        "DockerCompose" -> StepMetaBaseDTO.DockerCompose(
            element.asObject()["metaId"]!!.asValue().stringValue(),
            element.asObject()["displayName"]!!.asValue().stringValue(),
            parse_HostRequirements(element.asObject()["requirements"]!!, context)
        )
        "Container" -> StepMetaBaseDTO.Container(
            element.asObject()["metaId"]!!.asValue().stringValue(),
            element.asObject()["displayName"]!!.asValue().stringValue(),
            element.asObject()["image"]!!.asValue().stringValue(),
            element.asObject()["entryPoint"]?.asValue()?.stringValue(),
            parse_ContainerRequirements(element.asObject()["requirements"]!!, context)
        )
        else -> error("Class name is not recognized")
    }
}

/**
 * Both lists are required keys and are parsed as lists of strings.
 */
suspend fun parse_NotMatchedStepTagsDTO(element: JsonElement, context: CallContext): NotMatchedStepTagsDTO {
    return NotMatchedStepTagsDTO(
        element.asObject()["allOf"]!!.parse_List_String(context),
        element.asObject()["allOfRegexPatterns"]!!.parse_List_String(context)
    )
}
