package circlet.code.api.impl.tombstones

import circlet.code.api.BasicCRUnboundDiscussionContactsRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/**
 * Tombstone for an unbound discussion's contacts: archived, with an empty contact list.
 */
internal object BasicCRUnboundDiscussionContactsTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        return BasicCRUnboundDiscussionContactsRecord(arenaId, emptyList(), archived = true, id = id)
    }
}
