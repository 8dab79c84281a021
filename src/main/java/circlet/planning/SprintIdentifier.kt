/*
 * Sprint reference used as an HTTP URL parameter, given either as an explicit id or as the current
 * sprint of a board.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class SprintIdentifier {
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : SprintIdentifier() {
        override fun toString(): String = "id:$id"
    }

    @HttpApiUrlParam.Var
    data class Current(val board: BoardIdentifier) : SprintIdentifier() {
        override fun toString(): String = "current(board:$board)"
    }
}
