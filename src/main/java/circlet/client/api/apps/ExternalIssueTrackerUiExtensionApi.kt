/*
 * Serializable API view of an app's external issue tracker extension, shown only under the
 * ExternalIssues flag, with the tracker's domain, its name and whether it can create issues.
 */
package circlet.client.api.apps

import circlet.client.api.CommonIssueFlags
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
data class ExternalIssueTrackerUiExtensionApi(
    val domain: String,
    val trackerName: String,
    val canCreateIssues: Boolean
) : AppUiExtensionApi {
    override val typeName: String = "External issue tracker"
    /**
     * Returns true no matter what the fields hold.
     */
    override fun alwaysEnabled(): Boolean = true
}
