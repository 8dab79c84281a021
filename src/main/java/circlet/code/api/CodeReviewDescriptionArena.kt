/*
 * Names the extension arena for review description records and places it under the review arena.
 */
package circlet.code.api

import circlet.platform.api.ExtArena

object CodeReviewDescriptionArena : ExtArena<CodeReviewDescriptionRecord> {
    override val prefix: String
        get() = "crDesc_"
    override val single: Boolean
        get() = false
    /**
     * The review arena is the parent, matching the record's ExtRecord<CodeReviewRecord> type.
     */
    override val parent: CodeReviewArenaV2
        get() = CodeReviewArenaV2
}
