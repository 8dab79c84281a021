/*
 * Pairs a repository name with a flag telling whether the repository is deleted.
 */
package circlet.pipelines.types

data class RepositoryInProject(val name: String, val isDeleted: Boolean)
