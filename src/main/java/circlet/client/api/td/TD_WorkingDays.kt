package circlet.client.api.td

import circlet.platform.api.KotlinXDate
import circlet.platform.api.WorkingDaysSpec
import circlet.platform.api.serialization.ApiSerializable

/**
 * A member's working days for a period; a bound left null leaves the period open on that side.
 */
@ApiSerializable
data class TD_WorkingDays(
    val id: String,
    val dateStart: KotlinXDate?,
    val dateEnd: KotlinXDate?,
    val workingDaysSpec: WorkingDaysSpec,
)
