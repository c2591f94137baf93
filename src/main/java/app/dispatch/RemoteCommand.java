/*
 * Wraps a remote service call, reached through a holder's delegate, as a Command that has two
 * variants selected by the constructor code. getCode maps code 0 to 4 and any other code to 5.
 * transact sends 15 or 5 through the service proxy, and a RemoteException comes back out as
 * RemoteRuntimeException.
 */
package app.dispatch;

import app.remote.RemoteRuntimeException;

import android.os.RemoteException;

import app.commands.CommandHolder;
import app.services.ServiceHolder;
import app.proxy.ServiceProxy;

public final class RemoteCommand implements Command {
    public final int code;
    public final CommandHolder binder;

    public RemoteCommand(CommandHolder binder, int code) {
        this.code = code;
        this.binder = binder;
    }

    @Override
    public final int getCode() {
        return switch (code) {
            case 0 -> 4;
            default -> 5;
        };
    }

    @Override
    public final void transact() {
        switch (code) {
            case 0 -> {
                // The binder's delegate must be a ServiceHolder whose service is a ServiceProxy;
                // getClass throws NullPointerException right away when the holder is null.
                ServiceHolder holder = (ServiceHolder) binder.delegate;
                holder.getClass();
                try {
                    ((ServiceProxy) holder.service).J(((ServiceProxy) holder.service).I(), 15);
                } catch (RemoteException e) {
                    // Wrapping the checked exception lets it escape transact, whose signature
                    // declares none.
                    throw new RemoteRuntimeException(e);
                }
            }
            default -> {
                ServiceHolder holder = (ServiceHolder) binder.delegate;
                holder.getClass();
                try {
                    ((ServiceProxy) holder.service).J(((ServiceProxy) holder.service).I(), 5);
                } catch (RemoteException e) {
                    throw new RemoteRuntimeException(e);
                }
            }
        }
    }
}
