package callbacks;

import app.listeners.CommandClickListener;

import com.ixrotor.stringzz.util.AlertMessages;

/**
 * Hands the option chosen in a dialog or sheet on to its owner. Kind 27: the owner is the
 * command row's CommandClickListener, and the option goes to the adapter's listener with the
 * row's command.
 */
public final class DelegatingCallback implements AlertMessages.AlertDialogCallback {
    public final int kind;
    public final Object owner;

    public DelegatingCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void clickedButtonText(String option) {
        CommandClickListener clickListener = (CommandClickListener) owner;
        clickListener.adapter.listener.dispatchAction(option, clickListener.model);
    }
}
