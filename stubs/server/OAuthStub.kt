// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * Sign-in of the stand-in, OAuth 2.0 authorisation code with optional PKCE, with no users and no passwords:
 * - `GET /oauth/auth?response_type=code&client_id=..&redirect_uri=..&state=..[&code_challenge=..&code_challenge_method=S256|plain]`
 *   answers at once with a redirect to `redirect_uri?code=..&state=..`;
 * - `POST /oauth/token` (form: `grant_type=authorization_code&code=..&redirect_uri=..[&code_verifier=..]`, or
 *   `grant_type=refresh_token&refresh_token=..`) answers `{access_token, token_type, expires_in, refresh_token}`,
 *   or 400 `{error, error_description}` for a refused code;
 * - [isValid] tells whether a request's `Authorization: Bearer` token was issued here and has not expired.
 */
class OAuthStub(private val mapper: ObjectMapper) {
    private class Grant(val clientId: String?, val redirectUri: String?, val challenge: String?, val challengeMethod: String?)

    private val random = SecureRandom()
    /**
     * Codes stay here until they are redeemed and never expire, whereas OAuth 2.0 has
     * authorization codes expire shortly after they are issued. The client_id kept with each code
     * is never compared when the code is redeemed.
     */
    private val codes = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, Long>()
    private val refreshTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun isValid(token: String?): Boolean {
        val expires = token?.let { accessTokens[it] } ?: return false
        return expires > System.currentTimeMillis()
    }

    /**
     * A valid access token without going through the sign-in (for a caller that drives the stand-in in-process).
     */
    fun issueToken(): String = newSecret().also { accessTokens[it] = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS }

    fun handleAuthorize(exchange: HttpExchange) {
        val query = parseForm(exchange.requestURI.rawQuery)
        val redirectUri = query["redirect_uri"]
        if (redirectUri.isNullOrEmpty()) {
            return exchange.respond(400, errorJson("invalid_request", "redirect_uri is missing"))
        }
        val params = LinkedHashMap<String, String>()
        if (query["response_type"] != "code") {
            params["error"] = "unsupported_response_type"
        } else {
            val code = newSecret()
            codes[code] = Grant(query["client_id"], redirectUri, query["code_challenge"], query["code_challenge_method"])
            params["code"] = code
        }
        query["state"]?.let { params["state"] = it }
        val separator = if ('?' in redirectUri) '&' else '?'
        exchange.responseHeaders.set("Location", redirectUri + separator + encodeForm(params))
        exchange.respond(302, null)
    }

    fun handleToken(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") {
            return exchange.respond(405, errorJson("invalid_request", "Use POST"))
        }
        val form = parseForm(exchange.requestBody.readBytes().decodeToString())
        when (form["grant_type"]) {
            "authorization_code" -> {
                val grant = form["code"]?.let { codes.remove(it) }
                    ?: return exchange.respond(400, errorJson("invalid_grant", "The authorization code is invalid or expired"))
                // A token request with no redirect_uri passes this check even when the
                // authorisation request carried one, which OAuth 2.0 does not allow.
                if (grant.redirectUri != form["redirect_uri"] && form["redirect_uri"] != null) {
                    return exchange.respond(400, errorJson("invalid_grant", "redirect_uri does not match"))
                }
                if (grant.challenge != null && !verifies(grant, form["code_verifier"])) {
                    return exchange.respond(400, errorJson("invalid_grant", "code_verifier does not match the code challenge"))
                }
                exchange.respond(200, tokenJson())
            }
            "refresh_token" -> {
                val refreshToken = form["refresh_token"]
                if (refreshToken == null || refreshToken !in refreshTokens) {
                    return exchange.respond(400, errorJson("invalid_grant", "The refresh token is invalid"))
                }
                // The refresh token is handed back unchanged and never expires or is revoked. Only
                // the access token is new.
                exchange.respond(200, tokenJson(refreshToken))
            }
            else -> exchange.respond(400, errorJson("unsupported_grant_type", "Unsupported grant_type: ${form["grant_type"]}"))
        }
    }

    /**
     * Refuses a call without a valid token: 401 with a bearer challenge.
     */
    fun refuse(exchange: HttpExchange) {
        exchange.responseHeaders.set("WWW-Authenticate", "Bearer error=\"invalid_token\"")
        exchange.respond(401, errorJson("invalid_token", "Access token is missing, invalid or expired"))
    }

    private fun verifies(grant: Grant, verifier: String?): Boolean {
        if (verifier == null) return false
        return when (grant.challengeMethod) {
            null, "plain" -> verifier == grant.challenge
            "S256" -> {
                val hash = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())
                Base64.getUrlEncoder().withoutPadding().encodeToString(hash) == grant.challenge
            }
            else -> false
        }
    }

    private fun tokenJson(refreshToken: String = newSecret()): String {
        refreshTokens.add(refreshToken)
        return mapper.writeValueAsString(mapper.createObjectNode()
            .put("access_token", issueToken())
            .put("token_type", "Bearer")
            .put("expires_in", TOKEN_LIFETIME_MILLIS / 1000)
            .put("refresh_token", refreshToken)
            .put("scope", "**"))
    }

    private fun errorJson(error: String, description: String): String =
        mapper.writeValueAsString(mapper.createObjectNode().put("error", error).put("error_description", description))

    private fun newSecret(): String {
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    companion object {
        private const val TOKEN_LIFETIME_MILLIS = 3_600_000L

        fun parseForm(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                val name = pair.substringBefore('=')
                val value = pair.substringAfter('=', "")
                URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
            }

        fun encodeForm(params: Map<String, String>): String =
            params.entries.joinToString("&") { (name, value) ->
                URLEncoder.encode(name, Charsets.UTF_8) + "=" + URLEncoder.encode(value, Charsets.UTF_8)
            }
    }
}
