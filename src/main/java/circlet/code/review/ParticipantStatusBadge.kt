package circlet.code.review

/**
 * The look of a review participant's status badge.
 */
enum class ParticipantStatusBadgeKind {
    /**
     * Each kind picks a badge look; a null kind in the params shows no badge.
     */
    ACCEPTED,
    REJECTED,
    WORKING,
    WAITING
}

/**
 * A participant's status badge: its tooltip and kind, both null when there is nothing to show.
 */
data class ParticipantStatusBadgeParams(val tooltipText: String?, val kind: ParticipantStatusBadgeKind?)
