/*
 * Holds protected-branch settings, which here are only whether linear history is enforced.
 */
package circlet.code.api

data class ProtectedBranchSettings(
    val enforceLinearHistory: Boolean
)
