/*
 * View model for a dashboard widget titled "Issues" plus a suffix, holding two nullable issue
 * counters; it reports itself loaded once both counters are non-null.
 */
package circlet.planning.mobile

import circlet.mobile.DashboardWidgetVMBase
import circlet.ui.CircletFontIconTypeface
import libraries.coroutines.extra.Lifetime
import platform.client.ui.FontIcon
import runtime.reactive.Property
import runtime.reactive.merge

class IssuesDashboardWidgetVM(
    lifetime: Lifetime,
    titleSuffix: String,
    val open: Property<Int?>,
    val openAssignedToMe: Property<Int?>
) : DashboardWidgetVMBase() {
    override val title: String = "Issues$titleSuffix"
    override val icon: FontIcon = CircletFontIconTypeface.ISSUE

    /**
     * The flag is recomputed on every change to either counter, so it can return to false if a
     * counter becomes null again.
     */
    init {
        // Loaded once both counters have a value
        merge(open, openAssignedToMe).forEach(lifetime) {
            loadedImpl.value = open.value != null && openAssignedToMe.value != null
        }
    }
}
