package circlet.calendar

import circlet.platform.api.KotlinXDate
import runtime.reactive.Property

/**
 * How a calendar page is laid out: one week in a row, or a whole month.
 */
enum class DateCalendarStyle {
    /**
     * One week per page. The style is a plain val, not a Property, so it stays fixed while the
     * calendar is shown.
     */
    WeekHorizontal,
    MonthHorizontal
}

/**
 * One day cell of a calendar page; [dayNotInActivationRegion] marks a day outside the page range or
 * outside the range the calendar may show.
 */
data class DateCalendarItem<ItemContent>(
    val date: KotlinXDate,
    val dayNumberStringUppercase: String,
    val isToday: Boolean,
    val isCurrentDate: Boolean,
    val dayNotInActivationRegion: Boolean,
    val content: ItemContent?
)

/**
 * The cells shown for the dates of [range].
 */
data class DateCalendarPage<ItemContent>(
    val range: ClosedRange<KotlinXDate>,
    val items: List<DateCalendarItem<ItemContent>>
)

/**
 * What the calendar's view does to it.
 */
interface DateCalendarVmInputs<ItemContent> {
    fun showPreviousPage()
    fun showNextPage()
    /**
     * The page comes with the item so the handler knows which page the tap came from.
     */
    fun didTapItem(item: DateCalendarItem<ItemContent>, onPage: DateCalendarPage<ItemContent>)
    fun showPage(page: DateCalendarPage<ItemContent>)
}

/**
 * What the calendar's view shows; [pageAfter] and [pageBefore] are null past the displayed range.
 */
interface DateCalendarVmOutputs<ItemContent> {
    /**
     * Fixed for the calendar's whole life, unlike the Property outputs below.
     */
    val style: DateCalendarStyle
    val currentPage: Property<DateCalendarPage<ItemContent>>
    val weekdayLabels: Property<List<String>>
    /**
     * Takes any page, not only the current one, so pages further out can be built ahead. Null
     * marks the end of the displayed range.
     */
    fun pageAfter(page: DateCalendarPage<ItemContent>): DateCalendarPage<ItemContent>?
    fun pageBefore(page: DateCalendarPage<ItemContent>): DateCalendarPage<ItemContent>?
}
