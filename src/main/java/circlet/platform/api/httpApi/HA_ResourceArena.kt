/*
 * Registers HA_Resource as an arena under the "ha-resource" prefix, with single set to false, and
 * builds public and hidden arena ids by adding "-p" and "-h".
 */
package circlet.platform.api.httpApi

import circlet.platform.api.Arena
import circlet.platform.api.ArenaFullLoadMode

object HA_ResourceArena : Arena<HA_Resource> {
    private const val _prefix = "ha-resource"

    override val prefix: String = _prefix

    override val single: Boolean = false

    const val publicArenaId: String = "$_prefix-p"

    const val hiddenArenaId: String = "$_prefix-h"
}
