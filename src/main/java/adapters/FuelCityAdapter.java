/*
 * Lists fuel cities in a RecyclerView and turns a tap on a row into the host activity's result.
 * Rows bind from the list given at construction, and a null list shows no rows. A tap sends the
 * city back through finishWithCity, which sets the result and closes the activity.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.FuelCity;
import com.daltabex.vehicleownerinfo.R;

import java.util.List;

public class FuelCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<FuelCity> cities;

    public FuelCityAdapter(Activity activity, List<FuelCity> cities){
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row kind, so every row uses the same view type and layout.
        return 1;
    }

    @Override
    public int getItemCount() {
        if(cities == null)
            return 0;
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CityViewHolder){
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            // Reads the holder's current adapter position instead of the bound position argument,
            // then captures that city as final so the click listener can use it later.
            final FuelCity city = cities.get(holder.getAdapterPosition());
            cityViewHolder.cityName.setText(city.getCityName());
            cityViewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithCity(city);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_fuel_city_item, parent, false));
    }

    /**
     * Static holder that looks up the name text and the clickable container once per inflated row,
     * so binding does not repeat findViewById.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        public LinearLayout content;
        public CityViewHolder(@NonNull View v) {
            super(v);
            cityName = v.findViewById(R.id.txvCityName);
            content = v.findViewById(R.id.ll_content);
        }
    }

    /**
     * Puts the city in the extra "FUEL_CITY" and sets result code 100 before finishing, because a
     * result set after finish is not delivered to the caller.
     */
    public final void finishWithCity(FuelCity city){
        Intent data = new Intent();
        data.putExtra("FUEL_CITY", city);
        activity.setResult(100, data);
        activity.finish();
    }
}
