/*
 * Builds a deleted BasicCRDiscussionContactsRecord for a given arena and id, with an empty
 * reference list and a null _ref.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.BasicCRDiscussionContactsRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object BasicCRDiscussionContactsRecordTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The context argument is not read; only the arena and the id carry over.
        return BasicCRDiscussionContactsRecord(arena = arenaId, reference = emptyList(),
            isDeleted = true, _ref = null, id = id)
    }
}
