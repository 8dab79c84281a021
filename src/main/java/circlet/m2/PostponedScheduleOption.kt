/*
 * Holds one postponed-send choice: label, optional timezone and absence notes, and target moment.
 */
package circlet.m2

import circlet.platform.api.KotlinXDateTime

data class PostponedScheduleOption(
    val title: String,
    val timezoneDifferenceNotice: String?,
    val details: String?,
    val absence: Absence?,
    val date: KotlinXDateTime,
) {
    data class Absence(val icon: String, val details: String)
}
