package circlet.client.api

/**
 * How to authenticate to a remote git repository.
 */
sealed class RemoteRepositoryAuth {
    data class Token(val token: String) : RemoteRepositoryAuth()
    /**
     * The private key, with the passphrase that unlocks it.
     */
    data class SSH(val privateKey: String, val passphrase: String) : RemoteRepositoryAuth()
    data class Basic(val username: String, val password: String) : RemoteRepositoryAuth()
}
