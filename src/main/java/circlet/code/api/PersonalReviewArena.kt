/*
 * Derives arena ids for one profile's view of a single review.
 */
package circlet.code.api

import circlet.platform.api.ARecord
import circlet.platform.api.PersonalArena

interface PersonalReviewArena<T : ARecord> : PersonalArena<T> {
    /**
     * The inherited prefix is joined directly to profileId, and only an underscore separates the
     * profile id from the review id.
     */
    fun arenaId(profileId: String, reviewId: String) = "${prefix}${profileId}_$reviewId"
}
