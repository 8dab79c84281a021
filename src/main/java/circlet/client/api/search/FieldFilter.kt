/*
 * Rebuild range, date-range and any-of filters from string lists: each entry is parsed by value,
 * converted by the field-specific function, and passed to the receiver constructor.
 */
package circlet.client.api.search

import circlet.platform.date.SpecialDateValue

fun <V : RangeFilterValue, P> ((V?, V?) -> RangeFilter).deserialize(
    stringValues: List<String>,
    cfValue: (P) -> V,
    value: (String?) -> P?
): RangeFilter {
    // Index 0 is the lower bound and index 1 the upper; absent or unparsable entries give null
    // bounds.
    return invoke(
        stringValues.getOrNull(0)?.let { value(it)?.let { cfValue(it) } },
        stringValues.getOrNull(1)?.let { value(it)?.let { cfValue(it) } }
    )
}

fun <V : RangeFilterValue, P> ((DateRangeIn) -> DateRangeFilter).deserialize(
    stringValues: List<String>,
    cfValue: (P) -> V,
    value: (String?) -> P?
): DateRangeFilter {

    // A special date name in the first string wins; otherwise both strings form a range.
    return SpecialDateValue.valueOfOrNull(stringValues.getOrNull(0))?.let {
        invoke(DateRangeIn.SpecialValue(it))
    } ?: invoke(
        DateRangeIn.Range(
            stringValues.getOrNull(0)?.let { value(it)?.let { cfValue(it) } },
            stringValues.getOrNull(1)?.let { value(it)?.let { cfValue(it) } })
    )
}

@JvmName("deserialize_2")
fun <V : AnyOfFilterValue, P> ((List<V>) -> AnyOfFilter).deserialize(
    stringValues: List<String>,
    getValue: (P?) -> V,
    value: (String) -> P?
): AnyOfFilter {

    return invoke(stringValues.map {
        getValue(it.takeIf { s -> s.isNotEmpty() }?.let { value(it) })
    })
}
