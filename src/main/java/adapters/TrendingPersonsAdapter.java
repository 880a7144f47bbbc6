package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.TrendingPerson;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.activity.TrendingPersonsVehiclesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of trending persons: name and registration number. A tap searches that number through the
 * screen's searchVehicle.
 */
public class TrendingPersonsAdapter extends RecyclerView.Adapter<TrendingPersonsAdapter.PersonHolder> {

    public TrendingPersonsVehiclesActivity activity;
    public List<TrendingPerson> persons = new ArrayList<>();

    public TrendingPersonsAdapter(TrendingPersonsVehiclesActivity activity) {
        this.activity = activity;
    }

    public void setPersons(List<TrendingPerson> persons) {
        this.persons = persons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return persons == null ? 0 : persons.size();
    }

    @Override
    public PersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_trending_person_item, parent, false);
        return new PersonHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonHolder holder, int position) {
        TrendingPerson person = persons.get(position);
        holder.nameText.setText(person.getPersonName());
        holder.regNoText.setText(person.getRegistrationNo());
        holder.itemView.setOnClickListener(v -> activity.searchVehicle(person.getRegistrationNo()));
    }

    public static class PersonHolder extends RecyclerView.ViewHolder {
        public TextView nameText, regNoText;

        public PersonHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txvPersonName);
            regNoText = itemView.findViewById(R.id.txvRegNo);
        }
    }
}
