/*
 * Lists bike specification attributes in a vertical RecyclerView and toggles it against a
 * no-internet view that also shows the no-result subtitle. Data and flags are set from outside
 * through setAttributes and setState; the list is kept in a field so it lasts until an adapter
 * exists, and each view created by onViewCreated gets a fresh adapter loaded from it. Visibility
 * is recomputed after each load.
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

import adapters.BikeVariantAttributesAdapter;

import com.example.datamodels.bikes.BikeVariantAttributes;
import com.daltabex.vehicleownerinfo.R;

import java.util.ArrayList;
import java.util.List;

public class BikeSpecificationsFragment extends Fragment {
   /**
    * Start true so the list is visible until setState says otherwise.
    */
   public boolean connected = true;
   public Context context;
   public boolean hasResults = true;
   public BikeVariantAttributesAdapter adapter;
   public View noInternetView;
   public RecyclerView recyclerView;
   public TextView subtitleView;
   public List<BikeVariantAttributes> attributes;

   public static BikeSpecificationsFragment newInstance() {
      BikeSpecificationsFragment bikeSpecificationsFragment = new BikeSpecificationsFragment();
      return bikeSpecificationsFragment;
   }

   /**
    * Views reflect these flags only at the next updateVisibility, run by setAttributes or
    * onViewCreated.
    */
   public void setState(boolean connected, boolean hasResults) {
      this.connected = connected;
      this.hasResults = hasResults;
   }

   /**
    * Before onViewCreated this only keeps the list; afterwards it needs a non-null list, since
    * copying null throws.
    */
   public void setAttributes(List<BikeVariantAttributes> attributes) {
      this.attributes = attributes;
      if (this.adapter != null) {
         // A copy, so the kept list stays free of the adapter's ad spacers for a later view.
         this.adapter.setItems(new ArrayList<>(attributes));
         this.updateVisibility();
      }
   }

   /**
    * Must run after onViewCreated, because it uses the views found there.
    */
   public final void updateVisibility() {
      if (!this.connected) {
         this.noInternetView.setVisibility(View.VISIBLE);
      } else {
         this.noInternetView.setVisibility(View.GONE);
      }

      // Outcome per flag pair: connected with results shows the list; connected without results
      // hides the list and shows noInternetView with the no-result text; not connected does the
      // same, repeating the first block's choice.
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
      return inflater.inflate(R.layout.fragment_bike_specifications_tab, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.noInternetView = view.findViewById(R.id.noInternetConnection);
      this.subtitleView = view.findViewById(R.id.subtitleTextView);
      this.recyclerView = view.findViewById(R.id.recyclerViewList);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      this.recyclerView.setLayoutManager(layoutManager);
      // A new adapter per created view, so a rebuilt view does not keep the adapter of the old
      // one.
      this.adapter = new BikeVariantAttributesAdapter(this.context);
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
