/*
 * Maps a command detail to a goto item keyed and labelled by its name, with its description as
 * secondary text.
 */
@file:JvmName("CommandsSourceKt")

package circlet.completion.commands

import circlet.client.api.apps.CommandDetail
import circlet.gotoEverything.GotoItem

fun CommandDetail.gotoItem(weight: Int): GotoItem {
    return GotoItem(
        this.name,
        weight,
        this.name,
        CommandDetails(),
        secondaryText = this.description
    )
}
