/*
 * Arena of issue sprint records, with its own id prefix and the issue arena as parent.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueSprintsArena : ExtArena<IssueSprints> {
    override val prefix: String = "issue-spr_"
    override val single: Boolean get() = false
    override val parent: IssueArena get() = IssueArena
}
