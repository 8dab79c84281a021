/*
 * Fetches the branches property for an extension reference through propertyFetch. The ForbidLive
 * argument is accepted to fit the loader's signature but is not used.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueBranches
import circlet.platform.api.Ref
import circlet.platform.client.propertyFetch
import runtime.reactive.ForbidLive
import runtime.reactive.Property

class BranchesPropertyFetch(
    private val extRef: Ref<IssueBranches>
) : suspend (ForbidLive) -> Property<IssueBranches> {

    override suspend fun invoke(forbidLive: ForbidLive): Property<IssueBranches> = propertyFetch<IssueBranches>(extRef)

}
