/*
 * Pairs one default repository record with a list of checkout repository records.
 */
package circlet.pipelines.common.api

data class ParametersSnapshotContext(val defaultRepo: ParametersSnapshotRepoData, val checkoutData: List<ParametersSnapshotRepoData>)
