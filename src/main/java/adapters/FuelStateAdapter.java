/*
 * Shows fuel cities grouped by state: each state row holds a nested RecyclerView driven by its own
 * FuelCityAdapter, so a city tap ends the activity through that adapter. The shown list,
 * stateCities, is the caller's list object, and filter clears and refills it in place.
 * allStateCities is a separate snapshot that filter reads from, so clearing the shown list does
 * not lose data.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.FuelCity;
import com.example.datamodels.FuelStateCities;
import com.daltabex.vehicleownerinfo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FuelStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<FuelStateCities> stateCities;
    /**
     * Every state ever given to this adapter: filled at construction and appended by
     * setStateCities, never cleared.
     */
    public List<FuelStateCities> allStateCities;

    public FuelStateAdapter(Activity activity, List<FuelStateCities> list){
        this.activity = activity;
        this.stateCities = list;
        // A copy is required here, because filter empties stateCities, which is the same object
        // the caller passed in.
        allStateCities = new ArrayList<>();
        if(stateCities != null)
            allStateCities.addAll(stateCities);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        if(stateCities == null)
            return 0;
        return stateCities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof StateViewHolder){
            StateViewHolder stateViewHolder = (StateViewHolder) holder;
            FuelStateCities stateCity = stateCities.get(holder.getAdapterPosition());
            stateViewHolder.stateName.setText(stateCity.getName());
            // States with no cities hide the nested list. Without the else branch, a recycled row
            // could still show another state's cities.
            if(stateCity.getCityList() != null && stateCity.getCityList().size() > 0){
                stateViewHolder.citiesList.setVisibility(View.VISIBLE);
                // A new FuelCityAdapter is built on every bind, so each state row lists only its
                // own cities.
                stateViewHolder.citiesList.setAdapter(new FuelCityAdapter(activity, stateCity.getCityList()));
            } else {
                stateViewHolder.citiesList.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StateViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_fuel_city_state_head_item, parent, false));
    }

    /**
     * Inner, not static, because the constructor needs the enclosing activity to build the nested
     * list's LinearLayoutManager.
     */
    public class StateViewHolder extends RecyclerView.ViewHolder {
        public TextView stateName;
        public RecyclerView citiesList;
        public StateViewHolder(@NonNull View v) {
            super(v);
            stateName = v.findViewById(R.id.txvStateName);
            citiesList = v.findViewById(R.id.ll_items);
            citiesList.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * text must be non-null. It is trimmed and lowercased, then matched as a substring against
     * each city name and state name lowercased with Locale.US. Example: "pun" keeps a state only
     * if at least one of its cities has "pun" in its city or state name, and rebuilds that state
     * with just the matching cities. Blank text restores every state.
     */
    public void filter(String text) {
        text = text.trim();
        text = text.toLowerCase();

        if(stateCities == null)
            stateCities = new ArrayList<>();
        else
            stateCities.clear();

        if (text.length() > 0) {
            for (FuelStateCities stateCity:allStateCities) {
                // A state without a city list has nothing to match, as in the bind method.
                if (stateCity.getCityList() == null)
                    continue;
                ArrayList<FuelCity> cityList = new ArrayList<>();
                for(FuelCity city: stateCity.getCityList()){
                    if(city.getCityName().toLowerCase(Locale.US).contains(text) || city.getStateName().toLowerCase(Locale.US).contains(text))
                        cityList.add(city);
                }
                // States with no matching city are left out, so no empty group header is shown.
                if (cityList.size() > 0)
                    stateCities.add(new FuelStateCities(stateCity.getName(), cityList));
            }
        } else {
            stateCities.addAll(allStateCities);
        }
        // The shown list's size and contents change together, so a full refresh is needed.
        notifyDataSetChanged();
    }


    /**
     * Replaces the shown list with the caller's list, but appends to the snapshot without clearing
     * it, so states from earlier calls stay searchable. A null argument throws in addAll.
     */
    public void setStateCities(List<FuelStateCities> stateCities) {
        this.stateCities = stateCities;
        allStateCities.addAll(stateCities);
        notifyDataSetChanged();
    }
}
