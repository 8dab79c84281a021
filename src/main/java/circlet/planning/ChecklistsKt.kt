/*
 * Adds extension helpers that wrap raw ids in typed checklist and plan item identifiers and that
 * find or derive arena ids for checklist records.
 */
@file:JvmName("ChecklistsKt")

package circlet.planning

import circlet.platform.api.ExtArena
import circlet.platform.api.Ref
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.id

/**
 * Prefers the embedded checklist's arenaId, falls back to checklistArenaId, and throws
 * IllegalStateException through error() when both are null.
 */
val ChecklistDocumentBody.arenaId: String
    get() =
        checklist?.arenaId ?: checklistArenaId ?: error("checklist arenaId should have been specified")

val Checklist.identifier: ChecklistIdentifier.Id get() = ChecklistIdentifier.Id(id)

val Ref<Checklist>.identifier: ChecklistIdentifier.Id get() = ChecklistIdentifier.Id(id)

val PlanItem.identifier: PlanItemIdentifier.Id get() = PlanItemIdentifier.Id(id)

// Separate JVM name: clashes with Ref<Checklist>.identifier after erasure
@get:JvmName("getIdentifier_2")
val Ref<PlanItem>.identifier: PlanItemIdentifier.Id get() = PlanItemIdentifier.Id(id)

fun ExtArena<*>.checklistExtArenaId(checklistId: String) = arenaIdForExtRecord(recordId = id(parent, checklistId))
