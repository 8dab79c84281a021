/*
 * Acts as the sealed root of every auth module settings type, and the same classes are serialized
 * both for the API and for the database. By default url and registerNewUsers are null, and
 * subclasses override them.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
sealed class ES_AuthModuleSettings {

    open val url: String? get() = null

    open val registerNewUsers: Boolean? get() = null
    /**
     * Turns a null registerNewUsers into false, so the base implementation returns only true or
     * false despite the nullable return type.
     */
    open fun allowedToRegisterNewUsers(): Boolean? = registerNewUsers ?: false
}
