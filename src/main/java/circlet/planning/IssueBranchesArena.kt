/*
 * Defines the arena for issue branch records, a child of the issue arena that is not single.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueBranchesArena : ExtArena<IssueBranches> {
    override val prefix: String = "issue-br_"
    override val single: Boolean get() = false
    override val parent: IssueArena get() = IssueArena
}
