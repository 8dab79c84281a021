/*
 * Builds a fixed list of reminder choices relative to a given time. The relative choices carry no
 * date, while the tomorrow and next-week choices carry their date and a 9:00 time counted from
 * that date's start of day. A dev-only entry and a remove entry are appended only on request.
 */
package circlet.todo.remind

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.plusDays
import circlet.platform.api.plusHours
import circlet.platform.api.plusMinutes
import circlet.platform.api.plusSeconds
import circlet.platform.api.toDate
import circlet.platform.api.toDateTimeAtStartOfDay
import circlet.platform.client.KCircletClient
import circlet.todo.TodoPostponeDateCalculator
import runtime.reactive.Property

class RemindMeItemsProviderImpl(
    val client: KCircletClient,
    val me: Property<TD_MemberProfile?>
) : RemindMeItemsProvider {

    @Deprecated("Use TodoListVm.remindMeOptions")
    override fun getItems(
        currentTime: KotlinXDateTime,
        inTodo: Boolean,
        scheduled: Boolean,
        withDevTool: Boolean
    ): List<TodoMoreMenuButtonItem> {
        // One day is added before taking the date, so a current time of 23:30 still yields the
        // next calendar day.
        val tom = currentTime.plusDays(1).toDate()
        val nextWeek = TodoPostponeDateCalculator().nextWeek(currentTime.toDate())

        return mutableListOf<TodoMoreMenuButtonItem>(
            TodoMoreMenuButtonItem.Action("In 20 minutes", null, currentTime.plusMinutes(20)),
            TodoMoreMenuButtonItem.Action("In 1 hour", null, currentTime.plusHours(1)),
            TodoMoreMenuButtonItem.Action(
                "Tomorrow at 9:00",
                tom,
                tom.toDateTimeAtStartOfDay().plusHours(9)
            ),
            TodoMoreMenuButtonItem.Action(
                "Next week at 9:00",
                nextWeek,
                nextWeek.toDateTimeAtStartOfDay().plusHours(9)
            )
        ).apply {
            if (withDevTool) {
                add(TodoMoreMenuButtonItem.Action("[dev] In 1 minute", null, currentTime.plusSeconds(60)))
            }

            if (inTodo && scheduled) {
                add(TodoMoreMenuButtonItem.Separator)
                add(TodoMoreMenuButtonItem.Remove)
            }
        }
    }
}
