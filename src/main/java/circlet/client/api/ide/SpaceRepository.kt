/*
 * Identifies a repository by a project reference and a repository name; as a data class, it
 * compares by these values.
 */
package circlet.client.api.ide

import circlet.client.api.PR_Project
import circlet.platform.api.Ref

data class SpaceRepository(
    val project: Ref<PR_Project>,
    val repositoryName: String
)
