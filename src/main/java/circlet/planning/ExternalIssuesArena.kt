/*
 * Declares the arena for ExternalIssue refs, using the extIssue_ prefix.
 */
package circlet.planning

import circlet.platform.api.Arena

object ExternalIssuesArena : Arena<ExternalIssue> {
    override val prefix: String = "extIssue_"

    override var single: Boolean = false
        private set
}
