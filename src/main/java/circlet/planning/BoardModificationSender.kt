/*
 * Sends board modifications singly or in batches and exposes a reactive processing flag.
 */
package circlet.planning

import runtime.reactive.Property

interface BoardModificationSender {
    val isProcessing: Property<Boolean>
    fun sendBoardMod(mod: ClientPlanningModification.BoardModification)
    fun sendBoardMods(mods: List<ClientPlanningModification.BoardModification>)
}
