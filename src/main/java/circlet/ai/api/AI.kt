/*
 * Declares a suspending API for correcting sentences in a given language, reporting a correction
 * that was flagged by mistake, and completing text from a context and a prefix. Every call is
 * gated by a flag from the nested Flags object: grazieConfigured has a flag of its own, while the
 * other three calls share the Grazie flag.
 */
package circlet.ai.api

import circlet.client.api.GrazieCorrection
import circlet.client.api.GrazieCorrectionFeedback
import circlet.client.api.GrazieSentenceWithCompletions
import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * Correction and completion functionality is backed by Grazie.
 */
interface AI : Api{

    @ApiFlagAnnotation(AI.Flags.GrazieConfigured::class)
    suspend fun grazieConfigured(): Boolean

    @ApiFlagAnnotation(AI.Flags.Grazie::class)
    suspend fun correct(language: String, sentences: List<String>): List<GrazieCorrection>

    @ApiFlagAnnotation(AI.Flags.Grazie::class)
    suspend fun reportFalsePositiveCorrection(feedback: GrazieCorrectionFeedback)

    @ApiFlagAnnotation(AI.Flags.Grazie::class)
    suspend fun complete(context: String, prefix: String, language: String, profile: String): GrazieSentenceWithCompletions
    
    /**
     * The three flags are numbered 1 to 3 within the "ai" group, and each is paired with the
     * on-premise version constant it belongs to.
     */
    object Flags : ApiFlags("ai") {
        object Initial : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object Grazie : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GrazieConfigured : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
