/*
 * Models an OAuth code challenge as plain or S256, and builds or parses one. S256 stores the
 * verifier's SHA-256 digest as unpadded base64url.
 */
package circlet.platform.api.oauth

import runtime.Base64
import runtime.sha256

sealed class CodeChallenge {
    abstract val challenge: String
    abstract val method: String

    data class Plain(override val challenge: String) : CodeChallenge() {
        override val method get() = "plain"
    }

    data class S256(override val challenge: String) : CodeChallenge() {
        override val method get() = "S256"
    }

    companion object {
        const val PLAIN = "plain"
        const val S256 = "S256"

        /**
         * A null method is treated as plain. Any unknown method gives null instead of throwing.
         */
        fun valueOf(challenge: String, method: String?): CodeChallenge? {
            return when (method) {
                null, CodeChallenge.PLAIN -> CodeChallenge.plain(challenge)
                CodeChallenge.S256 -> S256(challenge)
                else -> null
            }
        }

        fun plain(codeVerifier: String) = Plain(codeVerifier)

        @OptIn(ExperimentalStdlibApi::class)
        fun s256(codeVerifier: String): S256 {
            val base64 = Base64.encodeBytes(codeVerifier.encodeToByteArray().sha256())
            // Converts standard base64 to the URL-safe alphabet and drops the trailing '='
            // padding, so a 32-byte digest becomes 43 characters.
            val urlBase64 = base64.replace('+', '-').replace('/', '_').takeWhile { it != '=' }
            return S256(urlBase64)
        }
    }
}
