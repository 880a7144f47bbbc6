/*
 * Displays car variant features through CarVariantAttributesAdapter in a vertical RecyclerView,
 * falling back to a no-internet view that also gives the no-result message. setAttributes and
 * setState may run before the view exists; the stored list is copied into the adapter once
 * onViewCreated creates it, and each load ends in updateVisibility, which needs the views found
 * there and the context saved by onAttach.
 */
package lansavio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CarVariantAttributesAdapter;

import com.example.datamodels.cars.CarVariantAttributes;
import com.daltabex.vehicleownerinfo.R;

import java.util.ArrayList;
import java.util.List;

public class CarFeaturesFragment extends Fragment {
   public CarVariantAttributesAdapter adapter;
   /**
    * True by default, so without setState the list is shown.
    */
   public boolean connected = true;
   public Context context;
   public boolean hasResults = true;
   public View noInternetView;
   public RecyclerView recyclerView;
   public TextView subtitleView;
   public List<CarVariantAttributes> attributes;

   public static CarFeaturesFragment newInstance() {
      CarFeaturesFragment carFeaturesFragment = new CarFeaturesFragment();
      return carFeaturesFragment;
   }

   /**
    * Stores only; views update at the next updateVisibility.
    */
   public void setState(boolean connected, boolean hasResults) {
      this.connected = connected;
      this.hasResults = hasResults;
   }

   /**
    * Attributes arriving before the view are only kept; once the adapter exists they must be
    * non-null for the copy.
    */
   public void setAttributes(List<CarVariantAttributes> attributes) {
      this.attributes = attributes;
      if (this.adapter != null) {
         // A copy, so the kept list stays free of the adapter's ad spacers for a later view.
         this.adapter.setItems(new ArrayList<>(attributes));
         this.updateVisibility();
      }
   }

   /**
    * Depends on views assigned in onViewCreated.
    */
   public final void updateVisibility() {
      if (!this.connected) {
         this.noInternetView.setVisibility(View.VISIBLE);
      } else {
         this.noInternetView.setVisibility(View.GONE);
      }

      // Runs after the first block and wins: connected true with hasResults false ends with the
      // list gone, noInternetView visible and the subtitle set from R.string.no_result_found;
      // connected false ends the same way.
      if (this.connected && this.hasResults) {
         this.recyclerView.setVisibility(View.VISIBLE);
         this.noInternetView.setVisibility(View.GONE);
      } else {
         this.recyclerView.setVisibility(View.GONE);
         this.noInternetView.setVisibility(View.VISIBLE);
         this.subtitleView.setText(this.context.getString(R.string.no_result_found));
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_features_tab, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.noInternetView = view.findViewById(R.id.noInternetConnection);
      this.subtitleView = view.findViewById(R.id.subtitleTextView);
      this.recyclerView = view.findViewById(R.id.recyclerViewList);
      // Uses the context from onAttach, which precedes onViewCreated in the fragment lifecycle.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      this.recyclerView.setLayoutManager(layoutManager);
      this.adapter = new CarVariantAttributesAdapter(this.context);
      this.recyclerView.setAdapter(this.adapter);
      // Attributes given before this view existed, or to an earlier view, go to the new adapter.
      if (this.attributes != null) {
         this.adapter.setItems(new ArrayList<>(this.attributes));
      }
      this.updateVisibility();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }
}
