/*
 * Contract through which command list rows report a named action on a command.
 */
package app.listeners;

import com.ixrotor.stringzz.model.CommandInfo;

public interface CommandActionListener {
    void dispatchAction(String action, CommandInfo command);
}
