/*
 * Builds a deleted CodeReviewDescriptionRecord in the given arena, with no title, an empty
 * reviewId list and a null _ref.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewDescriptionRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CodeReviewDescriptionRecordTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The context parameter is unused, so only arenaId and id shape the result.
        return CodeReviewDescriptionRecord(description = id, title = null,
            reviewId = emptyList(), _ref = null, arena = arenaId, isDeleted = true)
    }
}
