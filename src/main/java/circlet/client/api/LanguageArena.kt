/*
 * Declares the arena for TD_Language records under the prefix "lang", marked single.
 */
package circlet.client.api

import circlet.platform.api.Arena

object LanguageArena : Arena<TD_Language> {
    override val prefix: String = "lang"
    override val single: Boolean = true
}
