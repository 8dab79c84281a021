/*
 * Converts worker version history, active worker version and resource status data between JSON
 * trees and DTOs. Parsers read fields by key from a JSON object: required fields use !!, so a
 * missing key throws, while optional fields use safe calls and become null. List parsers hand each
 * array element to mapCatchWarning together with the shared logger. Serializers write fields into
 * a JsonBuilderContext and skip null optional fields, so parsing their output gives back the same
 * values.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ResourcesStatusDTO
import circlet.pipelines.api.WorkerActiveVersionDTO
import circlet.pipelines.api.WorkerHistoryEventType
import circlet.pipelines.api.WorkerVersionEventDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Shared by every list parser below, which passes it to mapCatchWarning.
 */
private val log: libraries.klogging.KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

suspend fun JsonElement.parse_List_Job(context : CallContext): List<ResourcesStatusDTO.Job> {
    // The element must be a JSON array, or asArray fails before any element is parsed.
    return mapCatchWarning(this.asArray(), log) { it.parse_Job(context) }
}

private suspend fun JsonElement.parse_StepExecution(context : CallContext): ResourcesStatusDTO.StepExecution {
    // Both keys are required; the nested resourcesStatus object is parsed by parse_ResourcesStatus
    // with the same context.
    val __stepExecutionId_merged =  (asObject().get("stepExecutionId")!!.asValue().stringValue())
    val __resourcesStatus_merged =  (asObject().get("resourcesStatus")!!.parse_ResourcesStatus(context))
    val __merged_result = ResourcesStatusDTO.StepExecution(__stepExecutionId_merged, __resourcesStatus_merged)
    return __merged_result
}

suspend fun JsonElement.parse_List_StepExecution(context : CallContext): List<ResourcesStatusDTO.StepExecution> {
    return mapCatchWarning(this.asArray(), log) { it.parse_StepExecution(context) }
}

suspend fun JsonElement.parse_WorkerActiveVersionDTO(context : CallContext): WorkerActiveVersionDTO {
    val __version_merged =  (asObject().get("version")!!.asValue().stringValue())
    // The locked value must be a JSON boolean and version must be a string.
    val __locked_merged =  (asObject().get("locked")!!.asValue().boolValue())
    val __merged_result = WorkerActiveVersionDTO(__version_merged, __locked_merged)
    return __merged_result
}

fun WorkerActiveVersionDTO.jsonify_WorkerActiveVersionDTO(
    `__builder`: JsonBuilderContext,
    `__registry`: ExtendableSerializationRegistry,
) {
    // Keys are written as locked, then version; the parser looks fields up by key, so their order
    // does not matter.
    run { `__builder`.put("locked", this.locked) }
    run { `__builder`.put("version", this.version) }
}

private fun JsonElement.parse_WorkerHistoryEventType(context : CallContext): WorkerHistoryEventType {
    val __value = this.asValue().stringValue()
    // valueOf throws IllegalArgumentException for any string that is not an exact constant name,
    // such as a lowercase spelling.
    return WorkerHistoryEventType.valueOf(__value)
}

private suspend fun JsonElement.parse_WorkerVersionEventDTO(context : CallContext): WorkerVersionEventDTO {
    val __version_merged =  (asObject().get("version")!!.asValue().stringValue())
    // appliedAt must be present and readable as a long.
    val __appliedAt_merged =  (asObject().get("appliedAt")!!.asValue().longValue())
    val __type_merged =  (asObject().get("type")!!.parse_WorkerHistoryEventType(context))
    // An absent appliedBy key gives null; a present key is resolved through
    // parse_RefNullable_TD_MemberProfile.
    val __appliedBy_merged  = asObject().get("appliedBy")?.parse_RefNullable_TD_MemberProfile(context)
    // An absent reason key gives a null reason.
    val __reason_merged =  (asObject().get("reason")?.asValue()?.stringValue())
    val __merged_result = WorkerVersionEventDTO(__version_merged, __appliedAt_merged, __type_merged, __appliedBy_merged, __reason_merged)
    return __merged_result
}

suspend fun JsonElement.parse_List_WorkerVersionEventDTO(context : CallContext): List<WorkerVersionEventDTO> {
    return mapCatchWarning(this.asArray(), log) { it.parse_WorkerVersionEventDTO(context) }
}

private fun WorkerHistoryEventType.jsonify_WorkerHistoryEventType(
    `__builder`: JsonValueBuilderContext,
    `__registry`: ExtendableSerializationRegistry,
) {
    // Writes the constant name, which is the same string parse_WorkerHistoryEventType passes to
    // valueOf.
    `__builder`.value(this.name)
}

private fun WorkerVersionEventDTO.jsonify_WorkerVersionEventDTO(
    `__builder`: JsonBuilderContext,
    `__registry`: ExtendableSerializationRegistry,
) {
    run { `__builder`.put("appliedAt", this.appliedAt) }
    run {
        val __nullable_value = this.appliedBy
        if (__nullable_value != null) {
            val `__value` = __nullable_value
            // The reference is stored as the string from selector(), not as a nested object.
            `__builder`.put("appliedBy", `__value`.selector())
        }
    }
    run {
        // A null reason produces no key, which the parser reads back as null.
        val __nullable_value = this.reason
        if (__nullable_value != null) {
            val `__value` = __nullable_value
            `__builder`.put("reason", `__value`)
        }
    }
    run {
        val `__value` = this.type
        // The nested value context for type is filled by jsonify_WorkerHistoryEventType, so the
        // field holds a bare string.
        `__builder`.putContext("type")
            /* requisites:
                circlet.pipelines.api.WorkerHistoryEventType type
            */
            .let { ctx ->
                `__value`
                    ?.let { it.jsonify_WorkerHistoryEventType(ctx, `__registry`) }
            }
    }
    // version is always written because it is not nullable.
    run { `__builder`.put("version", this.version) }
}

fun List<WorkerVersionEventDTO>.jsonify_List_WorkerVersionEventDTO(
    `__builder`: JsonValueBuilderContext,
    `__registry`: ExtendableSerializationRegistry,
) {
    run {
        // Produces one array element per list item in list order; an empty list gives an empty
        // array.
        `__builder`.array {
            this@jsonify_List_WorkerVersionEventDTO.forEach { item ->
                pushContext()
                    /* requisites:
                        circlet.pipelines.api.WorkerVersionEventDTO item
                    */
                    .let { ctx ->
                        `item`
                            .let { `__value`: WorkerVersionEventDTO ->
                                ctx.value {
                                    // Rebinding __builder to the element's object context makes
                                    // the event's fields go into that element, not into the outer
                                    // builder.
                                    val `__builder`: JsonBuilderContext = this
                                    `__value`
                                        /* requisites:
                                            kotlin.Long appliedAt
                                            circlet.platform.api.Ref appliedBy
                                            kotlin.String version
                                            kotlin.String reason
                                            circlet.pipelines.api.WorkerHistoryEventType type
                                        */
                                        .let { `__value`: WorkerVersionEventDTO -> `__value`.jsonify_WorkerVersionEventDTO(`__builder`, `__registry`) }
                                    // Makes the value lambda end with Unit after the event's
                                    // fields are written.
                                    Unit
                                }
                            }
                    }
            }
        }
    }
}
