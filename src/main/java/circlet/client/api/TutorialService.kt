/*
 * Declares the suspend API for listing tutorials for a given context, marking one as completed or
 * skipped, and applying a batch of modifications. The batch call is gated by the ModificationQueue
 * flag, which is number 1 in the "tutorials" flag group.
 */
package circlet.client.api

import circlet.client.api.tutorial.Tutorial
import circlet.client.api.tutorial.TutorialContext
import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

interface TutorialService : Api {
    /**
     * Returns all tutorials for the context, while the next method returns only the applicable
     * ones.
     */
    suspend fun getAllTutorials(tutorialContext: TutorialContext): List<ApplicableTutorial>

    suspend fun getApplicableTutorials(tutorialContext: TutorialContext): List<ApplicableTutorial>

    suspend fun complete(tutorial: Tutorial)

    suspend fun skip(tutorial: Tutorial)

    @ApiFlagAnnotation(cls = Flags.ModificationQueue::class)
    suspend fun applyModifications(mods: List<TutorialModification>)

    object Flags : ApiFlags("tutorials") {
        object ModificationQueue : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
    }
}
