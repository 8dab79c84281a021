/*
 * Registers issue-commit records as a non-single extension arena under the issue arena.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueCommitsArena : ExtArena<IssueCommits> {
    override val prefix: String = "issue-cmt_"

    override val single: Boolean
        get() = false

    override val parent: IssueArena
        get() = IssueArena
}
