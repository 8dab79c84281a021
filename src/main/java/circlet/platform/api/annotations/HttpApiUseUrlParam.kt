package circlet.platform.api.annotations

/**
 * A common meta annotation that processed the class which was annotated by it as url params class.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class HttpApiUseUrlParam(val name: String)
