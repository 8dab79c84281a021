package circlet.client.api

/**
 * Supports specifying the Space issue by id.
 */
@ApiClass(name = "SpaceIssueId")
data class SpaceIssueId(override val id: String) : GenericIssueId
