/*
 * Converts managed-worker pipeline data between JSON trees and DTOs. Parse functions read named
 * fields from a JsonElement object, and jsonify functions write them into a JsonBuilderContext. A
 * batch is written as a "data" array of full DTOs, each nesting a worker object and, when present,
 * an instance object tagged with its subtype under "className". Fields read with `!!` are required
 * and throw when absent, while optional fields become null on reading and are left out on writing.
 * The registry argument is passed down the writers, but none of them reads it.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ManagedEc2WorkerInstanceDTO
import circlet.pipelines.api.ManagedK8sWorkerInstanceDTO
import circlet.pipelines.api.ManagedWorkerDTO
import circlet.pipelines.api.ManagedWorkerFullDTO
import circlet.pipelines.api.ManagedWorkerInstanceDTO
import circlet.pipelines.api.ManagedWorkerOsDTO
import circlet.pipelines.api.ManagedWorkerProblemDTO
import circlet.pipelines.api.ManagedWorkerResourcesDTO
import circlet.platform.api.CallContext
import circlet.platform.api.getMillis
import circlet.platform.api.serialization.ExtendableSerializationRegistry

import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

suspend fun JsonElement.parse_Batch_ManagedWorkerFullDTO(context: CallContext): Batch<ManagedWorkerFullDTO> {
    // "next" is required, so a batch object without it throws here, while a missing "totalCount"
    // just gives null.
    val next = asObject().get("next")!!.asValue().stringValue()
    val totalCount = asObject().get("totalCount")?.asValue()?.intValue()
    val data = asObject().get("data")!!.parse_List_ManagedWorkerFullDTO(context)
    return Batch(next, totalCount, data)
}

private fun ManagedWorkerDTO.jsonify_ManagedWorkerDTO(__builder: JsonBuilderContext, @Suppress("UNUSED_PARAMETER") __registry: ExtendableSerializationRegistry) {
    __builder.put("active", this.active)
    __builder.put("archived", this.archived)
    __builder.put("computeResourceKey", this.computeResourceKey)
    // Times go out as millisecond numbers via getMillis; each nullable field below is omitted
    // rather than written as null.
    __builder.put("createTime", this.createTime.getMillis())
    this.errorMessage?.let { __builder.put("errorMessage", it) }
    this.errorType?.let { __builder.put("errorType", it) }
    __builder.put("id", this.id)
    this.lastAccessTime?.let { __builder.put("lastAccessTime", it.getMillis()) }
    __builder.put("state", this.state)
    this.version?.let { __builder.put("version", it) }
}

private fun ManagedWorkerInstanceDTO.jsonify_ManagedWorkerInstanceDTO(__builder: JsonBuilderContext, @Suppress("UNUSED_PARAMETER") __registry: ExtendableSerializationRegistry) {
    // Subtype name, written before the subtype's fields
    __builder.put("className", this::class.simpleName!!)
    // Only these two subtypes get fields written; any other subtype produces an object holding
    // just "className".
    when (this) {
        is ManagedEc2WorkerInstanceDTO -> {
            // The EC2 instance differs from the Kubernetes one only by this "az" field.
            __builder.put("az", this.az)
            __builder.put("deleted", this.deleted)
            __builder.put("drain", this.drain)
            __builder.put("externalId", this.externalId)
            __builder.put("id", this.id)
        }
        is ManagedK8sWorkerInstanceDTO -> {
            __builder.put("deleted", this.deleted)
            __builder.put("drain", this.drain)
            __builder.put("externalId", this.externalId)
            __builder.put("id", this.id)
        }
    }
}

private fun ManagedWorkerFullDTO.jsonify_ManagedWorkerFullDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "workerDTO".putValue {
            value {
                this@jsonify_ManagedWorkerFullDTO.workerDTO?.let { it.jsonify_ManagedWorkerDTO(this, __registry) }
            }
        }
        this@jsonify_ManagedWorkerFullDTO.workerInstanceDTO?.let { workerInstanceDTO ->
            "workerInstanceDTO".putValue {
                value {
                    workerInstanceDTO.jsonify_ManagedWorkerInstanceDTO(this, __registry)
                }
            }
        }
    }
}

fun Batch<ManagedWorkerFullDTO>.jsonify_Batch_ManagedWorkerFullDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "data".putArray {
            this@jsonify_Batch_ManagedWorkerFullDTO.data.forEach { elem ->
                pushValue {
                    value {
                        elem.jsonify_ManagedWorkerFullDTO(this, __registry)
                    }
                }
            }
        }
        // "next" is always written, matching the parser, which requires it.
        put("next", this@jsonify_Batch_ManagedWorkerFullDTO.next)
        // Leaving out a null totalCount round-trips, because the parser treats a missing
        // "totalCount" as null.
        this@jsonify_Batch_ManagedWorkerFullDTO.totalCount?.let { put("totalCount", it.toInt()) }
    }
}

suspend fun JsonElement.parse_ManagedWorkerOsDTO(@Suppress("UNUSED_PARAMETER") context: CallContext): ManagedWorkerOsDTO {
    // All four OS fields are optional, so an empty object parses to a DTO of nulls.
    val osType = asObject().get("osType")?.asValue()?.stringValue()
    val osName = asObject().get("osName")?.asValue()?.stringValue()
    val osArch = asObject().get("osArch")?.asValue()?.stringValue()
    val osVersion = asObject().get("osVersion")?.asValue()?.stringValue()
    return ManagedWorkerOsDTO(osType, osName, osArch, osVersion)
}

suspend fun JsonElement.parse_ManagedWorkerProblemDTO(@Suppress("UNUSED_PARAMETER") context: CallContext): ManagedWorkerProblemDTO {
    val message = asObject().get("message")?.asValue()?.stringValue()
    val type = asObject().get("type")?.asValue()?.stringValue()
    // exitCode is optional like the other problem fields and stays null when the key is missing.
    val exitCode = asObject().get("exitCode")?.asValue()?.intValue()
    return ManagedWorkerProblemDTO(message, type, exitCode)
}

suspend fun JsonElement.parse_ManagedWorkerResourcesDTO(@Suppress("UNUSED_PARAMETER") context: CallContext): ManagedWorkerResourcesDTO {
    // All three resource fields are required: for {"volumeFreeSpace":1,"memoryBytes":2}, the first
    // two reads succeed and the "cpuMillis" read throws.
    val volumeFreeSpace = asObject().get("volumeFreeSpace")!!.asValue().longValue()
    val memoryBytes = asObject().get("memoryBytes")!!.asValue().longValue()
    val cpuMillis = asObject().get("cpuMillis")!!.asValue().intValue()
    return ManagedWorkerResourcesDTO(volumeFreeSpace, memoryBytes, cpuMillis)
}
