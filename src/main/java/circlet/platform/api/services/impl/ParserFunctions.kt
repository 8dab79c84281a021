/*
 * Reads the JSON replies of the ref service into arena responses and resolved records, and writes
 * a load request as JSON. The private `string` and `records` helpers are shared by every parser
 * here. Each list parser goes through `mapCatchWarning`, so a malformed element is logged and left
 * out rather than failing the whole reply.
 */
package circlet.platform.api.services.impl

import circlet.platform.api.CallContext
import circlet.platform.api.services.ArenaResponse
import circlet.platform.api.services.ArenasFailureReason
import circlet.platform.api.services.LoadArenaRequest
import circlet.platform.api.services.ResolveRefsResponse
import circlet.platform.api.services.ResolvedRecords
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.isObject
import runtime.json.stringValue

private val log: KLogger = KLoggers.logger("circlet.platform.api.services.impl.ParserFunctions")

internal fun jsonify_LoadArenaRequest(request: LoadArenaRequest, builder: JsonBuilderContext) {
    builder.put("arenaId", request.arenaId)
    builder.put("etag", request.etag)
    builder.put("full", request.full)
}

/**
 * A missing key throws here, so "arenaId" and "etag" are required wherever this is used.
 */
private fun JsonElement.string(key: String): String = asObject()[key]!!.asValue().stringValue()

/**
 * A missing key gives an empty list, and a record that is not an object is logged and dropped.
 */
private fun JsonElement.records(key: String): List<JsonObject> =
    asObject()[key]?.asArray()?.mapCatchWarning(log) { it.asObject() } ?: emptyList()

/**
 * An update carries "etag", "full" and "records"; a failure carries "failure", the reason object
 * with its "className".
 */
internal suspend fun parse_ArenaResponse(json: JsonElement, context: CallContext): ArenaResponse {
    val obj = json.asObject()
    val failure = obj["failure"]
    // A "failure" that is present but not an object falls through and is read as an update.
    if (failure != null && failure.isObject()) {
        // A reason of a class this client does not know gives null, and the Failure is still
        // returned.
        val reason: ArenasFailureReason? = context.registry.tryDeserialize(failure.asObject(), context)
        return ArenaResponse.Failure(json.string("arenaId"), reason)
    }
    // An absent "full" counts as false.
    return ArenaResponse.Update(
        arenaId = json.string("arenaId"),
        etag = json.string("etag"),
        full = obj["full"]?.asValue()?.boolValue() ?: false,
        records = json.records("records")
    )
}

/**
 * A dropped element makes the list shorter than the requests, so match replies by arenaId and not
 * by position.
 */
internal suspend fun parse_List_ArenaResponse(json: JsonElement, context: CallContext): List<ArenaResponse> =
    json.asArray().mapCatchWarning(log) { parse_ArenaResponse(it, context) }

internal suspend fun parse_List_ResolveRefsResponse(json: JsonElement, context: CallContext): List<ResolveRefsResponse> =
    json.asArray().mapCatchWarning(log) { ResolveRefsResponse(it.string("arenaId"), it.string("etag"), it.records("records")) }

internal suspend fun parse_ResolvedRecords(json: JsonElement, context: CallContext): ResolvedRecords {
    // Without "etags" the map is empty; otherwise each field name maps to its string value.
    val etags = json.asObject()["etags"]?.asObject()
    return ResolvedRecords(
        records = json.records("records"),
        etags = etags?.fieldNames()?.associateWith { etags[it]!!.asValue().stringValue() } ?: emptyMap()
    )
}
