package circlet.gotoEverything.providers

import circlet.gotoEverything.GotoItem

/**
 * Heaviest items first; items of equal weight in the order of their text.
 */
val gotoItemDefaultComparator: Comparator<GotoItem> = compareByDescending<GotoItem> { it.weight }.thenBy { it.text }
