/*
 * Sidebar data: the count of unresolved issues for me, with their statuses.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.platform.api.Ref

data class IssuesSidebarData(val forMeAndUnresolved: Int, val forMeAndUnresolvedStatuses: List<Ref<IssueStatus>>)
