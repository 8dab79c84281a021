package circlet.code.metrics

/**
 * Maps any enum value to its declared name string, unchanged.
 */
internal object CodeReviewEventsPreviewDescriptionSpecialInlinedEnumDefaultClosure : (Enum<*>) -> String {
    override fun invoke(it: Enum<*>): String = it.name
}
