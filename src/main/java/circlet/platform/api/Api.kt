package circlet.platform.api

/** Marks the interface of a service that the client calls through a proxy. */
interface Api
