/*
 * Hooks that update calls after block writes, metadata writes and block deletion.
 */
package circlet.persistence

interface PersistedTableExtension {
    suspend fun prepare()
    suspend fun commit()
    suspend fun cleanup()
}
