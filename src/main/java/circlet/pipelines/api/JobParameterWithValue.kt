/*
 * Lets code read a parameter's value, which may be null, without knowing its concrete type.
 */
package circlet.pipelines.api

interface JobParameterWithValue {
    val value: String?
}
