package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.fragment.BaseFragment;

/** Fragment whose view is inflated from a layout and bound with ButterKnife. */
public class BoundFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        View view = layoutInflater.inflate(2131558558, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
