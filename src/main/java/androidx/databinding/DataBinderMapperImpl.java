package androidx.databinding;

import android.view.View;

import com.mellavel.id.R;
import com.mellavel.id.databinding.DialogPayBinding;
import com.mellavel.id.databinding.FragmentMineBindingImpl;
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBinding;

/**
 * The layout-to-binding map that DataBindingUtil loads; the data-binding compiler would generate it,
 * and this build has none, so it is written by hand for the app's bound layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_mine) {
            return new FragmentMineBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_pay) {
            return new DialogPayBinding(component, view);
        } else if (layoutId == R.layout.dialog_privacy_policy_layout) {
            return new DialogPrivacyPolicyLayoutBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
