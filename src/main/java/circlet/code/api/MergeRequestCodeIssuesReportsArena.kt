/*
 * Declares the arena that holds code-issue report records, nested under the version-two code
 * review arena.
 */
package circlet.code.api

import circlet.platform.api.ExtArena

object MergeRequestCodeIssuesReportsArena : ExtArena<MergeRequestCodeIssuesReports> {
    override val prefix: String = "mrCodeIssues_"
    /**
     * Only this object can change it, and it starts as false.
     */
    override var single: Boolean = false
        private set
    override val parent: CodeReviewArenaV2
        get() = CodeReviewArenaV2
}
