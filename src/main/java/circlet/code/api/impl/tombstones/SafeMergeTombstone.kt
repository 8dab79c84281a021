package circlet.code.api.impl.tombstones

import circlet.code.api.SafeMergeRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object SafeMergeTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The tombstone merge record has no owner and no deletion time; only arena and id identify
        // it.
        return SafeMergeRecord(
                arenaId = arenaId,
                id = id,
                deletedAt = null,
                tombstone = true,
                owner = null
        )
    }
}
