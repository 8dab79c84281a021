// Stand-in for the IDE platform's ProgressIndicator and EmptyProgressIndicator (host classes, not served by any
// registry): only the members this plug-in calls.
package com.intellij.openapi.progress

interface ProgressIndicator {
    fun setText(text: String?)

    fun setText2(text: String?)

    fun getFraction(): Double

    fun setFraction(fraction: Double)

    fun cancel()

    fun isCanceled(): Boolean
}

/** Shows nothing: it keeps what it is told, and whether it was cancelled. */
open class EmptyProgressIndicator : ProgressIndicator {
    @Volatile
    private var text: String? = null
    @Volatile
    private var text2: String? = null
    @Volatile
    private var fraction: Double = 0.0
    @Volatile
    private var canceled: Boolean = false

    override fun setText(text: String?) {
        this.text = text
    }

    override fun setText2(text: String?) {
        text2 = text
    }

    override fun getFraction(): Double = fraction

    override fun setFraction(fraction: Double) {
        this.fraction = fraction
    }

    override fun cancel() {
        canceled = true
    }

    override fun isCanceled(): Boolean = canceled
}
