/*
 * Identifies a board in HTTP URL parameters; its Id variant prints as "id:" followed by the raw
 * id.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class BoardIdentifier {
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : BoardIdentifier() {
        override fun toString(): String = "id:$id"
    }
}
