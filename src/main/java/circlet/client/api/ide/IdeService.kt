/*
 * Server API for connected IDEs. connect takes a ConnectedIdeIn and returns a channel of
 * IdeRequest. The IDE then reports keyed state with setStatePart and answers with respond, and
 * both calls are addressed by connection id. connectedIdes streams the current list of
 * ConnectedIde, and sendRequest sends a body to one connection and returns its response body.
 */
package circlet.client.api.ide

import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

                                    @Suppress("UNUSED")
interface IdeService : Api {
    /**
     * Each flag has a distinct number within Flags and its own SpaceOnPremiseVersions value, and
     * every method below requires Initial.
     */
    object Flags : ApiFlags("IdeService") {
        object Initial : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object OpenRepositoryRequest : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object OpenCodeReviewRequest : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object StartWorkingOnIssueRequest : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ErrorResponses : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object CheckoutIssueBranchRequest : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object JumpToFileLocation : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object JumpToColumn : ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }

    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun connect(lifetime: LifetimeSource, ide: ConnectedIdeIn): ReceiveChannel<IdeRequest>

    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun setStatePart(connectionId: String, key: String, value: IdeStatePartIn?)

    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun respond(connectionId: String, response: IdeResponse)

    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun connectedIdes(lifetime: LifetimeSource): InitializedChannel<List<ConnectedIde>, List<ConnectedIde>>

    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun sendRequest(connectionId: String, request: IdeRequestBody): IdeResponseBody
}
