/*
 * Maps an arena id and a record id, taken in that order, to a MergeRequestRecord whose other
 * fields get empty strings, zero, null, empty lists or the first CodeReviewState constant; the
 * CallContext is never read.
 */
package circlet.code.api.impl.tombstones

import circlet.client.api.ProjectKey
import circlet.code.api.CodeReviewState
import circlet.code.api.MergeRequestRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("unused")
internal object ArenaTombstonesRegisterArenaTombstonesClosure6 : Function3<String, String, CallContext, ARecord> {
    // Builds a placeholder merge request record that only carries the id and arena id
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Arguments are positional, so any change to the MergeRequestRecord constructor's
        // parameter list must be mirrored here.
        return MergeRequestRecord(
            id,
            ProjectKey(""),
            "",
            0,
            "",
            null,
            CodeReviewState.values().first(),
            null,
            0L,
            null,
            null,
            null,
            emptyList(),
            null,
            null,
            null,
            emptyList(),
            null,
            null,
            null,
            null,
            null,
            arenaId,
            null
        )
    }
}
