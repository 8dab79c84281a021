package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification
import kotlin.jvm.internal.FunctionReferenceImpl
import runtime.json.JsonElement

/**
 * Callable reference to IssueDraftsModificationSender.deserializeModification bound to one
 * receiver. Arity 2 counts the JsonElement plus the continuation that the suspend call takes.
 */
internal class IssueDraftsModificationSenderQueueClosure1x2x2(
    receiver: Any,
) : FunctionReferenceImpl(2, receiver, IssueDraftsModificationSender::class.java, "deserializeModification",
    "deserializeModification(Lruntime/json/JsonElement;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend (JsonElement) -> IssueDraftModification {

    /**
     * The receiver is always the sender passed to the constructor, so this cast holds.
     */
    override suspend fun invoke(p0: JsonElement): IssueDraftModification = (this.receiver as IssueDraftsModificationSender).deserializeModification(p0)
}
