/*
 * Builds a tombstone IssueAttachmentRecord for an arena and id. It has no attachment or preview,
 * an empty preview url and mime type, and a size of zero.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueAttachmentRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure19 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // created is aDateTime(0L), a zero timestamp. anonymousInaccessible is true, as in the
        // other tombstones here that have that field.
        return IssueAttachmentRecord(
            id = id,
            _arenaId = arenaId,
            attachment = null,
            previewUrl = "",
            mimeType = "",
            created = aDateTime(0L),
            size = 0L,
            anonymousInaccessible = true,
            preview = null,
        )
    }
}
