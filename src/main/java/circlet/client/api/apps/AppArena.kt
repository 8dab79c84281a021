/*
 * Singleton arena for ES_App records, with prefix "app" and single set true.
 */
package circlet.client.api.apps

import circlet.platform.api.Arena

object AppArena : Arena<ES_App> {
    override val prefix: String get() = "app"
    override val single: Boolean get() = true
}
