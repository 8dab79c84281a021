/*
 * Three reposition modes as a plain enum without behaviour.
 */
package runtime.x.primitives

enum class RepositionType {
    AUTO, NONE, ONCE
}
