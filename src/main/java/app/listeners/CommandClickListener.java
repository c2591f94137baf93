/*
 * Maps a click on a command row to an action string sent to the adapter's listener, chosen by the
 * kind given at construction. Kinds 0 and 2 both send "command". Kind 3 opens an options bottom
 * sheet for the command instead of sending an action.
 */
package app.listeners;

import android.view.View;

import callbacks.DelegatingCallback;

import com.ixrotor.stringzz.adapter.CommandListAdapter;
import com.ixrotor.stringzz.bottomsheetfragment.CommandOptionsDialogFragment;
import com.ixrotor.stringzz.model.CommandInfo;

public final class CommandClickListener implements View.OnClickListener {
    public final CommandListAdapter adapter;
    public final CommandInfo model;
    public final int kind;

    public CommandClickListener(CommandListAdapter adapter, CommandInfo model, int kind) {
        this.adapter = adapter;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                adapter.listener.dispatchAction("command", model);
                break;
            case 1:
                adapter.listener.dispatchAction("document", model);
                break;
            case 2:
                adapter.listener.dispatchAction("command", model);
                break;
            case 3: {
                // The static fields are set before show, so the new fragment, built with no
                // arguments, finds the command and the callback when it runs; the callback wraps
                // this listener.
                DelegatingCallback callback = new DelegatingCallback(27, this);
                CommandOptionsDialogFragment.selectedCommand = model;
                CommandOptionsDialogFragment.optionCallback = callback;
                CommandOptionsDialogFragment fragment = new CommandOptionsDialogFragment();
                fragment.show(adapter.activity.getSupportFragmentManager(), "CommandOptionsDialogFragment");
                break;
            }
            case 4:
                adapter.listener.dispatchAction("feedback", model);
                break;
            case 5:
                adapter.listener.dispatchAction("approve", model);
                break;
            case 6:
                adapter.listener.dispatchAction("deny", model);
                break;
            // Any kind not listed above, including negative ones, sends "picture".
            default:
                adapter.listener.dispatchAction("picture", model);
                break;
        }
    }
}
