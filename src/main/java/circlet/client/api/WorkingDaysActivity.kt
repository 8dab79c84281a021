package circlet.client.api

import circlet.client.api.td.TD_WorkingDays
import circlet.platform.api.KotlinXDate

/**
 * Whether the period of these working days covers date; open bounds cover every date on their side.
 */
fun TD_WorkingDays.active(date: KotlinXDate): Boolean =
    (dateStart == null || dateStart <= date) && (dateEnd == null || dateEnd >= date)
