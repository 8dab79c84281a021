/*
 * Bundles a merge request quality gate's permission, its nullable pass result and the settings
 * behind it.
 */
package circlet.code.api

data class MergeRequestQualityGate(
    val permission: QualityGatePermission,
    val passed: Boolean?,
    val settings: MergeRequestQualityGateSettings,
)
