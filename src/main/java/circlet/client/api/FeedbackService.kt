/*
 * Declares the suspend calls a client uses to send feedback: free text with attachments, an NPS
 * score, a CSAT rating or a first-impressions rating. Each call returns a FeedbackStatus, which
 * the caller checks for success or a specific error.
 */
package circlet.client.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

interface FeedbackService: circlet.platform.api.Api {

    open suspend fun send(
        referrer: String,
        text: String,
        contactMe: Boolean,
        attachments: List<FeedbackAttachment>,
    ): FeedbackStatus

    object Flags: ApiFlags("FeedbackService") {
        object FirstImpressions: ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
    }

    open suspend fun submitNpsScore(
        score: Int,
        feedback: String,
    ): FeedbackStatus

    open suspend fun submitCsatRating(
        rating: String,
        feedback: String,
    ): FeedbackStatus

    /**
     * Available only while the FirstImpressions flag applies; the flag is tied to an obsolete
     * on-premise version marker.
     */
    open @ApiFlagAnnotation(Flags.FirstImpressions::class)
    suspend fun submitFirstImpressions(
        rating: String,
        feedback: String,
    ): FeedbackStatus
}
