/*
 * Declares the personal arena for issue views, not limited to one record.
 */
package circlet.planning

import circlet.platform.api.PersonalArena

object IssueViewArena : PersonalArena<IssueView> {
    override val prefix: String = "issue-view_"
    override val single: Boolean = false
}
