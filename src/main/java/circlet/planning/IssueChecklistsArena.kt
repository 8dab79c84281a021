/*
 * Singleton arena for IssueChecklists records, with its own id prefix, single set to false and
 * IssueArena as parent.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueChecklistsArena : ExtArena<IssueChecklists> {
    override val prefix: String
        get() = "issue-c-list_"
    override val single: Boolean
        get() = false

    override val parent: IssueArena get() = IssueArena
}
