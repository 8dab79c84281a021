/*
 * Turns JSON trees into pipeline service DTOs, string lists and action statuses. The list parsers
 * send each array element through mapCatchWarning with this file's logger. The service-container
 * parser reads a "className" field to choose which of two DTO types to build. The CallContext is
 * passed down to nested parsers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComposeServiceDTO
import circlet.pipelines.api.ServiceContainerDTO
import circlet.pipelines.api.UserServiceContainerDTO
import circlet.pipelines.common.api.ActionExecutionStatus
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.isArray
import runtime.json.stringValue

private val log: KLogger = KLoggers.logger("ParserFunctionsKt")

suspend fun JsonElement.parse_ListNullable_String(context: CallContext): List<String>? {
    // A non-array element, such as JSON null, gives a null list instead of failing.
    val array = if (isArray()) asArray() else null
    return array?.mapCatchWarning(log) { element ->
        element.asValue().stringValue()
    }
}

private suspend fun JsonElement.parse_ServiceContainerDTO(context: CallContext): ServiceContainerDTO {
    val obj = asObject()
    val className = obj["className"]?.asValue()?.stringValue()
    // Required keys are read with !!, so a missing one throws, while optional keys use ?. and
    // become null; for example, a compose service without "image" still parses.
    return when (className) {
        "ComposeServiceDTO" -> ComposeServiceDTO(
            obj["id"]!!.asValue().stringValue(),
            obj["serviceExecutionId"]!!.asValue().stringValue(),
            obj["name"]!!.asValue().stringValue(),
            obj["image"]?.asValue()?.stringValue(),
            obj["environment"]!!.parse_List_Pair_String_String(context),
            obj["entryPoint"]?.asValue()?.stringValue(),
            obj["essential"]!!.asValue().boolValue(),
            obj["volumes"]?.parse_ListNullable_String(context)
        )
        "UserServiceContainerDTO" -> UserServiceContainerDTO(
            obj["id"]!!.asValue().stringValue(),
            obj["image"]!!.asValue().stringValue(),
            obj["alias"]?.asValue()?.stringValue(),
            obj["entryPoint"]?.asValue()?.stringValue()
        )
        // A missing className and an unknown className both throw IllegalStateException through
        // error.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

suspend fun JsonElement.parse_List_ServiceContainerDTO(context: CallContext): List<ServiceContainerDTO> {
    // asArray is called without an isArray check, unlike the nullable string variant.
    return asArray().mapCatchWarning(log) { element ->
        element.parse_ServiceContainerDTO(context)
    }
}

fun JsonElement.parse_ActionExecutionStatus(context: CallContext): ActionExecutionStatus {
    // valueOf needs an exact, case-sensitive constant name and throws IllegalArgumentException
    // otherwise.
    return ActionExecutionStatus.valueOf(asValue().stringValue())
}
