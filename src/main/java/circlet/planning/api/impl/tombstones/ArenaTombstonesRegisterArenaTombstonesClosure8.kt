/*
 * Maps an arena id and a record id to a BoardsSettingsRecord marked as a tombstone, whose
 * BoardInfo holds no owners, columns or boards; the call context is not read.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.BoardColumns
import circlet.planning.BoardInfo
import circlet.planning.BoardMemberOwners
import circlet.planning.BoardOwners
import circlet.planning.BoardTeamOwners
import circlet.planning.BoardsSettingsRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [BoardsSettingsRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure8 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The nested info is fully built rather than left null: member owners, team owners and
        // columns each wrap an empty list, ngBoards is empty, and tornOff, visibilityScope and
        // ngSettings are null, so code that reads the placeholder's info gets empty collections
        // instead of a missing object.
        return BoardsSettingsRecord(
            id = id,
            isTombstone = true,
            info = BoardInfo(
                owners = BoardOwners(
                    members = BoardMemberOwners(
                        members = emptyList()
                    ),
                    teams = BoardTeamOwners(
                        teams = emptyList()
                    )
                ),
                columns = BoardColumns(
                    columns = emptyList()
                ),
                tornOff = null as String?,
                visibilityScope = null,
                ngBoards = emptyList<String>(),
                ngSettings = null
            ),
            _arena_id = arenaId
        )
    }
}
