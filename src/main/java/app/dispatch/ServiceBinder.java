/*
 * Adds ServiceInterface to the x_2 base, passing its IBinder, string and int arguments straight to
 * the x_2 constructor.
 */
package app.dispatch;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class ServiceBinder extends x_2 implements ServiceInterface {

    public ServiceBinder(final IBinder iBinder, final String str, final int i) {
        super(iBinder, str, i);
    }
}
