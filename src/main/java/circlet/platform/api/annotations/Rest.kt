/*
 * Provides REST-style function annotations whose default path is {id} for Get, Update and Delete,
 * and empty for Create and Query.
 */
package circlet.platform.api.annotations

object Rest {
    @Target(AnnotationTarget.FUNCTION)
    annotation class Get(val path: String = "{id}", val displayName: String = "", val generatedFunctionName: String = "")

    /**
     * The empty default path matches the RESTMethodKind entries that need no id, CREATE and QUERY.
     */
    @Target(AnnotationTarget.FUNCTION)
    annotation class Create(val path: String = "", val displayName: String = "", val generatedFunctionName: String = "")

    @Target(AnnotationTarget.FUNCTION)
    annotation class Update(val path: String = "{id}", val displayName: String = "", val generatedFunctionName: String = "")

    @Target(AnnotationTarget.FUNCTION)
    annotation class Delete(val path: String = "{id}", val displayName: String = "", val generatedFunctionName: String = "")

    @Target(AnnotationTarget.FUNCTION)
    annotation class Query(val path: String = "", val displayName: String = "", val generatedFunctionName: String = "")
}
