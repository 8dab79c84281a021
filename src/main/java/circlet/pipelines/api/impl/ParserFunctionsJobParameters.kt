/*
 * Converts pipeline job data between JSON elements and DTOs. Each list parser takes a JSON array
 * and maps every element through a per-item parser inside mapCatchWarning, with this file's
 * logger. Each list serializer writes a JSON array whose entries are objects filled by the
 * matching per-item jsonify function. The call context is passed from list parsers down to item
 * parsers, and the registry from list serializers down to item serializers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.CheckoutRevisionDTO
import circlet.pipelines.api.JobDTO
import circlet.pipelines.api.JobExecutionInBranchDTO
import circlet.pipelines.api.JobParameter
import circlet.pipelines.types.Branch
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

/**
 * Handed to mapCatchWarning by every list parser here.
 */
private val log: libraries.klogging.KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

// JSON parsing and serialization helpers for pipeline API DTOs.

suspend fun JsonElement.parse_List_JobExecutionInBranchDTO(context: CallContext): List<JobExecutionInBranchDTO> =
    this.asArray().mapCatchWarning(log) { it.parse_JobExecutionInBranchDTO(context) }

suspend fun JsonElement.parse_List_JobDTO(context: CallContext): List<JobDTO> =
    this.asArray().mapCatchWarning(log) { it.parse_JobDTO(context) }

/**
 * Each job becomes one array entry, whose object body is written by jsonify_JobDTO with the same
 * registry.
 */
fun List<JobDTO>.jsonify_List_JobDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            this@jsonify_List_JobDTO.forEach { elem ->
                pushValue {
                    value {
                        elem.jsonify_JobDTO(this, __registry)
                    }
                }
            }
        }
    }
}

private suspend fun JsonElement.parse_JobParameter(context: CallContext): JobParameter {
    // Both keys are required: a missing one makes !! throw NullPointerException. Example:
    // {"name":"A","value":"1"} gives JobParameter(name = "A", value = "1").
    return JobParameter(name = ((this.asObject().get("name")!!).asValue()).stringValue(), value = ((this.asObject().get("value")!!).asValue()).stringValue(), )
}

suspend fun JsonElement.parse_List_JobParameter(context: CallContext): List<JobParameter> =
    this.asArray().mapCatchWarning(log) { it.parse_JobParameter(context) }

/**
 * Writes into an object the caller has already opened, which the list serializer does with value
 * {}.
 */
fun JobParameter.jsonify_JobParameter(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // ktlint-disable max-line-length
    __builder.put("name", name)
    __builder.put("value", value)
}

fun List<JobParameter>.jsonify_List_JobParameter(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            this@jsonify_List_JobParameter.forEach { elem ->
                pushValue {
                    value {
                        elem.jsonify_JobParameter(this, __registry)
                    }
                }
            }
        }
    }
}

private suspend fun JsonElement.parse_CheckoutRevisionDTO(context: CallContext): CheckoutRevisionDTO {
    // repoName and branch are required and throw NullPointerException when absent, while cloneDir
    // and commit become null when their keys are missing.
    return CheckoutRevisionDTO(repoName = ((this.asObject().get("repoName")!!).asValue()).stringValue(), cloneDir = this.asObject().get("cloneDir")?.let { it.asValue() }?.let { it.stringValue() }, branch = this.asObject().get("branch")!!.parse_Branch(context), commit = this.asObject().get("commit")?.let { it.asValue() }?.let { it.stringValue() }, )
}

suspend fun JsonElement.parse_List_CheckoutRevisionDTO(context: CallContext): List<CheckoutRevisionDTO> =
    this.asArray().mapCatchWarning(log) { it.parse_CheckoutRevisionDTO(context) }
