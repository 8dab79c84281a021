/*
 * Names the banner slides, each paired with the string value recorded for it.
 */
package circlet.platform.metrics.product.events

enum class SlideType(val value: String) {
    Tools("first-slide"),
    Integrations("second-slide"),
    Extensibility("third-slide"),
}
