package circlet.m2.extensions

/**
 * What the current user may do with the reactions of a message.
 */
data class ReactionsPermissions(val canViewReactions: Boolean)
