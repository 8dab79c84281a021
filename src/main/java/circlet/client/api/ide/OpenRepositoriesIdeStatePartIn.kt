/*
 * Wraps the list of open repositories as one input part of the IDE state.
 */
package circlet.client.api.ide

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class OpenRepositoriesIdeStatePartIn(
    val openRepositories: List<IdeOpenRepositoryIn>
) : IdeStatePartIn
