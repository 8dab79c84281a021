package circlet.client.api.metrics

import circlet.platform.metrics.product.ColumnValuePattern
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.NamedValuePattern

/**
 * Values that are the type prefix of a chat channel.
 */
fun channelTypePrefix(): ColumnValuePattern<String> = NamedValuePattern("channel-type-prefix")

/**
 * The column of the tag a navigation came with, stored as the tag's link text.
 */
fun MetricsEvent.navigationTag(): MetricsEvent.Column<NavigationTag, String> =
    enum("navigationTag", "Tag of the link the navigation came from", conversion = { it.source })
