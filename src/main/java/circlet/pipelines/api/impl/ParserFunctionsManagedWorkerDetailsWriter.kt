/*
 * Serializes managed worker details and Kubernetes pod, event and PVC DTOs to JSON by putting
 * their fields as keys into a JsonBuilderContext supplied by the caller. The public writers for
 * worker details and pods call the private writers for nested problem, resources and condition
 * objects and pass the same registry down. The OS object is written by an extension on its own
 * DTO. Timestamps go out as milliseconds from getMillis.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ManagedK8sConditionDTO
import circlet.pipelines.api.ManagedK8sEventDTO
import circlet.pipelines.api.ManagedK8sPodDTO
import circlet.pipelines.api.ManagedK8sPvcDTO
import circlet.pipelines.api.ManagedWorkerDetailsDTO
import circlet.pipelines.api.ManagedWorkerProblemDTO
import circlet.pipelines.api.ManagedWorkerResourcesDTO
import circlet.platform.api.getMillis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Private helpers that write managed worker and Kubernetes DTOs into JSON builder contexts.
private fun jsonify_ManagedWorkerProblemDTO(dto : ManagedWorkerProblemDTO, builder : JsonBuilderContext, registry : ExtendableSerializationRegistry ) : Unit {
    with(builder) {
        // Each nullable field here is left out of the JSON entirely when null, rather than written
        // as a JSON null.
        dto.exitCode?.let { put("exitCode", it.toInt()) }
        dto.message?.let { put("message", it.toString()) }
        dto.type?.let { put("type", it.toString()) }

    }
}
private fun jsonify_ManagedWorkerResourcesDTO(dto : ManagedWorkerResourcesDTO, builder : JsonBuilderContext, registry : ExtendableSerializationRegistry ) : Unit {
    with(builder) {
        // These three values are put directly, with no null check.
        put("cpuMillis", dto.cpuMillis)
        put("memoryBytes", dto.memoryBytes)
        put("volumeFreeSpace", dto.volumeFreeSpace)

    }
}
fun jsonify_ManagedWorkerDetailsDTO(dto : ManagedWorkerDetailsDTO, builder : JsonBuilderContext, registry : ExtendableSerializationRegistry ) : Unit {
    with(builder) {
        put("active", dto.active)
        put("archived", dto.archived)
        // Capabilities are pushed in list order, and an empty list still yields an empty array.
        putArray(  "capabilities") {dto.capabilities.forEach {  push(it ) }  }
        put("computeResourceKey", dto.computeResourceKey)
        put("createTime", dto.createTime.getMillis())
        put("id", dto.id)
        // Unlike the nested objects below, a null lastAccessTime drops the key entirely.
        dto.lastAccessTime?.let { put("lastAccessTime", it.getMillis()) }
        // The nested object is always written, empty when the value is null
        putValue("os") { value { dto.os?.let { it.jsonify_ManagedWorkerOsDTO(this, registry) } } }
        putValue("problem") { value { dto.problem?.let { jsonify_ManagedWorkerProblemDTO(it, this, registry) } } }
        putValue("resources") { value { dto.resources?.let { jsonify_ManagedWorkerResourcesDTO(it, this, registry) } } }
        put("state", dto.state)
        put("suspended", dto.suspended)
        // A null version is omitted, and a non-null one is written as its toString text.
        dto.version?.let { put("version", it.toString()) }

    }
}
private fun jsonify_ManagedK8sConditionDTO(dto : ManagedK8sConditionDTO, builder : JsonBuilderContext, registry : ExtendableSerializationRegistry ) : Unit {
    with(builder) {
        put("lastTransitionTime", dto.lastTransitionTime.getMillis())
        put("status", dto.status)
        put("type", dto.type)

    }
}
fun jsonify_ManagedK8sPodDTO(dto : ManagedK8sPodDTO, builder : JsonBuilderContext, registry : ExtendableSerializationRegistry ) : Unit {
    with(builder) {
        // Each condition is opened as its own object inside the value block and then filled by the
        // private writer, keeping list order.
        putArray(  "conditions") {dto.conditions.forEach {  pushValue { value {  jsonify_ManagedK8sConditionDTO(it, this, registry)  } }  }}
        put("name", dto.name)
        put("phase", dto.phase)

    }
}
fun jsonify_ManagedK8sEventDTO(dto : ManagedK8sEventDTO, builder : JsonBuilderContext, registry : ExtendableSerializationRegistry ) : Unit {
    with(builder) {
        put("count", dto.count)
        // Both timestamps are written as milliseconds, so the event's time span can be found by
        // subtraction.
        put("firstTimestamp", dto.firstTimestamp.getMillis())
        put("lastTimestamp", dto.lastTimestamp.getMillis())
        put("message", dto.message)
        put("reason", dto.reason)
        put("type", dto.type)

    }
}
fun jsonify_ManagedK8sPvcDTO(dto : ManagedK8sPvcDTO, builder : JsonBuilderContext, registry : ExtendableSerializationRegistry ) : Unit {
    with(builder) {
        put("capacityBytes", dto.capacityBytes)
        put("name", dto.name)
        put("phase", dto.phase)
        put("storageClassName", dto.storageClassName)

    }
}
