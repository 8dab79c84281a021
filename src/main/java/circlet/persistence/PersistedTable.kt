package circlet.persistence

/**
 * Key prefixes keeping the list and inverse list in separate key spaces.
 */
private const val LIST_PREFIX = "i0"
private const val INVERSE_LIST_PREFIX = "i1"
