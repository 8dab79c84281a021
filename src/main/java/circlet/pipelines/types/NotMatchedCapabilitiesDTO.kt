/*
 * Holds a list of worker capabilities and reports whether it is empty.
 */
package circlet.pipelines.types

import circlet.pipelines.api.WorkerCapability

data class NotMatchedCapabilitiesDTO(val capabilities: List<WorkerCapability>) {
    val isEmpty: Boolean
        get() = capabilities.isEmpty()
}
