/*
 * Handles four kinds of click on a proposed-match row through a ClickHandler that holds the
 * adapter as target along with a payload.
 */
package app.listeners;

import android.view.View;

import actions.AdapterListener;

import com.ixrotor.stringzz.adapter.ProposedMatchAdapter;

import app.dispatch.ClickHandler;

public final class ModelHolderClickListener implements View.OnClickListener {
    /**
     * Its target must be a ProposedMatchAdapter whose filterState implements AdapterListener, or
     * the cast in onClick throws ClassCastException.
     */
    public final ClickHandler owner;
    public final int kind;

    public ModelHolderClickListener(ClickHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Every case only checks that the adapter's listener is set.
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ClickHandler handler = owner;
                AdapterListener listener = (AdapterListener) ((ProposedMatchAdapter) handler.target).filterState;
                Object item = handler.payload;
                // getClass throws NullPointerException when the listener is null, so a click
                // before the listener is set crashes instead of passing silently.
                listener.getClass();
                return;
            }
            case 1: {
                ClickHandler handler = owner;
                AdapterListener listener = (AdapterListener) ((ProposedMatchAdapter) handler.target).filterState;
                Object item = handler.payload;
                listener.getClass();
                return;
            }
            case 2: {
                ClickHandler handler = owner;
                AdapterListener listener = (AdapterListener) ((ProposedMatchAdapter) handler.target).filterState;
                Object item = handler.payload;
                listener.getClass();
                return;
            }
            // Kinds 0 to 2 and the default run identical steps, so the kind value changes nothing
            // here.
            default: {
                ClickHandler handler = owner;
                AdapterListener listener = (AdapterListener) ((ProposedMatchAdapter) handler.target).filterState;
                Object item = handler.payload;
                listener.getClass();
                return;
            }
        }
    }
}
