/*
 * Builds a deleted CRThreadContactsRecord that keeps the given arena and id, with an empty
 * reference list and a null _ref, and ignores the context.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CRThreadContactsRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CRThreadContactsRecordTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        return CRThreadContactsRecord(arena = arenaId, reference = emptyList(),
            isDeleted = true, _ref = null, id = id)
    }
}
