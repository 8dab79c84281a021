/*
 * Internal record of an app's external issue tracker extension: it ties the extension to the app
 * reference and to the permission contexts where it is enabled or disabled, and adds a display
 * name and an optional well-known tracker.
 */
package circlet.client.api.apps

import circlet.client.api.CommonIssueFlags
import circlet.client.api.PermissionContextApi
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
data class ExternalIssueTrackerUiExtensionInternal(
    override val app: Ref<ES_App>,
    override val contexts: List<PermissionContextApi>,
    override val disabledContexts: List<PermissionContextApi>,
    val displayName: String,
    val trackerName: String,
    val canCreateIssues: Boolean,
    val wellKnown: WellKnownExternalIssueTracker?,
    val domain: String
) : AppUiExtensionInternal {
    /**
     * This is a constant, so every instance gives the same code whatever its fields hold.
     */
    override fun extensionUniqueCode(): String = "external-issues"

    /**
     * Appends other's lists to this one's and keeps this one's other fields, with no removal of
     * duplicates: contexts [A] joined with [A, B] gives [A, A, B].
     */
    override fun withJoinedContexts(other: AppUiExtensionInternal): ExternalIssueTrackerUiExtensionInternal =
        copy(contexts = contexts + other.contexts, disabledContexts = disabledContexts + other.disabledContexts)
}
