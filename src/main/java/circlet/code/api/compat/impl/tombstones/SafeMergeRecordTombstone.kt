package circlet.code.api.compat.impl.tombstones

import circlet.code.api.SafeMergeRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object SafeMergeRecordTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Builds a deleted merge record with no user and no reference set.
        return SafeMergeRecord(reviewId = arenaId, status = id, userId = null, isDeleted = true, _ref = null)
    }
}
