/*
 * Arena for issue parent records: it has a fixed id prefix, is not single, and is nested under the
 * issue arena.
 */
package circlet.planning

import circlet.platform.api.ExtArena

public object IssueParentsArena : ExtArena<IssueParents> {
    override val prefix: String = "iss-prnts_"
    override var single: Boolean = false
        private set

    override val parent: IssueArena
        get() = IssueArena
}
