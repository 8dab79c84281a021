/*
 * The modes FF, FF_ONLY and NO_FF that a merge can be given.
 */
package circlet.client.api

enum class GitMergeMode {
    FF,
    FF_ONLY,
    NO_FF,
}
