package circlet.m2.mc

/**
 * What the platform passes to a client-side action handler about where the action was triggered.
 */
interface ClientSideActionPlatformParams
