package circlet.gotoEverything

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

/**
 * The panel of quick access icons: the member's pinned chats.
 */
interface QuickAccessPanelVm : Lifetimed {
    /**
     * Set to a whole new list whenever the member's chat list changes.
     */
    val pinned: Property<List<QuickAccessIcon>>
}
