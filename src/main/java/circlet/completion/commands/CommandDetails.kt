package circlet.completion.commands

import circlet.gotoEverything.GotoItemDetails

/**
 * Marks a go-to item as an application command of the completion popup.
 */
class CommandDetails : GotoItemDetails
