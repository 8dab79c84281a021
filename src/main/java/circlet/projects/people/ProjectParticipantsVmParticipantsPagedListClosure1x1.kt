/*
 * Creates the paged participant list bound to the derived loading's lifetime, fed by the member
 * iterator, and reports load progress through the view model's loading handler.
 */
package circlet.projects.people

import circlet.platform.client.pagedList
import runtime.reactive.BatchIterable
import runtime.reactive.ForbidLive
import runtime.reactive.XTrackableLifetimedLoading
import runtime.reactive.loadingHandler
import runtime.x.XBasicFlux

internal class ProjectParticipantsVmParticipantsPagedListClosure1x1(
    private val derivedLoading: XTrackableLifetimedLoading,
    private val vm: ProjectParticipantsVm,
    private val membersListIteratorWithUpdates: BatchIterable<ExistingProjectParticipant>
) : suspend (ForbidLive) -> XBasicFlux<ExistingProjectParticipant> {

    override suspend fun invoke(forbidLive: ForbidLive): XBasicFlux<ExistingProjectParticipant> {
        val pagedList = pagedList(
            derivedLoading.lifetime,
            vm.client,
            membersListIteratorWithUpdates,
            loadingHandler = vm.loadingHandler
        )
        // Requests the first page before returning, so the caller gets a list that has already
        // started loading.
        pagedList.more()
        return pagedList
    }

}
