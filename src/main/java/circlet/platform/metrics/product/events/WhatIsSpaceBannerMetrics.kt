/*
 * Declares the counter-type "what-is-space-banner" group with four events for hiding the banner,
 * opening the video, and changing or showing a slide. Hide and WatchVideo carry no columns, while
 * the two slide events each register a column over SlideType.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object WhatIsSpaceBannerMetrics : MetricsEventGroup(
    "what-is-space-banner",
    "Actions metrics about interactions with What is Space banner",
    MetricsEventGroup.Type.COUNTER,
    1
) {
    object Hide : MetricsEvent(group = WhatIsSpaceBannerMetrics,
        metricName = "hide-banner",
        description = "User hid the banner")

    object WatchVideo : MetricsEvent(group = WhatIsSpaceBannerMetrics,
        metricName = "watch-space-video",
        description = "User opened Space promo video modal")

    object ChangeSlide : MetricsEvent(group = WhatIsSpaceBannerMetrics,
        metricName = "change-banner-slide",
        description = "User manually changed slide") {
        /**
         * registerEnumColumn receives the SlideType class and the lambda { it.value }, so the
         * column takes a SlideType and turns it into its string value. For example, Integrations
         * becomes "second-slide".
         */
        val slide: Column<SlideType, String> =
            registerEnumColumn(SlideType::class,
                name = "slide",
                description = "Type of slide shown", false, false, { it.value }, null)
    }

    object ShowSlide : MetricsEvent(group = WhatIsSpaceBannerMetrics,
        metricName = "slide-tools",
        description = "User sees slide #1") {
        val slide: Column<SlideType, String> =
            registerEnumColumn(SlideType::class,
                name = "slide",
                description = "Type of slide shown", false, false, { it.value }, null)
    }
}
