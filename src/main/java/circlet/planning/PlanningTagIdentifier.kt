/*
 * URL parameter identifying a tag; the Id variant renders as "id:" followed by the raw id.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class PlanningTagIdentifier {
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : PlanningTagIdentifier() {
        override fun toString(): String = "id:$id"
    }
}
