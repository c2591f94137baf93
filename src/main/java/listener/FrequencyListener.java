package listener;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixrotor.stringzz.service.LocationUpdatesService;

/** Once the old location updates are removed, starts them again at the new frequency. */
public final class FrequencyListener implements OnCompleteListener<Void> {
    public long frequency;

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        LocationUpdatesService.requestUpdates(frequency);
    }
}
