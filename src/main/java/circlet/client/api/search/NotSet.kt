/*
 * Singleton any-of filter value whose isEmpty is always false.
 */
package circlet.client.api.search

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object NotSet : AnyOfFilterValue {
    override val isEmpty: Boolean
        get() = false
}
