/*
 * Groups one function annotation per HTTP verb, each taking a path plus display and generated
 * function names that default to empty strings.
 */
package circlet.platform.api.annotations

/**
 * Unlike Rest, none of these annotations gives path a default, so every use must state one.
 */
object Http {
    @Target(AnnotationTarget.FUNCTION)
    annotation class Patch(val path: String, val displayName: String = "", val generatedFunctionName: String = "")

    @Target(AnnotationTarget.FUNCTION)
    annotation class Put(val path: String, val displayName: String = "", val generatedFunctionName: String = "")

    @Target(AnnotationTarget.FUNCTION)
    annotation class Get(val path: String, val displayName: String = "", val generatedFunctionName: String = "")

    @Target(AnnotationTarget.FUNCTION)
    annotation class Post(val path: String, val displayName: String = "", val generatedFunctionName: String = "")

    @Target(AnnotationTarget.FUNCTION)
    annotation class Delete(val path: String, val displayName: String = "", val generatedFunctionName: String = "")
}
