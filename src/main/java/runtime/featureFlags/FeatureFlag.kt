/*
 * Base for flag definitions: each subclass fixes its metadata once, and toApi copies those six
 * values into a FeatureFlagInfo.
 */
package runtime.featureFlags

abstract class FeatureFlag(
    val name: String,
    val description: String,
    val status: FeatureFlagStatus,
    val owner: String,
    val since: FeatureFlagDate? = null,
    val issueNumber: Int? = null,
) {
    fun toApi(): FeatureFlagInfo {
        return FeatureFlagInfo(
            name = name,
            description = description,
            status = status,
            owner = owner,
            since = since,
            issueNumber = issueNumber
        )
    }
}
