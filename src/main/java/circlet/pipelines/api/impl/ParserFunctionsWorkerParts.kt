/*
 * Turns JSON elements into worker, compute pool, project, tag and date-count values by reading
 * named fields of JSON objects. Required fields are fetched with !!, so a missing key throws
 * NullPointerException, while optional fields use safe calls and come out as null. Enum fields go
 * through valueOf on the string value, and nested objects are handed to the matching parse_
 * function. List parsers map each array element through a logger-backed helper. The same
 * CallContext is passed down every call so that nested parsers and the registry receive it.
 */
package circlet.pipelines.api.impl

import circlet.client.api.PR_Project
import circlet.pipelines.api.UpdateErrorDTO
import circlet.pipelines.api.WorkerComputePoolDTO
import circlet.pipelines.api.WorkerError
import circlet.pipelines.api.WorkerStatus
import circlet.pipelines.api.WorkerTagDTO
import circlet.pipelines.api.WorkerVersionDTO
import circlet.pipelines.common.api.WorkerScope
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
import circlet.platform.api.CallContext
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.api.serialization.mapNotNullCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.LoggerFactory
import runtime.json.JsonElement
import runtime.json.asADatePresentation
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.isArray
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Logger handed to mapCatchWarning and mapNotNullCatchWarning by the two list parsers below.
 */
private val log: KLogger = LoggerFactory.logger("circlet.pipelines.api.impl.ParserFunctions")

// ------------------------------------------------------------------------------------------------

suspend fun parse_WorkerComputePoolDTO(json: JsonElement, context: CallContext): WorkerComputePoolDTO {
    // Both fields are required; the key object is parsed by the parse_ComputePoolKey extension,
    // and name must be a string value.
    val r0 = WorkerComputePoolDTO(
        key = run {
            val json_0 = json.asObject().get("key")!!
            json_0.parse_ComputePoolKey(context)
        },
        name = run {
            val json_0 = json.asObject().get("name")!!.asValue()
            json_0.stringValue()
        },
    )
    return r0
}

private fun parse_WorkerError(json: JsonElement, context: CallContext): WorkerError {
    // Enum valueOf matches the exact, case-sensitive constant name, so a string that names no
    // WorkerError constant throws IllegalArgumentException instead of returning null.
    val r0 = WorkerError.valueOf(json.asValue().stringValue())
    return r0
}

private suspend fun parse_UpdateErrorDTO(json: JsonElement, context: CallContext): UpdateErrorDTO {
    // message may be absent and becomes null, but errorType is required and must name a
    // WorkerError constant.
    val r0 = UpdateErrorDTO(
        message = json.asObject().get("message")?.asValue()?.stringValue(),
        errorType = run {
            val json_0 = json.asObject().get("errorType")!!
            parse_WorkerError(json_0, context)
        },
    )
    return r0
}

suspend fun parse_WorkerVersionDTO(json: JsonElement, context: CallContext): WorkerVersionDTO {
    val r0 = WorkerVersionDTO(
        workerVersion = json.asObject().get("workerVersion")?.asValue()?.stringValue(),
        updateError = run {
            // A missing updateError key gives null; once the key is present, its nested errorType
            // becomes mandatory.
            val json_0 = json.asObject().get("updateError")
            json_0?.let { parse_UpdateErrorDTO(it, context) }
        },
    )
    return r0
}

public fun parse_WorkerStatus(json: JsonElement, context: CallContext): WorkerStatus {
    // Same valueOf rule as parse_WorkerError: an unknown or differently cased name throws
    // IllegalArgumentException.
    val r0 = WorkerStatus.valueOf(json.asValue().stringValue())
    return r0
}

public fun parse_WorkerScope(json: JsonElement, context: CallContext): WorkerScope {
    // Same strict name lookup, here for WorkerScope.
    val r0 = WorkerScope.valueOf(json.asValue().stringValue())
    return r0
}

// ------------------------------------------------------------------------------------------------

suspend fun parse_PR_Project(json: JsonElement, context: CallContext): PR_Project {
    // id, key, name, private, archived and arenaId are required, while description, icon and both
    // timestamps may be absent.
    val r0 = PR_Project(
        id = run {
            val json_0 = json.asObject().get("id")!!.asValue()
            json_0.stringValue()
        },
        key = run {
            val json_0 = json.asObject().get("key")!!
            json_0.parse_ProjectKey(context)
        },
        name = run {
            val json_0 = json.asObject().get("name")!!.asValue()
            json_0.stringValue()
        },
        private = run {
            val json_0 = json.asObject().get("private")!!.asValue()
            json_0.boolValue()
        },
        description = run {
            val json_0 = json.asObject().get("description")?.asValue()
            json_0?.stringValue()
        },
        icon = run {
            val json_0 = json.asObject().get("icon")?.asValue()
            json_0?.stringValue()
        },
        latestRepositoryActivity = run {
            val json_0 = json.asObject().get("latestRepositoryActivity")
            // A timestamp is read as a long and wrapped by aDateTime; if the key is missing the
            // field is null, but if it is present its value must read as a long.
            json_0?.let { it.asValue().longValue().aDateTime() }
        },
        createdAt = run {
            val json_0 = json.asObject().get("createdAt")
            json_0?.let { it.asValue().longValue().aDateTime() }
        },
        archived = run {
            val json_0 = json.asObject().get("archived")!!.asValue()
            json_0.boolValue()
        },
        arenaId = run {
            val json_0 = json.asObject().get("arenaId")!!.asValue()
            json_0.stringValue()
        },
    )
    return r0
}

suspend fun parse_RefNullable_PR_Project(json: JsonElement, context: CallContext): Ref<PR_Project>? {
    // Resolution is delegated to registry.tryDeserializeRef, with parse_PR_Project passed as the
    // function for a full project object; the result type allows null.
    val r0 = context.registry.tryDeserializeRef(json, context, ::parse_PR_Project)
    return r0
}

suspend fun parse_ListNullable_Ref_PR_Project(json: JsonElement, context: CallContext): List<Ref<PR_Project>>? {
    // Input that is not an array, such as a JSON object, yields a null list instead of throwing;
    // each element goes through parse_RefNullable_PR_Project inside mapNotNullCatchWarning.
    val r0 = (if (json.isArray()) json.asArray() else null)?.mapNotNullCatchWarning(log) { json_0 ->
        parse_RefNullable_PR_Project(json_0, context)
    }
    return r0
}

// ------------------------------------------------------------------------------------------------

private suspend fun parse_WorkerTagDTO(json: JsonElement, context: CallContext): WorkerTagDTO {
    val r0 = WorkerTagDTO(
        name = json.asObject().get("name")!!.asValue().stringValue(),
    )
    return r0
}

public suspend fun parse_List_WorkerTagDTO(json: JsonElement, context: CallContext): List<WorkerTagDTO> {
    // Unlike the project list parser, asArray is called without an isArray check, and the declared
    // result is a non-null list.
    val r0 = json.asArray().mapCatchWarning(log) { json_0 ->
        parse_WorkerTagDTO(json_0, context)
    }
    return r0
}

// ------------------------------------------------------------------------------------------------

suspend fun parse_Pair_ADate_Int(json: JsonElement, context: CallContext): Pair<KotlinXDate, Int> {
    val r0 = Pair(
        first = run {
            // Keys first and second match the Pair property names; first is read as a date
            // presentation and converted by aDate.
            val json_0 = json.asObject().get("first")!!.asADatePresentation()
            aDate(json_0)
        },
        second = run {
            val json_0 = json.asObject().get("second")!!.asValue()
            // second must be present and read as an Int.
            json_0.intValue()
        },
    )
    return r0
}
