/*
 * Maps each planning message filter to the jumper provider class registered for it by the timeline
 * extension.
 */
@file:JvmName("IssueTimelineJumperExtensionKt")

package circlet.planning.chat

import circlet.m2.jumper.JumperProvider
import circlet.planning.PlanningMessageFilter
import kotlin.reflect.KClass

val issueTimelineFiltersMap: Map<PlanningMessageFilter, KClass<out JumperProvider<String>>> =
    PlanningMessageFilter.values().associateWith {
        // The when has no else branch, so a new filter value fails compilation until it is mapped.
        when (it) {
            PlanningMessageFilter.ALL -> AllMessagesJumperProvider::class
            PlanningMessageFilter.COMMENTS -> IssueCommentsJumperProvider::class
            PlanningMessageFilter.PINNED -> IssuePinnedMessageJumperProvider::class
        }
    }
