package circlet.code.api.impl.tombstones

import circlet.code.api.SafeMergeRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object SafeMergeTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The tombstone merge record is archived and has no safe merge; only arena and id identify
        // it.
        return SafeMergeRecord(
                arenaId = arenaId,
                id = id,
                safeMerge = null,
                archived = true
        )
    }
}
