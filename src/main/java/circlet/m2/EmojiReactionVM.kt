package circlet.m2

/**
 * One emoji reaction shown under a message; reactions are listed by [order].
 */
interface EmojiReactionVM {
    /**
     * Taken from the reaction record's order, narrowed to Int.
     */
    val order: Int
}
