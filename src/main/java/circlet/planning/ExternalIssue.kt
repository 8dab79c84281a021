/*
 * Represents an issue from an external tracker as an issue record, keeping its tracker-side ID,
 * prefix and URL, plus an optional status, summary and fields. Its arena ID is derived from the
 * tracker project, so issues of one tracker project share an arena.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssue(override val id: String,
                    override val archived: Boolean,
                    val issueId: String,
                    val issuePrefix: String,
                    @NotHttpApi val externalTrackerProject:String,
                    @NotHttpApi val marketplaceAppId: String?,
                    val url: String,
                    val status: Ref<IssueStatus>?,
                    val summary: String?,
                    val fields: List<ExternalIssueField>?,
                    override val arenaId : String = id(ExternalIssuesArena, externalTrackerProject)
) : IssueRecord {
    //region IssueRecord::class
    override val temporaryId: String?
        get() = null
    //endregion
}
