package circlet.client.api

/**
 * Names a class in the API under [name].
 */
@Target(AnnotationTarget.CLASS)
annotation class ApiClass(val name: String)

/**
 * Declares an API service under [name], with its [importance].
 */
@Target(AnnotationTarget.CLASS)
annotation class ApiService(val name: String, val importance: ServiceImportance)

/**
 * Marks a service method whose signature is part of the API.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class CallSignature

/**
 * How much a client depends on a service.
 */
enum class ServiceImportance {
    /**
     * Only these two levels exist, and every service annotated with ApiService must pick one.
     */
    Primary,
    Secondary
}
