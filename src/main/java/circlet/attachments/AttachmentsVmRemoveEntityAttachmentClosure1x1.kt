package circlet.attachments

// Removes the given attachment through the view model's removal function.
internal class AttachmentsVmRemoveEntityAttachmentClosure1x1(
    private val vm: AttachmentsVm<*, *, *, *, *, *>,
    private val attachmentToRemoveId: String
) : suspend () -> Unit {
    /**
     * The id is captured when the closure is built, so a later change to the selection does not
     * alter which attachment is removed.
     */
    override suspend fun invoke() {
        vm.removeAttachmentFn(attachmentToRemoveId)
    }
}
