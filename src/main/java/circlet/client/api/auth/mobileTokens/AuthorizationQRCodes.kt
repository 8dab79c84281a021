/*
 * Declares the API for creating authorization QR codes. A channel is opened for a client id, and
 * QR codes are built from an authorization URL and code or from a download URL.
 */
package circlet.client.api.auth.mobileTokens

import circlet.client.api.QRCode
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import libraries.coroutines.extra.LifetimeSource

interface AuthorizationQRCodes : Api {
    /**
     * Opens a channel tied to the given lifetime for the given clientId; the channel takes Unit
     * and carries String values.
     */
    suspend fun createAuthorizationQRCode(
        lifetime: LifetimeSource,
        clientId: String
    ): InitializedChannel<Unit, String>

    suspend fun buildAuthorizationQRCode(mobileAuthUrl: String, code: String, scope: String, baseUrl: String): QRCode

    suspend fun buildDownloadQRCode(url: String): QRCode
}
