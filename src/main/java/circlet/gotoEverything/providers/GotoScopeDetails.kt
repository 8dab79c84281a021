/*
 * Holds a search scope and the pattern the user's text matched it by.
 */
package circlet.gotoEverything.providers

import circlet.gotoEverything.GotoItemDetails
import circlet.gotoEverything.GotoScope

class GotoScopeDetails(val scope: GotoScope, val matchedPattern: String) : GotoItemDetails
