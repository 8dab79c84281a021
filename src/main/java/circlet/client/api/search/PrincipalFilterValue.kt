/*
 * Any-of filter value holding an optional principal reference that is empty when the reference is
 * null.
 */
package circlet.client.api.search

import circlet.client.api.PrincipalIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PrincipalFilterValue(val principalIn: PrincipalIn?) : AnyOfFilterValue {
    override val isEmpty: Boolean
        get() = principalIn == null
}
