package circlet.code.api.compat.impl.tombstones

import circlet.code.api.SafeMergeRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object SafeMergeRecordTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Archived placeholder that keeps the id and arena and carries no safe merge.
        return SafeMergeRecord(arenaId = arenaId, id = id, safeMerge = null, archived = true)
    }
}
