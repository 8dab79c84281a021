/*
 * Builds the tombstone for a code review description from only the arena and id, and leaves the
 * call context unused.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.CodeReviewDescriptionRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object CodeReviewDescriptionTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord{
        // Arguments are positional, with id first and arenaId fifth; the two nulls and the empty
        // list leave the other fields unset.
        return CodeReviewDescriptionRecord(
                id,
                null,
                emptyList(),
                null,
                arenaId,
                archived = true
        )
    }
}
