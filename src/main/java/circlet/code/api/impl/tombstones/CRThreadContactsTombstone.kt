/*
 * Produces the tombstone for thread contacts: it keeps the arena and id, carries an empty contact
 * list and sets archived, and it ignores the call context.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.CRThreadContactsRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object CRThreadContactsTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        return CRThreadContactsRecord(arenaId, emptyList(), archived = true, id = id)
    }
}
