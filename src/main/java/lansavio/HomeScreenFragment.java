/*
 * Builds the home screen as a vertical RecyclerView of widgets driven by an InitDataResponse
 * passed in the arguments Bundle. onCreate reads the response back, onViewCreated turns it into an
 * ordered list of integer widget codes through buildWidgetList, and HomeAdapter receives the host
 * activity, the codes and the response. The fragment also handles the share menu item and passes
 * activity results on to the adapter.
 */
package lansavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import adapters.HomeAdapter;
import utils.AppUtils;

import com.example.datamodels.InitData;
import com.example.datamodels.InitDataResponse;
import com.daltabex.vehicleownerinfo.R;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenFragment extends Fragment {
   public Context context;
   public InitDataResponse response;
   public BaseActivity host;
   public HomeAdapter widgetsAdapter;
   public List<Integer> widgetTypes;

   public static HomeScreenFragment newInstance(InitDataResponse response) {
      HomeScreenFragment fragment = new HomeScreenFragment();
      Bundle bundle = new Bundle();
      // The key must match the one read in onCreate.
      bundle.putSerializable("INIT_DATA_RESPONSE", response);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // True marks the share item handled; false lets other handlers see the rest.
      if (item.getItemId() == R.id.action_share) {
         AppUtils.shareApp(this.host);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Appends to widgetTypes, so it must follow the fresh list made in onViewCreated. Example: data
    * with non-empty top categories and no trending persons gives [1, 2, 4, 5]; a null response or
    * null data gives [2, 4].
    */
   public final void buildWidgetList() {
      if (this.response != null && this.response.getData() != null) {
         InitData initData = this.response.getData();
         if (initData.getTopCategories() != null && !initData.getTopCategories().isEmpty()) {
            this.widgetTypes.add(1);
         }

         this.widgetTypes.add(2);

         this.widgetTypes.add(4);
         this.widgetTypes.add(5);
         if (initData.getTrendingPersons() != null && !initData.getTrendingPersons().isEmpty()) {
            this.widgetTypes.add(6);
         }
      } else {
         this.widgetTypes.add(2);
         this.widgetTypes.add(4);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_home_screen, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Needed for onOptionsItemSelected to receive menu clicks.
      this.setHasOptionsMenu(true);
      // A new list each time the view is made, so buildWidgetList never adds to codes from an
      // earlier view.
      this.widgetTypes = new ArrayList<>();
      this.buildWidgetList();
      RecyclerView widgetsRecyclerView = view.findViewById(R.id.widgetsRecyclerView);
      widgetsRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
      this.widgetsAdapter = new HomeAdapter(this.host, this.widgetTypes, this.response);
      widgetsRecyclerView.setAdapter(this.widgetsAdapter);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The adapter exists only after onViewCreated; results arriving earlier are not forwarded.
      if (this.widgetsAdapter != null) {
         this.widgetsAdapter.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
      // The host must be a BaseActivity, or the cast throws ClassCastException.
      this.host = (BaseActivity)context;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getArguments() != null) {
         this.response = (InitDataResponse)this.getArguments().getSerializable("INIT_DATA_RESPONSE");
      }
   }
}
