/*
 * Declares the extension arena for IssueBacklogs records, with IssueArena as its parent arena.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueBacklogsArena : ExtArena<IssueBacklogs> {
    override val prefix: String = "issue-bklg_"

    override val single: Boolean = false

    override val parent: IssueArena
        get() = IssueArena
}
