package circlet.todo

import circlet.client.api.TodoItemRecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.getHour
import circlet.platform.api.getMinute
import circlet.platform.api.plusHours
import circlet.platform.api.plusMinutes
import circlet.platform.api.toDateTimeAtStartOfDay

/**
 * A null model yields "null" with no trailing newline; otherwise the open and done parts are each
 * dumped under their own heading, separated by a blank line.
 */
fun TodoFilteredTreeModel?.dump(): String {
    return if (this == null) {
        "null"
    } else {
        buildString {
            append("####dump").append('\n')
            append("##open").append('\n')
            append(this@dump.open.dump()).append('\n')
            append("").append('\n')
            append("##done").append('\n')
            append(this@dump.done.dump()).append('\n')
        }
    }
}

fun TodoListVmTreeModel?.dump(): String {
    return buildString {
        if (this@dump == null) {
            append("null").append('\n')
        } else {
            val groupsSize = this@dump.tree.keys.size
            append("groupsSize=$groupsSize").append('\n')
            this@dump.tree.entries.forEach {
                append(" group=${it.key.name}. itemsSize=${it.value.size}").append('\n')
                it.value.forEach {
                    append("  item=${it.record.content.display()}").append('\n')
                }
            }
        }
    }
}

/**
 * Both fields must be set: a due time of 14:30 gives the due date's start of day plus 14 hours
 * plus 30 minutes, and any seconds of the due time are dropped.
 */
fun TodoItemRecord.fullDueTime(): KotlinXDateTime? {
    val dd = dueDate
    val dt = dueTime
    return if (dd != null && dt != null) {
        dd.toDateTimeAtStartOfDay().plusHours(dt.getHour()).plusMinutes(dt.getMinute())
    } else {
        null
    }
}

fun TodoItemRecord.calcOverdueInfo(
    isRemindMeFfEnabled: Boolean,
    today: KotlinXDate,
    now: KotlinXDateTime,
): TodoItemRecordOverdueInfo {
    val dueDate = dueDate
    val dueTime = dueTime
    // The comparison is strict, so an item due today is not overdue by date.
    val overdue = dueDate != null && dueDate < today
    val overdueByDueTime = isRemindMeFfEnabled && dueTime != null && fullDueTime()?.let { it < now } == true
    val deadline = if (isRemindMeFfEnabled && dueDate != null && dueTime != null) fullDueTime() else null

    return tryCalcOverdueInfo(overdue, overdueByDueTime, isRemindMeFfEnabled, dueDate, dueTime, deadline)
}

private fun tryCalcOverdueInfo(
    overdue: Boolean,
    overdueByDueTime: Boolean,
    isRemindMeFfEnabled: Boolean,
    dueDate: KotlinXDate?,
    dueTime: KotlinXDateTime?,
    deadline: KotlinXDateTime?
): TodoItemRecordOverdueInfo {
    if (dueDate != null) {
        when {
            !isRemindMeFfEnabled -> {
                if (overdue) return TodoItemRecordOverdueInfo.OverdueByDate(dueDate)
            }
            dueTime == null -> {
                if (overdue) return TodoItemRecordOverdueInfo.OverdueByDate(dueDate)
            }
            else -> {
                // With the flag on and a due time set, only the deadline compared with now
                // decides, and the date-only check is skipped.
                if (deadline != null && overdueByDueTime) return TodoItemRecordOverdueInfo.OverdueByTime(deadline)
            }
        }
    }

    return TodoItemRecordOverdueInfo.NoOverdue
}
