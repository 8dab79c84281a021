/*
 * Only timeoutMs has no default. Indexing is on unless turned off.
 */
package circlet.rd.api.spaceport

data class DevConfigurationWarmup(
    val indexing: Boolean = true,
    val script: String? = null,
    val triggers: List<DevConfigurationWarmupTriggers> = emptyList(),
    val timeoutMs: Long,
)
