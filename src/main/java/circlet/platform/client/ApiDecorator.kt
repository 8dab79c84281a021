package circlet.platform.client

/**
 * Wraps each call of a proxy, e.g. to add handling around it.
 */
interface ApiDecorator {
    /**
     * The proxy methods return whatever this returns, so it must hand back the result of call.
     */
    suspend fun <T> decorateApiCall(call: suspend () -> T): T
}

/**
 * The decorators of one service's proxy. The collections of this library add none, so a call runs as it is.
 */
open class ApiDecoratorCollection : ApiDecorator {
    override suspend fun <T> decorateApiCall(call: suspend () -> T): T = call()
}
