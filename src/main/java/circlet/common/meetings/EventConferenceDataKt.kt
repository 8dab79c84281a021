/*
 * Helpers that compare conference data with the shared constants by value equality, so a set url
 * breaks the match, and treat null as none.
 */
package circlet.common.meetings

fun EventConferenceData.isNew() =
    this == EventConferenceData.NEW_GOOGLE_MEET || this == EventConferenceData.NEW_SPACE_TELEKOM

fun EventConferenceData?.orNone() = this ?: EventConferenceData.NONE

fun EventConferenceData?.isNone() = this == null || this == EventConferenceData.NONE
