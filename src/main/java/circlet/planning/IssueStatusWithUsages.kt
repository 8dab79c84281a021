package circlet.planning

import circlet.client.api.IssueStatus
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * An issue status together with the number of issues that use it.
 */
@ApiSerializable
data class IssueStatusWithUsages(val status: Ref<IssueStatus>, val usages: Int)

/**
 * A status as found by its name and color, independent of any project.
 */
@ApiSerializable
data class IssueStatusDefinition(val name: String, val color: String)
