/*
 * Helpers that map a conference kind to a display label, with CUSTOM falling back to a generic
 * label, and that treat null as NONE. canRemove returns true for every kind.
 */
package circlet.common.meetings

fun EventConferenceKind.description() = when (this) {
    EventConferenceKind.NONE -> "None"
    EventConferenceKind.GOOGLE_MEET -> "Google Meet"
    EventConferenceKind.SPACE_TELEKOM -> "Space Call"
    else -> "Video conference"
}

fun EventConferenceKind.canRemove() = when (this) {
    else -> true
}

fun EventConferenceKind?.hasConferencing() = this != null && this != EventConferenceKind.NONE

fun EventConferenceKind?.orNone() = this ?: EventConferenceKind.NONE
