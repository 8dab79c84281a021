/*
 * Comparator that sorts emoji reaction view models in ascending order of their order value.
 */
package circlet.m2

class ReactionsVMImplRecalculateEmojiReactionsInlinedSortByClosure<T> : Comparator<EmojiReactionVM> {
    override fun compare(a: EmojiReactionVM, b: EmojiReactionVM): Int {
        return compareValues(a.order, b.order)
    }
}
