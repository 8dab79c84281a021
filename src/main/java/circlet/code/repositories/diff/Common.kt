/*
 * Computes which line ranges of a diff stay collapsed, as reactive properties. Selected lines and
 * the current search match are padded with context lines into non-collapsible ranges.
 * combineLinesRanges joins these with ranges the user has expanded, and getCollapsedLinesRanges
 * cuts them out of the collapsible ranges, keeping only gaps long enough to collapse.
 * getCollapsedLinesRange wires this together and returns an expand callback, so each expand call
 * grows the expanded list and the collapsed ranges recompute.
 */
package circlet.code.repositories.diff

import circlet.client.api.TextSearchMatch
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.emptyRefComparableList
import runtime.reactive.mutableProperty
import runtime.reactive.plus
import runtime.reactive.property
import runtime.reactive.property.map
import runtime.reactive.refComparable
import runtime.utils.minus
import kotlin.math.max

/**
 * Counts lines inclusively, so 3..7 has size 5.
 */
private val ClosedRange<Int>.size get() = endInclusive - start + 1

fun getNonCollapsibleSelectedLines(
    selectedLineIndices: List<ClosedRange<Int>>?,
    numberOfContextLines: Int
): Property<RefComparableList<IntRange>> {
    // Pads each selected range by the context count on both sides, clamping only the start at 0:
    // 10..12 with 3 context lines gives 7..15, and 1..2 gives 0..5. A null list yields no ranges.
    return property(
        selectedLineIndices
            ?.map { IntRange(max(it.start - numberOfContextLines, 0), it.endInclusive + numberOfContextLines) }
            ?.refComparable()
            ?: emptyRefComparableList()
    )
}

fun Lifetimed.getNonCollapsibleLinesByCurrentSearchMatch(
    currentSearchMatch: Property<TextSearchMatch?>,
    numberOfContextLines: Int
): Property<RefComparableList<IntRange>> {
    return currentSearchMatch.map { match: TextSearchMatch? ->
        match?.let {
            listOf(IntRange(max(it.line - numberOfContextLines, 0), it.line + numberOfContextLines))
                .refComparable()
        } ?: emptyRefComparableList()
    }
}

fun Lifetimed.combineLinesRanges(
    vararg linesRanges: Property<out RefComparableList<out ClosedRange<Int>>>
): Property<RefComparableList<ClosedRange<Int>>> {
    // Concatenates the current values of all given properties in argument order, keeping overlaps
    // and duplicates.
    return linesRanges.toList().map { rng ->
        val result = mutableListOf<ClosedRange<Int>>()
        rng.forEach { result.addAll(it) }
        result.refComparable()
    }
}

/** @return Pair(expandLinesByStep, collapsedLinesRanges) **/
fun Lifetimed.getCollapsedLinesRange(
    originalNonCollapsibleLinesRanges: Property<out RefComparableList<out ClosedRange<Int>>>,
    collapsibleLinesRanges: List<ClosedRange<Int>>,
    minimumNumberOfCollapsedLines: Int,
    expandStep: Int
): Pair<(ClosedRange<Int>, CollapsedLinesExpandSide) -> Unit, Property<List<ClosedRange<Int>>>> {
    val expandedLinesRanges = mutableProperty<RefComparableList<ClosedRange<Int>>>(emptyRefComparableList())
    // Each call appends to the expanded list; nothing here removes ranges, so expansions
    // accumulate.
    val expandLinesByStep1: (ClosedRange<Int>, CollapsedLinesExpandSide) -> Unit = { expandedLines, side ->
        val expandedLinesList = getExpandedLinesByStep(expandedLines, side, expandStep)
        expandedLinesRanges.value += expandedLinesList
    }
    // Both inputs feed one property, so a new expansion or a new selection recomputes the
    // collapsed ranges.
    val nonCollapsibleLinesRanges = combineLinesRanges(originalNonCollapsibleLinesRanges, expandedLinesRanges)
    val collapsedLinesRanges1 =
        getCollapsedLinesRanges(
            collapsibleLinesRanges = collapsibleLinesRanges,
            nonCollapsibleRightLinesRangesProp = nonCollapsibleLinesRanges,
            minimumNumberOfCollapsedLines = minimumNumberOfCollapsedLines
        ).map { it.list }
    return Pair(
        expandLinesByStep1,
        collapsedLinesRanges1
    )
}

private fun Lifetimed.getCollapsedLinesRanges(
    collapsibleLinesRanges: List<ClosedRange<Int>>,
    nonCollapsibleRightLinesRangesProp: Property<out RefComparableList<out ClosedRange<Int>>>?,
    minimumNumberOfCollapsedLines: Int
): Property<RefComparableList<ClosedRange<Int>>> {
    // A null value leaves the collapsible ranges uncut; in both cases ranges shorter than the
    // minimum are then dropped.
    return (nonCollapsibleRightLinesRangesProp ?: NULL_PROPERTY).map { nonCollapsibleRightLinesRanges ->
        collapsibleLinesRanges
            .let {
                nonCollapsibleRightLinesRanges?.let { listIntSets ->
                    collapsibleLinesRanges.flatMap { range -> range.minus(listIntSets) }
                } ?: collapsibleLinesRanges
            }
            .filter { it.size >= minimumNumberOfCollapsedLines }
            .refComparable()
    }
}

private fun getExpandedLinesByStep(
    expandedLines: ClosedRange<Int>,
    expandSide: CollapsedLinesExpandSide,
    expandStep: Int
): List<ClosedRange<Int>> {
    // A range no longer than the step is revealed whole, whatever the side.
    return listOf(
        if (expandedLines.endInclusive - expandedLines.start + 1 <= expandStep) {
            expandedLines
        } else {
            when (expandSide) {
                // For 10..50 with step 20, TOP yields 10..30 and BOTTOM yields 30..50, each
                // spanning step plus one lines.
                CollapsedLinesExpandSide.TOP -> IntRange(expandedLines.start, expandedLines.start + expandStep)
                CollapsedLinesExpandSide.BOTTOM -> IntRange(
                    expandedLines.endInclusive - expandStep,
                    expandedLines.endInclusive
                )
                CollapsedLinesExpandSide.ALL -> expandedLines
            }
        }
    )
}
