/*
 * Creates a tombstone BoardRecord from the given id and arena id. The remaining positional
 * arguments are two empty strings and true.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.BoardRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure2 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // BoardRecord is also the type that the BoardBacklog and BoardWidgetRecord closures pass
        // to tombstoneSelector.
        return BoardRecord(
            id,
            "",
            true,
            "",
            arenaId,
        )
    }
}
