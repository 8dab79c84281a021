package circlet.planning.metrics

import circlet.platform.metrics.product.MetricsEvent

/**
 * All three helpers build the same Long column with the fourth argument fixed to true; only the
 * name and the description differ.
 */
internal fun MetricsEvent.issueTrackerId(name: String, description: String, optional: Boolean = false, indexed: Boolean = false): MetricsEvent.Column<Long, Long> =
    long(name, description, optional, true, indexed)

internal fun MetricsEvent.issueId(name: String, description: String, optional: Boolean = false, indexed: Boolean = false): MetricsEvent.Column<Long, Long> =
    long(name, description, optional, true, indexed)

internal fun MetricsEvent.importTransactionId(name: String, description: String, optional: Boolean = false, indexed: Boolean = false): MetricsEvent.Column<Long, Long> =
    long(name, description, optional, true, indexed)
