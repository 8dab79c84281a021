/*
 * Value-typed copy of flag metadata; equality compares all six fields.
 */
package runtime.featureFlags

data class FeatureFlagInfo(
    val name: String,
    val description: String,
    val status: FeatureFlagStatus,
    val owner: String,
    val since: FeatureFlagDate? = null,
    val issueNumber: Int? = null,
)
