/*
 * Declares the single arena for TD_LocationEquipmentTypeRecord entries, under the prefix
 * "LocationEquipmentType".
 */
package circlet.client.api

import circlet.platform.api.Arena

object LocationEquipmentTypeArena : Arena<TD_LocationEquipmentTypeRecord> {
    override val prefix: String = "LocationEquipmentType"
    override val single: Boolean = true
}
