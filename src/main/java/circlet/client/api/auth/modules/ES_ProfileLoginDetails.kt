/*
 * Carries the profile data a login supplies (login, names, email with its verified flag, avatar
 * URL), serializable for API and database. Every field except emailVerified may be null, and
 * equals, hashCode and toString are written by hand over the fields.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.serialization.ApiSerializable

import platform.db.annotations.DbSerializable

@ApiSerializable()
@DbSerializable
abstract class ES_ProfileLoginDetails(
    val login: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val emailVerified: Boolean,
    val avatarUrl: String?
) {
    /**
     * Equality covers all six fields, including emailVerified, and null fields compare equal only
     * to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ES_ProfileLoginDetails) return false

        if (login != other.login) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (emailVerified != other.emailVerified) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }
    /**
     * Null fields contribute 0. For example, with every string null the result is 31 times
     * emailVerified's hash.
     */
    override fun hashCode(): Int {
        var result = login?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + emailVerified.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }
    /**
     * Lists every field except emailVerified.
     */
    override fun toString(): String {
        return "ES_ProfileLoginDetails(login=$login, firstName=$firstName, lastName=$lastName, email=$email, avatarUrl=$avatarUrl)"
    }
}
