/*
 * Converts between JSON trees and managed-worker DTOs. The writing side turns a batch of Docker
 * registry connections into an object with a data array, a next cursor and an optional total
 * count. The reading side starts at parse_List_ManagedWorkerFullDTO, which passes each array
 * element through parse_ManagedWorkerFullDTO. That parser combines a required worker record with
 * an optional instance whose concrete type is picked by its className key.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DockerRegistryConnectionDTO
import circlet.pipelines.api.ManagedEc2WorkerInstanceDTO
import circlet.pipelines.api.ManagedK8sWorkerInstanceDTO
import circlet.pipelines.api.ManagedWorkerDTO
import circlet.pipelines.api.ManagedWorkerFullDTO
import circlet.pipelines.api.ManagedWorkerInstanceDTO
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * This logger is handed to mapCatchWarning when parsing worker lists.
 */
@Suppress("UNUSED_PARAMETER", "LocalVariableName", "RedundantNullableReturnType", "UNUSED_VARIABLE", "RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "FunctionName", "DuplicatedCode", "unused", "SimpleRedundantLet")
private val log: KLogger = logger("circlet.pipelines.api.impl.ParserFunctions")

fun Batch<DockerRegistryConnectionDTO>.jsonify_Batch_DockerRegistryConnectionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putArray("data") {
        data.forEach {
            // Each connection becomes a nested object filled by its own jsonify function, using
            // the same registry.
            pushValue {
                value {
                    it.jsonify_DockerRegistryConnectionDTO(this, __registry)
                }
            }
        }
    }
    __builder.put("next", next)

    // A null totalCount leaves the key out entirely rather than writing a JSON null.
    totalCount?.let { __builder.put("totalCount", it) }
}

/**
 * A missing required key (id, active, archived, state, computeResourceKey or createTime) throws
 * NullPointerException from !!. Missing optional keys become null. Timestamps are read as longs
 * and converted with aDateTime.
 */
private suspend fun JsonElement.parse_ManagedWorkerDTO(context: CallContext): ManagedWorkerDTO {
    return ManagedWorkerDTO(
        this.asObject()["id"]!!.asValue().stringValue(),
        this.asObject()["active"]!!.asValue().boolValue(),
        this.asObject()["archived"]!!.asValue().boolValue(),
        this.asObject()["state"]!!.asValue().stringValue(),
        this.asObject()["computeResourceKey"]!!.asValue().stringValue(),
        this.asObject()["createTime"]!!.let { it.asValue().longValue().aDateTime() },
        this.asObject()["lastAccessTime"]?.let { it.asValue().longValue().aDateTime() },
        this.asObject()["errorType"]?.asValue()?.stringValue(),
        this.asObject()["errorMessage"]?.asValue()?.stringValue(),
        this.asObject()["version"]?.asValue()?.stringValue()
    )
}

private suspend fun JsonElement.parse_ManagedWorkerInstanceDTONullable(context: CallContext): ManagedWorkerInstanceDTO? {
    // A missing className, or one matching neither case, yields null instead of throwing. Only the
    // EC2 variant reads az.
    return (this.asObject()["className"]?.asValue()?.stringValue() ?: null ).let {
when(it) {
    "ManagedEc2WorkerInstanceDTO" -> ManagedEc2WorkerInstanceDTO(
            this.asObject()["id"]!!.asValue().stringValue(),
            this.asObject()["externalId"]!!.asValue().stringValue(),
            this.asObject()["az"]!!.asValue().stringValue(),
            this.asObject()["drain"]!!.asValue().boolValue(),
            this.asObject()["deleted"]!!.asValue().boolValue()
    )
    "ManagedK8sWorkerInstanceDTO" -> ManagedK8sWorkerInstanceDTO(
            this.asObject()["id"]!!.asValue().stringValue(),
            this.asObject()["externalId"]!!.asValue().stringValue(),
            this.asObject()["drain"]!!.asValue().boolValue(),
            this.asObject()["deleted"]!!.asValue().boolValue()
    )
    else -> null
}
}
}

/**
 * The instance is null both when workerInstanceDTO is absent and when its className is
 * unrecognized.
 */
private suspend fun JsonElement.parse_ManagedWorkerFullDTO(context: CallContext): ManagedWorkerFullDTO {
    return ManagedWorkerFullDTO(
        this.asObject()["workerDTO"]!!.parse_ManagedWorkerDTO(context),
        this.asObject()["workerInstanceDTO"]?.parse_ManagedWorkerInstanceDTONullable(context)
    )
}

suspend fun JsonElement.parse_List_ManagedWorkerFullDTO(context: CallContext): List<ManagedWorkerFullDTO> {
    // Each array element is parsed through mapCatchWarning with this file's logger.
    return this.asArray().mapCatchWarning(log) {
        it.parse_ManagedWorkerFullDTO(context)
    }
}
