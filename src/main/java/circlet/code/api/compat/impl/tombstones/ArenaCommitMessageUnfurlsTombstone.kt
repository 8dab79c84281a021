/*
 * Returns a placeholder unfurls record for the given id with an empty list; the arena id and call
 * context go unused.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CommitMessageUnfurlsRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object ArenaCommitMessageUnfurlsTombstone : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord =
        CommitMessageUnfurlsRecord(id, listOf())
}
