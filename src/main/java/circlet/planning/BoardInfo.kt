/*
 * Serializable board settings: owners, columns and issue fields, an optional description and
 * swimlane key, and a backlog reference tied to the Boards Backlog API flag.
 */
package circlet.planning

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
class BoardInfo(
        val owners: BoardOwners,
        val columns: BoardColumns,
        val description: String? = null,
        val swimlaneKey: String? = null,
        val issueFields: List<BoardIssueField>,
        @ApiFlagAnnotation(Boards.Flags.Backlog::class)
        val backlog: Ref<BoardBacklog>? = null
)
