/*
 * Registers the arena for issue topic records under the issue arena.
 */
package circlet.planning

import circlet.platform.api.ExtArena

@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
object IssueTopicsArena : ExtArena<IssueTopics> {
    override val prefix: String = "issue-topics_"
    /**
     * Declared as a var with a private setter, but nothing in this object assigns it, so it stays
     * false.
     */
    override var single: Boolean = false
        private set
    override val parent: IssueArena get() = IssueArena
}
