/*
 * Holds a repository name and resolved revision; cloneDir defaults to null and protected to false.
 */
package circlet.pipelines.common.api

data class ParametersSnapshotRepoData(val name: String, val revision: ResolvedRevision, val cloneDir: String? = null, val `protected`: Boolean = false)
