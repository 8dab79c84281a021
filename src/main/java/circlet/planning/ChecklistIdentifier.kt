/*
 * Defines how a checklist is identified as an HTTP URL parameter.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class ChecklistIdentifier {
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : ChecklistIdentifier() {
        /**
         * Prints as "id:" followed by the value, so Id("abc") becomes id:abc.
         */
        override fun toString() = "id:${id}"
    }
}
