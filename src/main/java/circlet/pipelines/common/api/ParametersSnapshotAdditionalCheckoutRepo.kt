/*
 * Names an extra repository to check out, with an optional clone directory.
 */
package circlet.pipelines.common.api

data class ParametersSnapshotAdditionalCheckoutRepo(
    val name: String,
    val cloneDir: String?
)
