/*
 * API-serializable state part holding a list of IdeOpenRepository entries.
 */
package circlet.client.api.ide

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class OpenRepositoriesIdeStatePart(val openRepositories: List<IdeOpenRepository>) : IdeStatePart
