/*
 * Turns managed worker instance details into JSON fields on a JsonBuilderContext. The public entry
 * point writes a className tag, then the fields of whichever known subtype it receives. For
 * Kubernetes details it descends into the pod details and from there into each volume, while pods,
 * PVCs and events are handed to separately defined jsonify functions. The builder and registry are
 * passed unchanged through every level, and each nested call writes into the value scope its
 * caller opened.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ManagedEc2WorkerInstanceDetailsDTO
import circlet.pipelines.api.ManagedK8sPodDetailsDTO
import circlet.pipelines.api.ManagedK8sVolumeDTO
import circlet.pipelines.api.ManagedK8sWorkerInstanceDetailsDTO
import circlet.pipelines.api.ManagedWorkerInstanceDetailsDTO
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

private fun ManagedK8sVolumeDTO.jsonify_ManagedK8sVolumeDTO(
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
) {
    // Captures the receiver, because inside with(builder) an unqualified this refers to the
    // builder.
    val thisContext = this
    with(builder) {
        // Each list becomes an array in its own order, and an empty list still writes an empty
        // array.
        putArray("pvEvents") {
            thisContext.pvEvents.forEach { item ->
                pushValue { value { jsonify_ManagedK8sEventDTO(item, this, registry) } }
            }
        }
        // The "pvc" object is always written; it stays empty when there is no PVC
        putValue("pvc") {
            value {
                val item = thisContext.pvc
                if (item != null) jsonify_ManagedK8sPvcDTO(item, this, registry)
            }
        }
        putArray("pvcEvents") {
            thisContext.pvcEvents.forEach { item ->
                pushValue { value { jsonify_ManagedK8sEventDTO(item, this, registry) } }
            }
        }
    }
}

private fun ManagedK8sPodDetailsDTO.jsonify_ManagedK8sPodDetailsDTO(
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
) {
    val thisContext = this
    with(builder) {
        // The "pod" object is always written; it stays empty when there is no pod
        putValue("pod") {
            value {
                val item = thisContext.pod
                if (item != null) jsonify_ManagedK8sPodDTO(item, this, registry)
            }
        }
        putArray("podEvents") {
            thisContext.podEvents.forEach { item ->
                pushValue { value { jsonify_ManagedK8sEventDTO(item, this, registry) } }
            }
        }
        putArray("volumes") {
            thisContext.volumes.forEach { item ->
                pushValue { value { item.jsonify_ManagedK8sVolumeDTO(this, registry) } }
            }
        }
    }
}

fun ManagedWorkerInstanceDetailsDTO.jsonify_ManagedWorkerInstanceDetailsDTO(
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
) {
    val thisContext = this
    with(builder) {
        // The !! throws when the runtime class has no simple name, as with an anonymous object, so
        // only named classes can be written.
        put("className", thisContext::class.simpleName!!)
        // An instance of neither subtype gets only the className field.
        when (thisContext) {
            is ManagedEc2WorkerInstanceDetailsDTO -> {
                put("az", thisContext.az)
                put("deleted", thisContext.deleted)
                put("drain", thisContext.drain)
                put("externalId", thisContext.externalId)
                put("id", thisContext.id)
            }

            is ManagedK8sWorkerInstanceDetailsDTO -> {
                put("deleted", thisContext.deleted)
                put("drain", thisContext.drain)
                put("externalId", thisContext.externalId)
                put("id", thisContext.id)
                val item = thisContext.podDetails
                // Unlike pod and pvc, a null podDetails leaves the key out altogether instead of
                // writing an empty object.
                if (item != null) putValue("podDetails") {
                    value { item.jsonify_ManagedK8sPodDetailsDTO(this, registry) }
                }
            }
        }
    }
}
