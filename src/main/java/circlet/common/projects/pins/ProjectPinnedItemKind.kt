/*
 * Enumerates the kinds of items that can be pinned to a project, each with a fixed order number.
 */
package circlet.common.projects.pins

import platform.db.annotations.OrderedEnum

enum class ProjectPinnedItemKind(override val orderNumber: Int) : OrderedEnum {
    CodeRepository(0),
    PlanningIssueBoard(1),
    PackageRepository(2),
    AutomationJob(3),
    Document(4),
    DocumentFolder(5),
    DeployTarget(6),

    @Deprecated("Use DocumentFolder instead")
    DocumentBook(7),
    DevEnvironment(8),
    PlanningIssueFilter(9),
    PlanningIssueFilterForMeAndUnresolved(10),
    PlanningIssueFilterUnresolved(11),
    ExternalIssueTrackerLink(12);

    companion object {
        /**
         * Scans the entries in order; 13, or any number no entry has, gives null, while 7 still
         * yields the deprecated DocumentBook.
         */
        fun fromOrderNumber(orderNumber: Int): ProjectPinnedItemKind? =
            entries.firstOrNull { it.orderNumber == orderNumber }
    }
}
