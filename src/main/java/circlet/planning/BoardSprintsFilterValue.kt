/*
 * Values for filtering a board by sprint: all sprints of a board with a count, one sprint, a
 * backlog tied to the board-backlog search flag, or not set.
 */
package circlet.planning

import circlet.client.api.search.SearchApiFlags
import circlet.platform.api.Ref
import platform.common.ApiFlagAnnotation

sealed class BoardSprintsFilterValue {
    class AllSprints(val board: Ref<BoardRecord>, val sprintsCount: Int) : BoardSprintsFilterValue()
    class OneSprint(val sprint: Ref<SprintRecord>) : BoardSprintsFilterValue()
    @ApiFlagAnnotation(SearchApiFlags.FilterByBoardBacklog::class)
    class Backlog(val backlog: Ref<BoardBacklog>) : BoardSprintsFilterValue()
    object NotSet : BoardSprintsFilterValue() {
        val name: String
            get() = "Not set"
    }
}
