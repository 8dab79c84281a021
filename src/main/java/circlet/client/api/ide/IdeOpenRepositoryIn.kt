/*
 * Input form of IdeOpenRepository, with an optional SpaceRepositoryIn.
 */
package circlet.client.api.ide

class IdeOpenRepositoryIn(val spaceRepository: SpaceRepositoryIn?, val localPath: String)
