/*
 * Declares the extension arena for plan item topics, with PlanItemArena as its parent.
 */
package circlet.planning

import circlet.platform.api.ExtArena

@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
object PlanItemTopicsArena : ExtArena<PlanItemTopics> {
    override val prefix: String = "p-item-topics_"
    /**
     * Starts false, and the private setter keeps outside code from changing it.
     */
    override var single: Boolean = false
        private set
    override val parent: PlanItemArena = PlanItemArena
}
