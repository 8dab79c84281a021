/*
 * Registers the auth-module arena under its prefix as a single-instance arena.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.Arena

object AuthModuleArena : Arena<ES_AuthModule> {
    override val prefix: String = "auth-module"
    override val single: Boolean = true
}
