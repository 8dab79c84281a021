/*
 * Lists whether a repository is ready, in progress or in error.
 */
package circlet.client.api

enum class RepositoryState {
    READY, IN_PROGRESS, ERROR
}
