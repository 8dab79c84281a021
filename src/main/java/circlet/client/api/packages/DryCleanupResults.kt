/*
 * Serializable outcome that is either totals with a list of package version references or a
 * failure carrying an error string.
 */
package circlet.client.api.packages

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class DryCleanupResults {
    data class Results(
        val totalSize: Long = 0L,
        val totalCount: Int = 0,
        val packageVersions: List<PackageVersionRef> = emptyList()
    ) : DryCleanupResults()

    data class Failure(val error: String) : DryCleanupResults()
}
