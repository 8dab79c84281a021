/*
 * Holds one duration value as a hibernation setting, wrapped in a data class.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.ADuration

data class DevConfigurationHibernation(
    val hibernateAfter: ADuration
)
