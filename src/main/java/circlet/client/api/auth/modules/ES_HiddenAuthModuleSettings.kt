/*
 * Marks a module whose kind is carried by two nullable flags rather than by its subclass.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
class ES_HiddenAuthModuleSettings(
    val passwordModule: Boolean?,
    val federatedModule: Boolean?
) : ES_AuthModuleSettings() {
    /**
     * Equality and hashing use only the two flags, with null treated as a distinct value, so a
     * null flag never equals false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ES_HiddenAuthModuleSettings) return false

        if (passwordModule != other.passwordModule) return false
        if (federatedModule != other.federatedModule) return false

        return true
    }

    override fun hashCode(): Int {
        var result = passwordModule?.hashCode() ?: 0
        result = 31 * result + (federatedModule?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints both flags, showing null as "null".
     */
    override fun toString(): String =
        "ES_HiddenAuthModuleSettings(passwordModule=$passwordModule, federatedModule=$federatedModule)"
}
