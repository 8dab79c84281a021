package circlet.client.api

import circlet.platform.api.Api

/**
 * The e-mail addresses of members and their verification.
 */
interface EmailVerification : Api {
    /**
     * The verified addresses of the member [profileId] that are in use.
     */
    suspend fun profileActiveVerifiedEmails(profileId: String): List<TD_ProfileEmail>
}
