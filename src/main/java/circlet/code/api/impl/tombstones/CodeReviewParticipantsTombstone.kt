/*
 * Builds the tombstone for a code review's participant set from only the arena and id, without
 * touching the context.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.CodeReviewParticipants
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object CodeReviewParticipantsTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Arguments are positional: id comes first and arenaId last, with an empty string, a null
        // and three empty lists between them; no archived flag is passed.
        return CodeReviewParticipants(
                id,
                "",
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                arenaId
        )
    }
}
