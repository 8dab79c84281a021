/*
 * Describes a pod by its name, phase string and list of conditions.
 */
package circlet.pipelines.api

data class ManagedK8sPodDTO(
    val name: String,
    val conditions: List<ManagedK8sConditionDTO>,
    val phase: String
)
