/*
 * Pool state payload: default connection flag and default priority.
 */
package circlet.pipelines.api

data class ComputePoolStateDTO(val connectedByDefault: Boolean, val defaultPriority: Int)
