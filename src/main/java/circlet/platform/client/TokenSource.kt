package circlet.platform.client

/**
 * Gives the access token that authorises the client's calls.
 */
interface TokenSource {
    suspend fun token(): TokenInfo
}

/**
 * Holds only the access token, so equal tokens give equal infos.
 */
data class TokenInfo(val accessToken: String)
