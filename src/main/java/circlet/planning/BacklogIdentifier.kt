/*
 * Identifies a backlog in URL parameters, either directly by its id or through the board it
 * belongs to.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class BacklogIdentifier {

    /**
     * Unlike Board, this variant is marked as not requiring a prefix, though toString still
     * prepends "id:".
     */
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : BacklogIdentifier() {
        override fun toString(): String {
            return "id:${this.id}"
        }
    }

    @HttpApiUrlParam.Var
    data class Board(val board: BoardIdentifier) : BacklogIdentifier() {
        override fun toString(): String {
            return "board:${this.board}"
        }
    }
}
