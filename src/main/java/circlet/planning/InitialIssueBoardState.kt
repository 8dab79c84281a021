/*
 * Bundles references to a board, a sprint, issue placements, issue contents, custom fields and
 * settings into one serializable value.
 */
package circlet.planning

import circlet.client.api.fields.CustomFieldsRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Only board and sprint have no defaults; omitted lists become empty and omitted settings
 * references become null.
 */
@ApiSerializable
data class InitialIssueBoardState(
    val board: Ref<BoardRecord>?,
    val sprint: Ref<SprintRecord>?,
    val issuesInSwimlanes: List<Ref<IssueInSwimlaneRecord>> = emptyList(),
    val issueContents: List<Ref<IssueContent>> = emptyList(),
    val issueCFs: List<Ref<CustomFieldsRecord>> = emptyList(),
    val boardSettings: Ref<BoardsSettingsRecord>? = null,
    val issueFieldVisibility: Ref<TrackerIssueFieldVisibility>? = null
)
