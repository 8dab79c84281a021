/*
 * Selects what an issue board shows: a whole board, a single sprint or a backlog.
 */
package circlet.planning

import circlet.platform.api.Ref

sealed class IssueBoardSelectorValue {
    /**
     * A Board yields its default sprint's id, so it can share an id with a Sprint selector for
     * that sprint.
     */
    fun id(): String = when (this) {
        is Board -> defaultSprint.id
        is Sprint -> sprint.id
        is Backlog -> backlog.id
    }

    data class Board(val defaultSprint: Ref<SprintRecord>) : IssueBoardSelectorValue()

    data class Sprint(val sprint: Ref<SprintRecord>) : IssueBoardSelectorValue()

    data class Backlog(val backlog: Ref<BoardBacklog>) : IssueBoardSelectorValue()
}
