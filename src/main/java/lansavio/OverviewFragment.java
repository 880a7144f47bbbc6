/*
 * Reuses CarFeaturesFragment's logic and changes only which layout is inflated.
 */
package lansavio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltabex.vehicleownerinfo.R;

/**
 * The overview tab of CarVariantDetailsActivity: the variant's overview attribute groups, or the
 * no-result panel when the load failed. It works as the features tab does, on its own layout.
 */
public class OverviewFragment extends CarFeaturesFragment {

   /**
    * Needs no arguments, since the tab has no per-instance setup.
    */
   public static OverviewFragment newInstance() {
      return new OverviewFragment();
   }

   /**
    * The view is inflated without attaching it, because the fragment manager adds the returned
    * view to the container itself.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_overview_tab, container, false);
   }
}
