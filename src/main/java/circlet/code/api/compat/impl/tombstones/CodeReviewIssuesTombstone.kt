/*
 * Builds a CodeReviewIssues for the given id, with an empty issueId list and null issue counts and
 * rule.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewIssues
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CodeReviewIssuesTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Neither arenaId nor context is read, so the result depends on the id alone.
        return CodeReviewIssues(id = id, issueId = emptyList(), issueCounts = null, rule = null)
    }
}
