/*
 * Declares the numbered feature flags of the "search" flag group, each tied to the group object
 * and an on-premise version constant. Types and members elsewhere name these objects in
 * ApiFlagAnnotation so that they are tied to the matching flag.
 */
package circlet.client.api.search

import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

object SearchApiFlags : ApiFlags("search") {
    /**
     * The first argument is the flag's number within the group, and the eight flags here use 1
     * through 8 with no repeats.
     */
    object SearchByStatusName : ApiFlag(1, SearchApiFlags, SpaceOnPremiseVersions.obsolete_v2023_1)

    object SearchByBoard : ApiFlag(2, SearchApiFlags, SpaceOnPremiseVersions.obsolete_v2023_1)

    object SearchByTagName : ApiFlag(3, SearchApiFlags, SpaceOnPremiseVersions.obsolete_v2023_1)

    object SearchExpression : ApiFlag(4, SearchApiFlags, SpaceOnPremiseVersions.obsolete_v2023_1)

    object SearchDeletedTag : ApiFlag(5, SearchApiFlags, SpaceOnPremiseVersions.obsolete_v2023_2)

    object SearchExpressionWithParentIssue : ApiFlag(6, SearchApiFlags, SpaceOnPremiseVersions.obsolete_v2023_2)

    object SearchByBoardBacklog : ApiFlag(7, SearchApiFlags, SpaceOnPremiseVersions.obsolete_v2023_3)

    object FilterByBoardBacklog : ApiFlag(8, SearchApiFlags, SpaceOnPremiseVersions.obsolete_v2023_3)
}
