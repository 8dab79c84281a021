package circlet.pipelines.api

import circlet.client.api.PR_Project
import circlet.pipelines.common.api.ComputePoolKey
import circlet.pipelines.common.api.ComputePoolScope
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref

/**
 * Identifies a compute pool by its id or by its key; [fieldName] names which.
 */
sealed class ComputePoolIdentifier {
    /**
     * Names the field that the value fills: "id" for Id, "key" for Key.
     */
    abstract val fieldName: String

    data class Id(val id: String) : ComputePoolIdentifier() {
        override val fieldName: String get() = "id"
    }

    data class Key(val value: String) : ComputePoolIdentifier() {
        override val fieldName: String get() = "key"

        /**
         * Builds a new ComputePoolKey from value on every read.
         */
        val key: ComputePoolKey get() = ComputePoolKey(value)
    }
}

/**
 * A pool of workers, for the organization or for some projects.
 */
data class ComputePoolDTO(
    val id: String?,
    val key: ComputePoolKey,
    val name: String,
    val description: String?,
    val scope: ComputePoolScope,
    val projects: List<Ref<PR_Project>>,
    val created: KotlinXDateTime?,
    val connectedByDefault: Boolean,
    val defaultPriority: Int,
    val system: Boolean,
    val readOnly: Boolean
)

/**
 * A change of a watched compute pool.
 */
sealed class ComputePoolChangedEvent {
    /**
     * Carries no pool data. Updated, by contrast, carries the whole new ComputePoolDTO, not only
     * the changed fields.
     */
    object NotAccessible : ComputePoolChangedEvent()

    data class Updated(val newValue: ComputePoolDTO) : ComputePoolChangedEvent()
}

/**
 * The pools that a project's jobs may use.
 */
data class ComputePoolProjectConfigurationDTO(val pools: List<ComputePoolProjectConfigurationItemDTO>)

/**
 * One pool's setting for a project: whether it is connected, and its priority for that project.
 */
data class ComputePoolProjectConfigurationItemDTO(val computePoolKey: ComputePoolKey, val connected: Boolean, val priority: Int)
