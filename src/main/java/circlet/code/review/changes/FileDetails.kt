/*
 * Holds per-file review state: a discussion counter, a read flag and an optional manual-read
 * toggle.
 */
package circlet.code.review.changes

import circlet.code.api.DiscussionCounter

data class FileDetails(
    val discussionsCount: DiscussionCounter,
    val isRead: Boolean,
    val markAsManualRead: ((Boolean) -> Unit)? = null
)
