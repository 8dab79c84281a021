/*
 * Registers issue-content records as a non-single extension arena under the issue arena.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueContentArena : ExtArena<IssueContent> {
    override val prefix: String = "issue-c_"

    override val single: Boolean
        get() = false

    override val parent: IssueArena
        get() = IssueArena
}
