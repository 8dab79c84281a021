package circlet.platform.api.annotations

/**
 * Defines that API class has a special url param.
 */
@Target(AnnotationTarget.CLASS)
annotation class HttpApiUrlParam {
    /**
     * Defines that the url param is constant with given [value].
     */
    @Target(AnnotationTarget.CLASS)
    annotation class Const(val value: String)

    /**
     * This url param is variable (not hardcoded).
     * The [prefixRequired] flag sets the prefixRequired flag for such url params.
     */
    @Target(AnnotationTarget.CLASS)
    annotation class Var(val prefixRequired: Boolean=true)
}
