package app.listeners;

import com.ixrotor.stringzz.model.Command;

/**
 * Receives an action name and the command it applies to.
 */
public interface CommandActionListener {
    void dispatchAction(String action, Command command);
}
