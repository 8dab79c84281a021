/*
 * Identifies an issue draft in URL parameters; Id prints as "id:" followed by the id, and the
 * prefix is not required.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class IssueDraftIdentifier {
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : IssueDraftIdentifier() {
        override fun toString(): String = "id:$id"
    }
}
