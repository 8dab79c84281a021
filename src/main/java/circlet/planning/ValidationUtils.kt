/*
 * Validates sprint form input and returns the first problem as a user-facing message, or null when
 * everything passes. validateSprintSettings checks the trimmed name and rejects duplicate names
 * and launches within an hour of another sprint. It then passes the dates to validateSprintRange,
 * which requires both dates, checks their order through validateRange and collects every existing
 * sprint whose dates overlap. A null sprint list skips all comparisons.
 */
package circlet.planning

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.plusHours

fun validateSprintSettings(
    name: String?,
    from: KotlinXDate?,
    to: KotlinXDate?,
    scheduledLaunchTime: KotlinXDateTime?,
    currentSprints: List<SprintShortData>?
): String? {
    val trimmedName = name?.trim()

    // Empty or too short name is not allowed
    if (trimmedName.isNullOrEmpty()) return "Please enter a value"
    // Length is measured after trimming, so " a " becomes "a" and fails here.
    if (trimmedName.length < 2) return "Please enter at least 2 characters"

    // Sprints with the same name are not allowed, even for non-overlapping sprint ranges
    currentSprints?.firstOrNull { it.name == trimmedName }?.let {
        return "This issue board already has a sprint named \"$trimmedName\". Please choose another name."
    }

    // Launching two sprints at about the same time is not allowed
    if (scheduledLaunchTime != null) {
        // The window is inclusive and spans one hour either side: a launch at 10:00 blocks any
        // other sprint launching from 09:00 through 11:00.
        val launchFreeRange = scheduledLaunchTime.plusHours(-1)..scheduledLaunchTime.plusHours(1)
        val sameTimeLaunchingSprint = currentSprints?.firstOrNull {
            val time = it.scheduledLaunchTime
            time != null && launchFreeRange.contains(time)
        }
        if (sameTimeLaunchingSprint != null) {
            return "This issue board already has sprint ${sameTimeLaunchingSprint.name} scheduled to launch at about the same time"
        }
    }

    return validateSprintRange(from, to, currentSprints)
}

fun validateSprintRange(
    from: KotlinXDate?,
    to: KotlinXDate?,
    sprints: List<SprintShortData>?
): String? {
    if (from == null) return "Please select a start date"
    if (to == null) return "Please select an end date"
    validateRange(from, to)?.let { return it }
    val conflictedSprints = mutableListOf<SprintShortData>()
    sprints?.forEach {
        val fromDate = it.from
        val toDate = it.to
        if (fromDate != null && toDate != null) {
            // Overlap test, inclusive at both ends: the new range starts or ends inside an
            // existing one, or strictly encloses it. Sprints missing either date are skipped.
            if ((from in fromDate..toDate) || (to in fromDate..toDate) || (from < fromDate && to > toDate)) {
                conflictedSprints.add(it)
            }
        }
    }
    // Every conflicting sprint is reported, each name quoted and joined with commas.
    return when {
        conflictedSprints.any() -> "The selected date range conflicts with the sprint schedule for: " +
                conflictedSprints.joinToString { "\"${it.name}\"" }
        else -> null
    }
}

private fun validateRange(from: KotlinXDate, to: KotlinXDate): String? {
    // Equal dates pass, so a range whose start and end fall on the same day is accepted.
    if (from > to) return "start date must be before end date"
    return null
}
