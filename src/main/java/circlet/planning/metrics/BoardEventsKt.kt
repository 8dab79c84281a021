/*
 * Provides extension helpers on MetricsEvent that build board, sprint and swimlane identifiers as
 * long fields and the swimlane key as a string field with a value pattern. Every helper passes
 * optional and unique through unchanged and fixes the fourth argument to true, so callers cannot
 * change it.
 */
@file:JvmName("BoardEventsKt")

package circlet.planning.metrics

import circlet.platform.metrics.product.ColumnValuePattern
import circlet.platform.metrics.product.MetricsEvent

fun MetricsEvent.boardId(name: String, description: String, optional: Boolean = false, unique: Boolean = false) =
    long(name, description, optional, true, unique)

fun MetricsEvent.sprintId(name: String, description: String, optional: Boolean = false, unique: Boolean = false) =
    long(name, description, optional, true, unique)

fun MetricsEvent.swimlaneId(name: String, description: String, optional: Boolean = false, unique: Boolean = false) =
    long(name, description, optional, true, unique)

fun MetricsEvent.swimlaneKey(
    name: String,
    description: String,
    pattern: ColumnValuePattern<String>,
    optional: Boolean = false,
    unique: Boolean = false
) =
    string(name, description, pattern, optional, true, unique)
