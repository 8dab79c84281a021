/*
 * Declares the single arena for TD_LocationMapPoint entries under the short prefix "map-pnt".
 */
package circlet.client.api

import circlet.platform.api.Arena

object LocationMapPointArena : Arena<TD_LocationMapPoint> {
    override val prefix: String = "map-pnt"
    override val single: Boolean = true
}
