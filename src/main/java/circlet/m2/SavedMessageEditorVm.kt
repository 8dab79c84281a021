/*
 * Defines actions that save or unsave the message identified by channelId and messageId, create
 * labels, and attach or detach labels on that saved message; each action runs its server call
 * inside checkFlag and builds a fresh M2Ex over the client's m2 API on every call.
 */
package circlet.m2

import circlet.client.M2Ex
import circlet.client.api.impl.m2
import circlet.vm.ClientVMBase
import circlet.vm.VMAction0
import circlet.vm.VMAction1
import circlet.vm.VMAction2
import circlet.workspaces.Workspace
import runtime.reactive.Property
import runtime.reactive.VMCtx

class SavedMessageEditorVm(
    workspace: Workspace,
    vmCtx: VMCtx,
    val messageId: String,
    val channelId: String,
    val savedMessageData: Property<SavedMessageData?>
) : ClientVMBase(vmCtx, workspace) {
    val addToSavedMessages: VMAction0<Unit> = action0 {
        checkFlag {
            val ex = M2Ex(client.api.m2())
            ex.addSavedMessage(channelId, messageId)
        }
    }

    val removeFromSavedMessages: VMAction0<Unit> = action0 {
        checkFlag(SavedMessageEditorVmRemoveFromSavedMessagesClosure1x1(this@SavedMessageEditorVm))
    }

    val addLabel: VMAction2<String, String?, String?> = action2 { labelId, labelColor ->
        checkFlag {
            val ex = M2Ex(client.api.m2())
            // Every "#" is stripped from the colour before sending, so "#FF0000" becomes "FF0000";
            // a null colour stays null.
            ex.addSavedMessageLabel(labelId, labelColor?.replace("#", ""))
        }
    }

    val labelMessage: VMAction2<String, Boolean, Unit> = action2 { labelId, givenLabelIsAttached ->
        checkFlag {
            val ex = M2Ex(client.api.m2())
            // The flag names the wanted end state: true attaches labelId, false detaches it.
            if (givenLabelIsAttached)
                ex.labelSavedMessage(channelId, messageId, labelId)
            else
                ex.unlabelSavedMessage(channelId, messageId, labelId)
        }
    }


    /**
     * Only the label id is taken; the message ids come from this view model, which is handed to
     * the closure.
     */
    val saveAndLabelMessage: VMAction1<String, Unit> = action1 { labelId ->
        checkFlag(SavedMessageEditorVmSaveAndLabelMessageClosure1x1(this@SavedMessageEditorVm, labelId))
    }
}
