package circlet.gotoEverything

/**
 * The pinned chats in the order of their names.
 */
internal class QuickAccessPanelVmImplToIconsInlinedSortedByClosure : Comparator<QuickAccessIcon.ChatContact> {
    /**
     * compareValues puts a null name before any non-null name.
     */
    override fun compare(a: QuickAccessIcon.ChatContact, b: QuickAccessIcon.ChatContact): Int = compareValues(a.name, b.name)
}
