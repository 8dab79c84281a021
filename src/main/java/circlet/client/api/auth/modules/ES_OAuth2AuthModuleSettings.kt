/*
 * Holds the client id, client secret and new-user registration flag of an OAuth 2 style federated
 * login module, serializable for the API and database layers, with value equality over exactly
 * those three fields.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.serialization.ApiSerializable

import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
abstract class ES_OAuth2AuthModuleSettings(
    val clientId: String,
    val clientSecret: String,
    override val registerNewUsers: Boolean
) : ES_FederatedAuthModuleSettings() {
    /**
     * Two settings are equal only when clientId, clientSecret and registerNewUsers all match;
     * fields added by subclasses play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ES_OAuth2AuthModuleSettings) return false

        if (clientId != other.clientId) return false
        if (clientSecret != other.clientSecret) return false
        if (registerNewUsers != other.registerNewUsers) return false

        return true
    }
    /**
     * Folds the same three fields with the 31 multiplier, so objects that compare equal also hash
     * equal.
     */
    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result = 31 * result + clientSecret.hashCode()
        result = 31 * result + registerNewUsers.hashCode()
        return result
    }
}
