/*
 * Holds per-project defaults for new issues, an empty list when omitted.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CreateIssueDefaults(
    val byProject: List<ProjectCreateIssueDefaults> = listOf()
)
