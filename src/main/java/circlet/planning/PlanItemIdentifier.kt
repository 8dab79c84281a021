/*
 * Identifies a plan item in HTTP URL parameters; Id renders as "id:" followed by the raw id.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class PlanItemIdentifier {
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : PlanItemIdentifier() {
        override fun toString(): String = "id:$id"
    }
}
