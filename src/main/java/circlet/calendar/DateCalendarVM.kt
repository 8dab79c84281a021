/*
 * Drives a paged calendar that shows one week or one month per page, depending on style.
 * pageForRange builds each page from contentItems, selectedDate, today and datesDisplayRange, and
 * caches it by its start date in pagesCache. Changes to the selection, the content or the display
 * range clear that cache so that pages are rebuilt with fresh flags. Navigation replaces the
 * observable currentPage, while taps are only forwarded to the delegate. The declaration order of
 * the properties matters, because currentPage is built during construction from fields declared
 * above it.
 */
package circlet.calendar

import circlet.platform.api.KotlinXDate
import circlet.platform.api.Weekday
import circlet.platform.api.endOfWeek
import circlet.platform.api.getDayOfMonth
import circlet.platform.api.getEndOfMonth
import circlet.platform.api.getNumberOfDaysInMonth
import circlet.platform.api.getStartOfMonth
import circlet.platform.api.minusDays
import circlet.platform.api.minusMonths
import circlet.platform.api.plusDays
import circlet.platform.api.plusMonths
import circlet.platform.api.startOfWeek
import circlet.platform.api.today
import circlet.platform.api.weekday
import circlet.platform.api.weekdayToICal
import runtime.reactive.mutableProperty
import runtime.utils.InfiniteRange

class DateCalendarVM<ItemContent>(
    private var delegate: Delegate?,
    private var selectedDate: KotlinXDate? = null,
    private var datesDisplayRange: InfiniteRange<KotlinXDate> = InfiniteRange(),
    private val firstDayOfWeek: () -> Weekday,
    override val style: DateCalendarStyle
) : DateCalendarVmInputs<ItemContent>, DateCalendarVmOutputs<ItemContent> {
    interface Delegate {
        fun calendarVMDidSelectDate(date: KotlinXDate)
    }

    /**
     * Each assignment calls the private reloadData, which rebuilds the current page without the
     * cache so the new content appears at once.
     */
    var contentItems: Map<KotlinXDate, ItemContent> = emptyMap()
        set(newItems) {
            field = newItems
            reloadData()
        }

    val fullRange
        get() = datesDisplayRange

    private val pagesCache: MutableMap<KotlinXDate, DateCalendarPage<ItemContent>> = mutableMapOf()

    val initialRange: ClosedRange<KotlinXDate> =
        pageRangeWithBaseDate(getInitialDate())

    /**
     * Kotlin runs property initializers top-down, so pagesCache, contentItems and initialRange
     * must stay declared above this line or they would still be null here.
     */
    override val currentPage = mutableProperty(pageForRange(initialRange, useCache = true))

    override val weekdayLabels = mutableProperty<List<String>>(listOf())

    init {
        updateWeekdaysIfNeeded()
    }

    /**
     * A different date clears the cache because every cached item carries an isCurrentDate flag.
     * With focusSelectedRange, the view jumps to the page holding the new date; otherwise it stays
     * on the current range, rebuilt.
     */
    fun setSelectedDate(newSelectedDate: KotlinXDate?, focusSelectedRange: Boolean = false) {
        var newRange = currentPage.value.range
        if (selectedDate != newSelectedDate) {
            pagesCache.clear()
            selectedDate = newSelectedDate
        }
        if (focusSelectedRange && newSelectedDate != null) {
            newRange = pageRangeWithBaseDate(newSelectedDate)
        }
        currentPage.value = pageForRange(newRange, useCache = true)
    }

    fun scrollToDate(date: KotlinXDate) {
        if (!datesDisplayRange.contains(date)) {
            return
        }
        val newRange = pageRangeWithBaseDate(date)
        if (newRange != currentPage.value.range) {
            currentPage.value = pageForRange(newRange, useCache = true)
        }
    }

    /**
     * The target range is chosen in this order: the page around a newly selected date (or today
     * when the selection is cleared); else the current range if it still meets the new display
     * range; else the page around the selection or today.
     */
    fun reloadData(
        newDisplayRange: InfiniteRange<KotlinXDate> = datesDisplayRange,
        newSelectedDate: KotlinXDate? = selectedDate
    ) {
        pagesCache.clear()
        var newRange: ClosedRange<KotlinXDate>? = null
        if (newSelectedDate != selectedDate) {
            newRange = pageRangeWithBaseDate(newSelectedDate ?: today)
        } else if (newDisplayRange.intersects(currentPage.value.range)) {
            newRange = currentPage.value.range
        } else {
            newRange = pageRangeWithBaseDate(newSelectedDate ?: today)
        }
        selectedDate = newSelectedDate
        datesDisplayRange = newDisplayRange
        val newPage = pageForRange(newRange, useCache = true)
        // When the rebuilt page compares equal to the current one, forceNotify still makes
        // observers react to the reload.
        if (currentPage.value != newPage) {
            currentPage.value = newPage
        } else {
            currentPage.forceNotify()
        }
    }

    override fun showPreviousPage() {
        pageBefore(currentPage.value)?.let {
            currentPage.value = it
        }
    }

    override fun showNextPage() {
        pageAfter(currentPage.value)?.let {
            currentPage.value = it
        }
    }

    /**
     * Only the delegate is told about the tap; selectedDate and currentPage are left unchanged
     * here.
     */
    override fun didTapItem(item: DateCalendarItem<ItemContent>, onPage: DateCalendarPage<ItemContent>) {
        delegate?.calendarVMDidSelectDate(item.date)
    }

    override fun showPage(page: DateCalendarPage<ItemContent>) {
        currentPage.value = page
    }

    /**
     * Returns null once the next range lies wholly outside datesDisplayRange, and that stops
     * forward paging.
     */
    override fun pageAfter(page: DateCalendarPage<ItemContent>): DateCalendarPage<ItemContent>? {
        val nextPageRange = nextPageRange(page)
        return if (datesDisplayRange.intersects(nextPageRange)) pageForRange(
            nextPageRange,
            useCache = true
        ) else null
    }

    override fun pageBefore(page: DateCalendarPage<ItemContent>): DateCalendarPage<ItemContent>? {
        val previousPageRange = previousPageRange(page)
        return if (datesDisplayRange.intersects(previousPageRange)) pageForRange(
            previousPageRange,
            useCache = true
        ) else null
    }

    /**
     * The fallbacks are the selection, then today if it lies within the display range, then the
     * range's start, then today.
     */
    private fun getInitialDate(): KotlinXDate {
        if (selectedDate != null) return selectedDate!!
        if (datesDisplayRange.contains(today)) return today
        if (datesDisplayRange.start != null) return datesDisplayRange.start!!
        return today
    }

    private fun reloadData() {
        pagesCache.clear()
        currentPage.value = pageForRange(currentPage.value.range, useCache = false)
    }

    /**
     * A week page runs from the start to the end of the week that holds date, using the configured
     * first weekday. A month page runs from the first to the last day of that month.
     */
    private fun pageRangeWithBaseDate(date: KotlinXDate): ClosedRange<KotlinXDate> {
        return when (style) {
            DateCalendarStyle.WeekHorizontal ->
                startOfWeek(date, firstDayOfWeek()).rangeTo(
                    endOfWeek(
                        date,
                        firstDayOfWeek()
                    )
                )

            DateCalendarStyle.MonthHorizontal -> getStartOfMonth(date)
                .rangeTo(getEndOfMonth(date))
        }
    }

    /**
     * Weeks step forward by one full weekday count of days from the page start. Months step
     * forward by one month from the page start, which is the first day of the month.
     */
    private fun nextPageRange(page: DateCalendarPage<ItemContent>): ClosedRange<KotlinXDate> {
        return when (style) {
            DateCalendarStyle.WeekHorizontal ->
                pageRangeWithBaseDate(plusDays(page.range.start, Weekday.entries.size))

            DateCalendarStyle.MonthHorizontal ->
                pageRangeWithBaseDate(plusMonths(page.range.start, 1))
        }
    }

    private fun previousPageRange(page: DateCalendarPage<ItemContent>): ClosedRange<KotlinXDate> {
        return when (style) {
            DateCalendarStyle.WeekHorizontal ->
                pageRangeWithBaseDate(minusDays(page.range.start, Weekday.entries.size))

            DateCalendarStyle.MonthHorizontal ->
                pageRangeWithBaseDate(minusMonths(page.range.start, 1))
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun updateWeekdaysIfNeeded() {
        // Label i names weekday (i + first ordinal) mod the count. For example, with seven
        // weekdays and a first day of ordinal 1, i = 6 gives (6 + 1) % 7 = 0.
        weekdayLabels.value = Weekday.entries.indices.map {
            weekdayToICal(((it + firstDayOfWeek().ordinal) % Weekday.entries.size).weekday())
        }
    }

    /**
     * The cache key is only the range start, and a cache hit skips the rebuild entirely.
     */
    private fun pageForRange(range: ClosedRange<KotlinXDate>, useCache: Boolean): DateCalendarPage<ItemContent> {
        if (useCache) {
            pagesCache[range.start]?.let { return it }
        }
        val numberOfDaysOnPage = when (style) {
            DateCalendarStyle.WeekHorizontal -> Weekday.entries.size
            // A month page always has a fixed grid of numberOfLinesForMonth rows of one week each;
            // with seven weekdays that is 6 × 7 = 42 cells.
            DateCalendarStyle.MonthHorizontal -> numberOfLinesForMonth * Weekday.entries.size
        }
        val newPage = makePageForRange(
            range,
            contentItems,
            today,
            numberOfDaysOnPage,
            datesDisplayRange
        )
        pagesCache[range.start] = newPage
        return newPage
    }

    // Items start at the beginning of the week containing the range start, so leading/trailing days may fall outside the page range.
    @OptIn(ExperimentalStdlibApi::class)
    private fun makePageForRange(
        pageRange: ClosedRange<KotlinXDate>,
        contentItems: Map<KotlinXDate, ItemContent>,
        today: KotlinXDate,
        itemsCount: Int,
        calendarRange: InfiniteRange<KotlinXDate>
    ): DateCalendarPage<ItemContent> {
        var currentDate = startOfWeek(pageRange.start, firstDayOfWeek())
        val items = ArrayList<DateCalendarItem<ItemContent>>(Weekday.entries.size)
        // The day number is advanced step by step instead of being queried for each date. After
        // the last day of a month it wraps to 1 and reloads the month length. For example, on
        // January 31 the values 31 == 31 reset it to 1 and load February's length.
        var dayNumber = getDayOfMonth(currentDate)
        var totalDaysCount = getNumberOfDaysInMonth(currentDate)
        for (i in 0 until itemsCount) {
            items.add(
                DateCalendarItem(
                    date = currentDate,
                    dayNumberStringUppercase = dayNumber.toString(),
                    isToday = (currentDate == today),
                    isCurrentDate = (currentDate == selectedDate),
                    dayNotInActivationRegion = (!calendarRange.contains(currentDate) || !pageRange.contains(
                        currentDate
                    )),
                    content = contentItems[currentDate]
                )
            )
            currentDate = plusDays(currentDate, 1)
            if (dayNumber < totalDaysCount) {
                ++dayNumber
            } else {
                dayNumber = 1
                totalDaysCount = getNumberOfDaysInMonth(currentDate)
            }
        }

        return DateCalendarPage(range = pageRange, items = items)

    }

    companion object {
        /**
         * Six weekly rows fit every month: a 31-day month that begins on the last weekday needs 6
         * + 31 = 37 cells, and that is no more than 42.
         */
        const val numberOfLinesForMonth = 6
    }

}
