/*
 * Pairs a repository name with a reference to its project.
 */
package circlet.client.api

import circlet.platform.api.Ref

data class RepositoryInProject(val name: String, val project: Ref<PR_Project>)
