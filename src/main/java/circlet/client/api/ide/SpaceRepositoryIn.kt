/*
 * Input form of a repository identity that gives the project as a plain string id rather than a
 * reference.
 */
package circlet.client.api.ide

class SpaceRepositoryIn(
    val projectId: String,
    val repositoryName: String
)
