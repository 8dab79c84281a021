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
    /**
     * Builds an empty settings tree with no member owners, no team owners, no columns and no
     * ngBoards. Every optional field is null, so readers of a tombstone find nothing to iterate.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = true
        val tmp2 = BoardMemberOwners(
            members = emptyList()
        )
        val tmp3 = BoardTeamOwners(
            teams = emptyList()
        )
        val tmp4 = BoardOwners(
            members = tmp2,
            teams = tmp3
        )
        val tmp5 = BoardColumns(
            columns = emptyList()
        )
        val tmp6 = emptyList<String>()
        // The cast on tornOff pins its type to String? while the value stays null.
        val tmp7 = BoardInfo(
            owners = tmp4,
            columns = tmp5,
            tornOff = null as String?,
            visibilityScope = null,
            ngBoards = tmp6,
            ngSettings = null
        )
        val result = BoardsSettingsRecord(
            id = tmp0,
            isTombstone = tmp1,
            info = tmp7,
            _arena_id = arenaId
        )
        return result
    }
}
