package circlet.common.mentions

/**
 * Where a text with mentions is written (a channel, an issue, ...). Resolvers may support only
 * some contexts; a null context means the text stands on its own.
 */
interface MentionsContext
