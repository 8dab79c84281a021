/*
 * Orders tags by their order value, then alphabetically by name.
 */
@file:JvmName("ProjectParticipantVmKt")

package circlet.projects.people

val tagComparator: Comparator<ProjectParticipantTag> =
    compareBy<ProjectParticipantTag> { it.order }.thenBy { it.name }
