/*
 * Describes a chat channel tied to one issue, answering channel queries by resolving the issue
 * reference with whatever resolver the caller passes. Each query resolves afresh, so nothing about
 * the issue is held here beyond the reference.
 */
package circlet.planning

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.ChannelType
import circlet.client.api.ContactInfoContext
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContentInfo
import circlet.client.api.M2ChannelProjectInfo
import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.client.api.resolveWithOrNull
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelIssueInfo(val projectKey: ProjectKey? = null,
                              val issue: Ref<Issue>,
                              override val notificationDefaults: ChannelSpecificDefaults) : M2ChannelContentInfo, M2ChannelContactInfo,
    M2ChannelProjectInfo {

    override fun channelType(): ChannelType = IssueChannelType()

    @Deprecated("See base method")
    override fun name(context: ContactInfoContext): String? {
        // An issue that cannot be resolved yields a null name rather than an error.
        val deref = issue.resolveWithOrNull(context.resolver)
        return deref?.let { issueContactName(it.title) }
    }

    @Deprecated("See base method")
    override val canHavePinnedMessages: Boolean
        get() = true

    /**
     * An archived issue makes the channel read-only, while an unresolved issue leaves it writable.
     */
    @Deprecated("See base method")
    override fun isReadOnly(resolver: RefResolver?): Boolean = issue.resolveWithOrNull(resolver)?.archived ?: false
    /**
     * Takes the project from the resolved issue itself, not from the projectKey field, and is null
     * when the issue cannot be resolved.
     */
    override fun relatedProject(resolver: RefResolver?): Ref<PR_Project>? {
        return issue.resolveWithOrNull(resolver)?.projectRef
    }
}
