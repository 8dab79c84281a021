/*
 * Builds a deleted BasicCRUnboundDiscussionContactsRecord that keeps only the given arena and id,
 * with an empty reference list and a null _ref.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.BasicCRUnboundDiscussionContactsRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object BasicCRUnboundDiscussionContactsRecordTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The context parameter is never read here.
        return BasicCRUnboundDiscussionContactsRecord(arena = arenaId, reference = emptyList(),
            isDeleted = true, _ref = null, id = id)
    }
}
