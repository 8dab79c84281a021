/*
 * Pairs a local path with an optional SpaceRepository.
 */
package circlet.client.api.ide

class IdeOpenRepository(val spaceRepository: SpaceRepository?, val localPath: String)
