package circlet.common

/**
 * A mention that a channel offers besides its members; channels list theirs through
 * predefinedMentions.
 */
class PredefinedMention
