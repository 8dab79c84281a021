/*
 * Kinds of file change a commit can record: added, deleted or modified.
 */
package circlet.client.api

enum class GitCommitChangeType
{
    ADDED,
    DELETED,
    MODIFIED
}
