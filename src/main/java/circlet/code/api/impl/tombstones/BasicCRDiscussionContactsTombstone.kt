/*
 * Builds the tombstone for discussion contacts: it keeps the caller's arena and id, holds no
 * contacts and is archived, and it never reads the call context.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.BasicCRDiscussionContactsRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object BasicCRDiscussionContactsTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        return BasicCRDiscussionContactsRecord(arenaId, emptyList(), archived = true, id = id)
    }
}
