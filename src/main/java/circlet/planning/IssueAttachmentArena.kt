/*
 * Declares the issue attachment arena, whose single flag only this object could reassign.
 */
package circlet.planning

import circlet.platform.api.Arena

object IssueAttachmentArena : Arena<IssueAttachmentRecord> {
    override val prefix: String = "issue-attachment_"

    override var single: Boolean = false
        private set

}
