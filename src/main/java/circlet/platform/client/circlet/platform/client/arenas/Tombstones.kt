/*
 * Builds and reads tombstone records, which are the records the arenas registry's tombstone call
 * returns for a ref. tombstoneRecord creates one and serializes it to a small JSON object holding
 * the id, the arenaId, a marker flag and, if given, a failure reason. Both deserialize functions
 * check that marker and rebuild the record from the stored id and arenaId. They return null for
 * any JSON without the marker, so callers can try them on every record.
 */
package circlet.platform.client.circlet.platform.client.arenas

import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.CallContextImpl
import circlet.platform.api.OptionalRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.services.ArenasFailureReason
import circlet.platform.client.ArenasCache
import circlet.platform.client.KCircletClient
import circlet.platform.client.ResolvedRecord
import circlet.platform.client.arenas.Etag
import circlet.platform.client.arenas.EtagUnknown

import runtime.json.JsonObject
import runtime.json.asObject
import runtime.json.get
import runtime.json.getBoolean
import runtime.json.getString
import runtime.json.jsonObjectNode

/**
 * Refs gathered by the context while the tombstone is built go into the result. The etag comes
 * from the cached arena, or is EtagUnknown when the arena is not in the cache.
 */
fun tombstoneRecord(client: KCircletClient, cache: ArenasCache, ref: Ref<*>, failureReason: ArenasFailureReason?): ResolvedRecord {
    val context = CallContextImpl(client.registry, client.arena)
    val record = client.registry.arenasRegistry.tombstone(ref, context)
    val cachedArena = cache.get(ref.arenaId)
    val etag = cachedArena?.etag ?: EtagUnknown
    val json = serializeTombstone(ref, failureReason, client.registry)
    return ResolvedRecord(record, json, etag, context.refs, true, failureReason)
}

// Keys used in the serialized form of a tombstone record
private const val TombstoneKey = "__ts__"
private const val FailureReasonKey = "__fr__"

private fun serializeTombstone(
    ref: Ref<*>, failureReason: ArenasFailureReason?, registry: ExtendableSerializationRegistry
): JsonObject {
    // Only reasons from the API may be persisted, so passing a ClientFailureReason throws
    // IllegalArgumentException. A null reason is allowed and writes no failure object.
    require(failureReason == null || failureReason !is ClientFailureReason) { "Only failure reason from API can be persisted: $failureReason" }

    return jsonObjectNode {
        put("id", ref.id)
        put("arenaId", ref.arenaId)
        put(TombstoneKey, true)

        if (failureReason != null) {
            val failureObject = jsonObjectNode {
                // The registry writes the reason's fields into this same object, next to the
                // simple class name.
                put("className", failureReason::class.simpleName)
                registry.serialize(failureReason, failureReason::class, this)
            }
            put(FailureReasonKey, failureObject)
        }
    }
}

/**
 * The marker must be exactly true. When it is, id and arenaId must both be present, or the !!
 * throws. A missing failure object gives a null reason, and the original json is kept in the
 * result.
 */
suspend fun <T : ARecord> deserializeTombstoneRecord(json: JsonObject, etag: Etag, context: CallContext): ResolvedRecord? {
    if (json.getBoolean(TombstoneKey) == true) {
        val ref = Ref<T>(json.getString("id")!!, json.getString("arenaId")!!)
        val record = context.registry.arenasRegistry.tombstone(ref, context)
        val failureReason = json[FailureReasonKey]?.asObject()?.let { context.registry.tryDeserialize<ArenasFailureReason>(it, context) }
        return ResolvedRecord(record, json, etag, context.refs, true, failureReason)
    }
    return null
}

/**
 * Same check as deserializeTombstoneRecord, but it returns only the record and ignores any stored
 * failure reason.
 */
fun <T : ARecord> deserializeTombstone(json: JsonObject, context: CallContext): ARecord? {
    if (json.getBoolean(TombstoneKey) == true) {
        val ref = Ref<T>(json.getString("id")!!, json.getString("arenaId")!!)
        return context.registry.arenasRegistry.tombstone(ref, context)
    }
    return null
}

/**
 * True only for a Failed record whose reason is one of the two cache-miss reasons.
 */
fun OptionalRecord<*>.isNotFoundInCache(): Boolean =
    this is OptionalRecord.Failed && (reason is ClientFailureReason.ArenaNotFoundInCache || reason is ClientFailureReason.RefNotFoundInCache)
