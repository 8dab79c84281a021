/*
 * Holds one SSH public key with its fingerprints, comment, creation time and last-use details.
 */
package circlet.client.api

import circlet.platform.api.KDateTime

@ApiClass(name = "SshKeyData")
data class SshKeyData(val fingerprint: String, val sha256fingerprint: String?, val publicKey: String, val comment: String, val createdAt: KDateTime?, val lastUsed: KDateTime?, val lastResource: String?) {
}
