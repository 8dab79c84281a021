package circlet.platform.api.annotations

/**
 * Place this annotation on URL parameters in class.
 * The endpoints can use them for paths inline.
 */
@Target(AnnotationTarget.CLASS)
annotation class HttpApiInlineUrlParameter
