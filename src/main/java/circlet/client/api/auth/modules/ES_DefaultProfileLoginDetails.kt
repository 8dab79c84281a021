/*
 * Gives a concrete, serializable form of profile login details, adding nothing to its base class.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

/**
 * Passes all six constructor values straight to ES_ProfileLoginDetails, keeping their order; only
 * emailVerified is non-nullable.
 */
@DbSerializable
@ApiSerializable
class ES_DefaultProfileLoginDetails(
    login: String?,
    firstName: String?,
    lastName: String?,
    email: String?,
    emailVerified: Boolean,
    avatarUrl: String?
) : ES_ProfileLoginDetails(login, firstName, lastName, email, emailVerified, avatarUrl)
