package circlet.platform.api.serialization

/**
 * Marks a class whose JSON parse and jsonify functions are generated and registered in
 * [ExtendableSerializationRegistry] under its simple name.
 */
@Target(AnnotationTarget.CLASS)
annotation class ApiSerializable
