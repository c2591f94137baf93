package app.dispatch;

/**
 * Exposes an integer code alongside a transact call that performs the action.
 */
public interface Command {
    int getCode();

    void transact();
}
