package circlet.rd.api.impl

/**
 * Names the logger of this package's record parsers.
 */
internal object Parsers
