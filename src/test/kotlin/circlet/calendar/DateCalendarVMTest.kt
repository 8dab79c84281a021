/*
 * Tests DateCalendarVM in MonthHorizontal style with weeks starting on Monday. The tests cover the
 * page grid, item content, weekday labels and tap handling, and check that paging and scrolling
 * are clamped to a shown range. Taps reach the test through the delegate, which records every
 * selected date in tapped.
 */
package circlet.calendar

import circlet.platform.api.KotlinXDate
import circlet.platform.api.Weekday
import circlet.platform.api.aDate
import org.junit.jupiter.api.Test
import runtime.utils.InfiniteRange
import kotlin.test.assertEquals
import kotlin.test.assertNull

class DateCalendarVMTest {
    private val tapped = mutableListOf<KotlinXDate>()
    private val delegate = object : DateCalendarVM.Delegate {
        override fun calendarVMDidSelectDate(date: KotlinXDate) {
            tapped.add(date)
        }
    }

    /**
     * With no shown range given, an InfiniteRange with no bounds is used.
     */
    private fun month(selected: KotlinXDate?, shown: InfiniteRange<KotlinXDate> = InfiniteRange()) =
        DateCalendarVM<String>(delegate, selected, shown, { Weekday.MONDAY }, DateCalendarStyle.MonthHorizontal)

    @Test
    fun `a month page opens on the selected date from the Monday before the month, with its items, and a tap selects`() {
        val vm = month(aDate("2024-05-08"))
        vm.contentItems = mapOf(aDate("2024-05-08") to "standup")

        val page = vm.currentPage.value
        // The page range is the whole month of the selected date.
        assertEquals(aDate("2024-05-01")..aDate("2024-05-31"), page.range)
        // The grid holds 42 items, six weeks of seven days, starting on Monday 29 April.
        assertEquals(42, page.items.size)
        assertEquals(aDate("2024-04-29"), page.items.first().date)
        // The grid starts 29, 30, then 1 May.
        assertEquals(listOf("29", "30", "1"), page.items.take(3).map { it.dayNumberStringUppercase })
        // The two April days are flagged as outside the month.
        assertEquals(listOf(true, true, false), page.items.take(3).map { it.dayNotInActivationRegion })
        // Exactly one item is the current date, 8 May, and it carries that date's contentItems
        // entry.
        val selected = page.items.single { it.isCurrentDate }
        assertEquals("standup", selected.content)
        assertEquals(listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU"), vm.weekdayLabels.value)
        // The tap passes the item's date to the delegate.
        vm.didTapItem(selected, page)
        assertEquals(listOf(aDate("2024-05-08")), tapped)
    }

    @Test
    fun `paging and scrolling stop at the bounds of the displayed range`() {
        // The shown range runs from 2 May to 15 June, so only May and June have pages.
        val vm = month(aDate("2024-05-08"), InfiniteRange(aDate("2024-05-02"), aDate("2024-06-15")))

        // From May the next page is June, and because the range ends in June there is no page
        // after it.
        vm.showNextPage()
        assertEquals(aDate("2024-06-01"), vm.currentPage.value.range.start)
        assertNull(vm.pageAfter(vm.currentPage.value))
        // Paging past the last page leaves June shown, and so does scrolling to August, which is
        // outside the range.
        vm.showNextPage()
        vm.scrollToDate(aDate("2024-08-01"))
        assertEquals(aDate("2024-06-01"), vm.currentPage.value.range.start)
        // Scrolling to a date inside the range moves to its month. May is the first page, so
        // nothing comes before it.
        vm.scrollToDate(aDate("2024-05-20"))
        assertEquals(aDate("2024-05-01"), vm.currentPage.value.range.start)
        assertNull(vm.pageBefore(vm.currentPage.value))
    }
}
