/*
 * Holds the shared settings for password modules that check credentials against an external
 * server. These are the server URL, the timeouts, an optional SSL keystore and the team mappings.
 * Equality and hashing are written by hand over those fields.
 */
package circlet.client.api.auth.modules

import circlet.client.api.SSLKeystore
import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

/**
 * registerNewUsers is declared non-null here, so allowedToRegisterNewUsers simply returns its
 * value.
 */
@ApiSerializable
@DbSerializable
sealed class ES_ExternalPasswordAuthModuleSettings(
    override val registerNewUsers: Boolean,
    val serverUrl: String,
    val changePasswordUrl: String?,
    val connectionTimeout: Int,
    val readTimeout: Int,
    val sslKeystore: SSLKeystore?,
    val teamMappings: List<ES_TeamMapping>
) : ES_PasswordAuthModuleSettings() {
    /**
     * Compares against any ES_ExternalPasswordAuthModuleSettings. Two different subclasses with
     * identical fields therefore count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ES_ExternalPasswordAuthModuleSettings) return false

        if (registerNewUsers != other.registerNewUsers) return false
        if (serverUrl != other.serverUrl) return false
        if (changePasswordUrl != other.changePasswordUrl) return false
        if (connectionTimeout != other.connectionTimeout) return false
        if (readTimeout != other.readTimeout) return false
        if (sslKeystore != other.sslKeystore) return false
        if (teamMappings != other.teamMappings) return false

        return true
    }

    /**
     * Follows the 31-multiplier scheme, and a null changePasswordUrl or sslKeystore adds 0. Equal
     * instances, as judged by equals, therefore always hash the same.
     */
    override fun hashCode(): Int {
        var result = registerNewUsers.hashCode()
        result = 31 * result + serverUrl.hashCode()
        result = 31 * result + (changePasswordUrl?.hashCode() ?: 0)
        // The Int timeouts are added directly; with connectionTimeout 5000 the step gives 31 *
        // previous + 5000.
        result = 31 * result + connectionTimeout
        result = 31 * result + readTimeout
        result = 31 * result + (sslKeystore?.hashCode() ?: 0)
        result = 31 * result + teamMappings.hashCode()
        return result
    }
}
