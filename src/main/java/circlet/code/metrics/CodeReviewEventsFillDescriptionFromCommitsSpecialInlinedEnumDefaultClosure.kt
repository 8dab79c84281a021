package circlet.code.metrics

/**
 * Function object mapping any enum constant to its declared name.
 */
internal object CodeReviewEventsFillDescriptionFromCommitsSpecialInlinedEnumDefaultClosure : (Enum<*>) -> String {
    override fun invoke(it: Enum<*>): String = it.name
}
