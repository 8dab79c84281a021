/*
 * Builds the tombstone for a review's issue list.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.CodeReviewIssues
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object CodeReviewIssuesTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Only the id carries through, because arenaId and the context are not used; issues are
        // empty, and recordRef and owner are both null.
        return CodeReviewIssues(
                id = id,
                issues = emptyList(),
                recordRef = null,
                owner = null,
        )
    }
}
