/*
 * Packs several unrelated adapters into one class: the constructor used fixes kind and what the
 * three Object fields hold. Kinds 0 to 25 receive network call results through f and n, passing
 * the LoadingDialog to SessionManager.k and handing the status code and body, or the throwable, to
 * a listener cast to a type chosen per kind. Kind 26 forwards codec calls to a MediaCodec and
 * caches its buffer arrays when V2.D_2.a is below 21, so that l, o and i can index them. Kind 27
 * measures layout widgets with one reused w.b_2 object and one reused list, while kinds 28 and 29
 * expose a source and sink through getSource, p and cancel.
 */
package app.api;

import K7.C_2;
import K7.H_2;
import K7.I_2;
import K7.J_2;

import R7.Q_2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import callback.ResponseCallback;

import com.ixrotor.stringzz.activity.ActivityCallback2;
import com.ixrotor.stringzz.activity.ChatResponseCallback;
import com.ixrotor.stringzz.activity.DataCallback;
import com.ixrotor.stringzz.activity.DetailsCallback;
import com.ixrotor.stringzz.activity.ListCallback;
import com.ixrotor.stringzz.activity.NewRequestCallback;
import com.ixrotor.stringzz.activity.PaymentCallback;
import com.ixrotor.stringzz.activity.PaymentMethodsCallback;
import com.ixrotor.stringzz.activity.PaymentPackageCallback;
import com.ixrotor.stringzz.activity.PaymentResultCallback;
import com.ixrotor.stringzz.activity.ResponseHandler;
import com.ixrotor.stringzz.activity.StatusCallback;
import com.ixrotor.stringzz.activity.SubmitCallback;
import com.ixrotor.stringzz.activity.UpdateCallback;
import com.ixrotor.stringzz.fragment.FragmentCallback;
import com.ixrotor.stringzz.util.LoadingDialog;

import common.FileNames;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import listener.ResultListener;

import s7.K;

/**
 * Multi-purpose adapter whose behaviour is chosen by {@code kind}: network response
 * callback, MediaCodec adapter, layout measurer or stream wrapper.
 */
public final class MediaCodecAdapter implements R7.h, v2.i_2, I_2 {
    // 0-25: response callbacks, 26: MediaCodec, 27: layout measurer, 28/29: stream wrappers
    public final int kind;
    /**
     * Holds the LoadingDialog for kinds 0 to 25, the MediaCodec for 26, the reused widget list for
     * 27, the wrapped I_2 for 28 and the w7.f_2 sink for 29; it is final, so each role is fixed at
     * construction.
     */
    public final Object target;
    /**
     * Holds the result listener for kinds 0 to 25, the cached input buffer array for kind 26 (set
     * only when V2.D_2.a is below 21), the w.b_2 measure object for 27 and the source value for 28
     * and 29.
     */
    public Object extra;
    /**
     * Holds the SessionManager for kinds 0 to 25, the cached output buffer array for 26 (replaced
     * inside i when the codec reports -3), the root v.h container for 27, the K7.b_2.b result for
     * 28 and the p7.d_2 exchange for 29.
     */
    public Object owner;

    /**
     * The listener must also be an instance of the type that f and n cast extra to for this kind,
     * for example SubmitCallback for kinds 1 and 3; otherwise the first response throws
     * ClassCastException.
     */
    public MediaCodecAdapter(SessionManager sessionManager, LoadingDialog loadingDialog, ResponseListener listener, int kind) {
        this.kind = kind;
        owner = sessionManager;
        target = loadingDialog;
        extra = listener;
    }

    /**
     * Clears extra and owner before releasing the codec, so neither cached buffer array stays
     * reachable from this object once the codec is gone.
     */
    @Override
    public void a() {
        extra = null;
        owner = null;
        ((MediaCodec) target).release();
    }

    /**
     * Wraps the listener in a v2.a_2 that also holds this adapter and the tag 1; the codec
     * delivers frame-rendered events on the handler's thread.
     */
    @Override
    public void b(W2.h listener, Handler handler) {
        ((MediaCodec) target).setOnFrameRenderedListener(new v2.a_2(this, listener, 1), handler);
    }

    /**
     * Reads the codec's current output format on each call; nothing is cached here.
     */
    @Override
    public MediaFormat c() {
        return ((MediaCodec) target).getOutputFormat();
    }

    /**
     * Kind 28 forwards to the wrapped I_2. Any other kind expects owner to be a p7.d_2 whose f
     * field is an x7.e_2, which holds only for kind 29.
     */
    @Override
    public void cancel() {
        switch (kind) {
            case 28:
                ((I_2) target).cancel();
                return;
            default:
                ((x7.e_2) ((p7.d_2) owner).f).cancel();
                return;
        }
    }

    /**
     * Passes the bundle straight to MediaCodec.setParameters, so its keys must be parameter keys
     * that MediaCodec accepts.
     */
    @Override
    public void d(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    /**
     * Releases the output buffer at index for rendering at the given system time in nanoseconds,
     * unlike j, which only picks render or drop.
     */
    @Override
    public void e(int index, long renderTimeNs) {
        ((MediaCodec) target).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * Each branch first passes target to SessionManager.k, before any listener runs. Most kinds
     * then forward raw.d and response.b only when raw.q is set; otherwise a status of 500 triggers
     * SessionManager.c() and any other status is dropped silently.
     */
    @Override
    public void f(R7.e_2 call, Q_2 response) {
        switch (kind) {
            case 0: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((StatusCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 1: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((SubmitCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            // Unlike the other kinds, forwards the status code and body to the ResultListener
            // whether or not raw.q is set, so the listener must inspect the code itself.
            case 2: {
                SessionManager.k((LoadingDialog) target);
                ((ResultListener) extra).a(response.a.d, response.b);
                break;
            }
            // Forwards only when raw.q is set; a 500 here does not reach SessionManager.c().
            case 3: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                if (raw.q) {
                    ((SubmitCallback) extra).a(raw.d, response.b);
                }
                break;
            }
            case 4: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ResponseCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 5: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ResponseHandler) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 6: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ActivityCallback2) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 7: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ResponseHandler) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 8: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((UpdateCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 9: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((UpdateCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 10: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((DetailsCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 11: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ListCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 12: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((NewRequestCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 13: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((NewRequestCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 14: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ResponseHandler) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 15: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((FragmentCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 16: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ChatResponseCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 17: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ChatResponseCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 18: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ChatResponseCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 19: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ResponseHandler) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 20: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((ActivityCallback2) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 21: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((PaymentResultCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 22: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((PaymentCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 23: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((PaymentMethodsCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            case 24: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((PaymentPackageCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
            // Serves kind 25, the last response kind, with a DataCallback listener.
            default: {
                SessionManager.k((LoadingDialog) target);
                K raw = response.a;
                int statusCode = raw.d;
                if (raw.q) {
                    ((DataCallback) extra).a(statusCode, response.b);
                } else if (statusCode == 500) {
                    SessionManager.c();
                }
                break;
            }
        }
    }

    /**
     * After flush, buffer indices obtained earlier from g or i are no longer valid and must be
     * dequeued again.
     */
    @Override
    public void flush() {
        ((MediaCodec) target).flush();
    }

    /**
     * Uses a zero timeout, so the call never blocks and returns -1 at once when no input buffer is
     * free; callers must check for a negative index before calling l or q.
     */
    @Override
    public int g() {
        return ((MediaCodec) target).dequeueInputBuffer(0L);
    }

    /**
     * Kind 28 returns the value that the constructor built from the delegate's source; kind 29
     * returns the w7.g it created, and any other kind would fail the cast.
     */
    @Override
    public J_2 getSource() {
        switch (kind) {
            case 28:
                return (K7.D_2) extra;
            default:
                return (w7.g) extra;
        }
    }

    /**
     * Queues the whole buffer from offset 0 with flags 0, passing info.i as the crypto info that
     * describes which bytes are encrypted.
     */
    @Override
    public void h(int index, h2.b_2 info, long timeUs) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, info.i, timeUs, 0);
    }

    /**
     * Dequeues without blocking and returns the first index that is not -3. For example, if the
     * codec answers -3 and then 2, the loop refreshes owner once (when V2.D_2.a is below 21) and
     * returns 2. The other negative codes, -1 for try again later and -2 for format changed, are
     * passed through to the caller.
     */
    @Override
    public int i(MediaCodec.BufferInfo info) {
        MediaCodec codec = (MediaCodec) target;
        int index;
        // -3: the output buffers changed, keep dequeuing
        do {
            index = codec.dequeueOutputBuffer(info, 0L);
            // Refreshing owner here keeps o, which indexes owner on the same path, in step with
            // the codec's new output array.
            if (index == -3 && V2.D_2.a < 21) {
                owner = codec.getOutputBuffers();
            }
        } while (index == -3);
        return index;
    }

    /**
     * True renders the buffer to the configured surface; false drops it. Either way the index goes
     * back to the codec and must not be used again.
     */
    @Override
    public void j(int index, boolean render) {
        ((MediaCodec) target).releaseOutputBuffer(index, render);
    }

    /**
     * The mode takes effect only when the codec renders to a Surface.
     */
    @Override
    public void k(int mode) {
        ((MediaCodec) target).setVideoScalingMode(mode);
    }

    /**
     * Reads a fresh buffer from the codec when V2.D_2.a is 21 or more; otherwise indexes the array
     * cached in extra at construction, which is never refreshed after that.
     */
    @Override
    public ByteBuffer l(int index) {
        if (V2.D_2.a >= 21) {
            return ((MediaCodec) target).getInputBuffer(index);
        }
        return ((ByteBuffer[]) extra)[index];
    }

    /**
     * Switches the output surface without reconfiguring the codec.
     */
    @Override
    public void m(Surface surface) {
        ((MediaCodec) target).setOutputSurface(surface);
    }

    /**
     * Handles a failed call. Most kinds pass owner, target and the throwable to FileNames.l. Kinds
     * 1, 3, 11, 15 and 25 instead pass the dialog to SessionManager.k and forward the throwable to
     * the listener's b. Kind 2 prints the stack trace first, and kind 14 only passes the dialog to
     * SessionManager.k, so neither listener learns of the failure.
     */
    @Override
    public void n(R7.e_2 call, Throwable t) {
        switch (kind) {
            case 0:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 1:
                SessionManager.k((LoadingDialog) target);
                ((SubmitCallback) extra).b(t);
                break;
            case 2:
                t.printStackTrace();
                SessionManager.k((LoadingDialog) target);
                break;
            case 3:
                SessionManager.k((LoadingDialog) target);
                ((SubmitCallback) extra).b(t);
                break;
            case 4:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 5:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 6:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 7:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 8:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 9:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 10:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 11:
                SessionManager.k((LoadingDialog) target);
                ((ListCallback) extra).b(t);
                break;
            case 12:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 13:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 14:
                SessionManager.k((LoadingDialog) target);
                break;
            case 15:
                SessionManager.k((LoadingDialog) target);
                ((FragmentCallback) extra).b(t);
                break;
            case 16:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 17:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 18:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 19:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 20:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 21:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 22:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 23:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            case 24:
                FileNames.l((SessionManager) owner, (LoadingDialog) target, t);
                break;
            default:
                SessionManager.k((LoadingDialog) target);
                ((DataCallback) extra).b(t);
                break;
        }
    }

    /**
     * Mirrors l for output buffers, falling back to the array in owner, which i replaces after the
     * codec reports -3.
     */
    @Override
    public ByteBuffer o(int index) {
        if (V2.D_2.a >= 21) {
            return ((MediaCodec) target).getOutputBuffer(index);
        }
        return ((ByteBuffer[]) owner)[index];
    }

    /**
     * Kind 28 returns the C_2 built from the delegate's p(); other kinds return target as a
     * w7.f_2, which holds only for kind 29.
     */
    @Override
    public H_2 p() {
        switch (kind) {
            case 28:
                return (C_2) owner;
            default:
                return (w7.f_2) target;
        }
    }

    /**
     * Always queues from offset 0, so the data must start at the beginning of the buffer returned
     * by l.
     */
    @Override
    public void q(int index, int size, long timeUs, int flags) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    /**
     * Fills the shared w.b_2 from the widget's two dimension behaviours and its q() and k()
     * values, lets measurer.b compute the result, then copies fields e, f, h and g back into the
     * widget. Clearing measure.i beforehand means the return value is true only if measurer sets
     * it during this call. Resetting measure.j to 0 afterwards keeps the strategy from leaking
     * into the next measurement.
     */
    public boolean measureChild(int strategy, v.g widget, y.h measurer) {
        w.b_2 measure = (w.b_2) extra;
        v.f_2[] behaviours = widget.T;
        int[] defaultTypes = widget.t_3;
        measure.a = behaviours[0];
        measure.b = behaviours[1];
        measure.c = widget.q();
        measure.d = widget.k();
        measure.i = false;
        measure.j = strategy;
        v.f_2 horizontal = measure.a;
        v.f_2 matchConstraint = v.f_2.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontal == matchConstraint;
        boolean verticalMatch = measure.b == matchConstraint;
        // Both flags test the same widget.X; each is true only when its own axis is
        // MATCH_CONSTRAINT.
        boolean horizontalRatio = horizontalMatch && widget.X > 0.0F;
        boolean verticalRatio = verticalMatch && widget.X > 0.0F;
        // A match-constraint axis with widget.X above 0 and a default type of 4 is presented to
        // the measurer as FIXED; the widget's own T array is not changed.
        if (horizontalRatio && defaultTypes[0] == 4) {
            measure.a = v.f_2.FIXED;
        }
        if (verticalRatio && defaultTypes[1] == 4) {
            measure.b = v.f_2.FIXED;
        }
        measurer.b(widget, measure);
        widget.O(measure.e);
        widget.L(measure.f);
        widget.E = measure.h;
        widget.I(measure.g);
        measure.j = 0;
        return measure.i;
    }

    /**
     * Zeroes c0 and d0 while O(width) and L(height) run, then restores them, with negative saved
     * values restored as 0. For example, saved values of -5 and 10 come back as 0 and 10. The
     * solve then runs on owner, the root container from the constructor, not on the container
     * argument.
     */
    public void solveWithSize(v.h container, int level, int width, int height) {
        int savedMinWidth = container.c0;
        int savedMinHeight = container.d0;
        container.c0 = 0;
        container.d0 = 0;
        container.O(width);
        container.L(height);
        if (savedMinWidth < 0) {
            container.c0 = 0;
        } else {
            container.c0 = savedMinWidth;
        }
        if (savedMinHeight < 0) {
            container.d0 = 0;
        } else {
            container.d0 = savedMinHeight;
        }
        v.h root = (v.h) owner;
        root.t0 = level;
        root.U();
    }

    /**
     * Rebuilds target from scratch on each call, so entries from an earlier container never
     * remain. A widget that is MATCH_CONSTRAINT on both axes is added once, because both axes are
     * tested in one condition. Sets container.s0.b once the scan is complete.
     */
    public void collectVariableWidgets(v.h container) {
        ArrayList variableWidgets = (ArrayList) target;
        variableWidgets.clear();
        int size = container.q0.size();
        for (int i = 0; i < size; i++) {
            v.g widget = (v.g) container.q0.get(i);
            v.f_2[] behaviours = widget.T;
            v.f_2 horizontal = behaviours[0];
            v.f_2 matchConstraint = v.f_2.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
                variableWidgets.add(widget);
            }
        }
        container.s0.b = true;
    }

    /**
     * Derives extra and owner from the delegate's getSource() and p() once, at construction, so
     * getSource and p on this adapter keep returning those values.
     */
    public MediaCodecAdapter(I_2 delegate) {
        kind = 28;
        target = delegate;
        extra = K7.b_2.c(delegate.getSource());
        owner = K7.b_2.b(delegate.p());
    }

    /**
     * Allocates the list and measure object once and reuses them on every later call instead of
     * allocating new ones per measurement.
     */
    public MediaCodecAdapter(v.h constraintWidgetContainer) {
        kind = 27;
        target = new ArrayList<>();
        extra = new w.b_2();
        owner = constraintWidgetContainer;
    }

    /**
     * Caches the input and output buffer arrays only when V2.D_2.a is below 21; otherwise both
     * fields stay null and l and o ask the codec directly.
     */
    public MediaCodecAdapter(MediaCodec mediaCodec) {
        kind = 26;
        target = mediaCodec;
        if (V2.D_2.a < 21) {
            extra = mediaCodec.getInputBuffers();
            owner = mediaCodec.getOutputBuffers();
        }
    }

    /**
     * Builds the sink and source from the same x7.e_2 found in exchange.f, both with -1 as the
     * last argument; cancel later cancels that same object.
     */
    public MediaCodecAdapter(p7.d_2 exchange) {
        kind = 29;
        owner = exchange;
        target = new w7.f_2(exchange, ((x7.e_2) exchange.f).h().p(), -1L);
        extra = new w7.g(exchange, ((x7.e_2) exchange.f).h().getSource(), -1L);
    }
}
