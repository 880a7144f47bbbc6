/*
 * Presents bike overview attributes as a vertical list through BikeVariantAttributesAdapter,
 * switching between the list and a no-internet view that also carries the no-result text. The
 * adapter only exists after onViewCreated, so setAttributes keeps the list and updates the adapter
 * only when present, and onViewCreated hands over whatever list was kept. updateVisibility follows
 * both, reading the connected and hasResults flags set through setState.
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

public class BikeOverviewFragment extends Fragment {
   /**
    * Default true for both flags lets the list show if setState is never called.
    */
   public boolean connected = true;
   public Context context;
   public boolean hasResults = true;
   public BikeVariantAttributesAdapter adapter;
   public View noInternetView;
   public RecyclerView recyclerView;
   public TextView subtitleView;
   public List<BikeVariantAttributes> attributes;

   public static BikeOverviewFragment newInstance() {
      BikeOverviewFragment bikeOverviewFragment = new BikeOverviewFragment();
      return bikeOverviewFragment;
   }

   /**
    * Does not touch views; the flags take effect on the next updateVisibility call.
    */
   public void setState(boolean connected, boolean hasResults) {
      this.connected = connected;
      this.hasResults = hasResults;
   }

   /**
    * A null list is kept as is before the view exists, but after that the copy into the adapter
    * throws on null.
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
    * Reads views assigned in onViewCreated.
    */
   public final void updateVisibility() {
      // Only the hide branch checks noInternetView for null; the show branch and the second block
      // use it directly.
      if (!this.connected) {
         this.noInternetView.setVisibility(View.VISIBLE);
      } else if (this.noInternetView != null) {
         this.noInternetView.setVisibility(View.GONE);
      }

      // The second block decides the final state: both flags true shows the list, and any other
      // mix, such as connected true with hasResults false, hides it, shows noInternetView and sets
      // the no-result subtitle.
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
      return inflater.inflate(R.layout.fragment_bike_overview_tab, container, false);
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
