/*
 * Holds a sprint's name, optional start and end dates and optional scheduled launch time.
 */
package circlet.planning

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime

data class SprintShortData(
    val name: String,
    val from: KotlinXDate?,
    val to: KotlinXDate?,
    val scheduledLaunchTime: KotlinXDateTime?
) {
}
