/*
 * Extension arena for IssueFromMessage records, using the "issue-o_" prefix, not single, with
 * IssueArena as its parent.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueFromMessageArena : ExtArena<IssueFromMessage> {
    override val prefix: String
        get() = "issue-o_"

    override val single: Boolean
        get() = false

    override val parent: IssueArena
        get() = IssueArena
}
