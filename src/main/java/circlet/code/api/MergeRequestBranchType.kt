/*
 * Marks which side of a merge request a branch is on, the source or the target.
 */
package circlet.code.api

enum class MergeRequestBranchType {
    SOURCE,
    TARGET
}
