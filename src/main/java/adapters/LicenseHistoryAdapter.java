/*
 * Lists saved driving-licence searches in a RecyclerView, with blank SearchLicenseHistory
 * placeholders spliced in as ad rows each time a list is set. setLicenses takes the screen's list
 * and insertAds adds placeholders to it. getItemViewType then treats an entry with a null DL
 * number as an ad row. History rows show the DL number and an optional name and report taps and
 * long presses to the listeners by adapter position, while ad rows get no binding.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.SearchLicenseHistory;
import com.daltabex.vehicleownerinfo.R;

import java.util.ArrayList;
import java.util.List;

import listeners.ActionListener;
import listeners.ItemClickListener;
import utils.AppUtils;

public class LicenseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * After setLicenses this is the screen's own list, ads included, so listener positions index
     * it.
     */
    public List<SearchLicenseHistory> items = new ArrayList<>();
    public ItemClickListener clickListener;
    public ActionListener longClickListener;

    public LicenseHistoryAdapter(Context context, ItemClickListener clickListener, ActionListener longClickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list, as after setLicenses(null), shows as an empty list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a licence row and type 2 an ad row.
        if (items.get(position) == null || items.get(position).getDlNo() != null) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LicenseHistoryHolder) {
            LicenseHistoryHolder h = (LicenseHistoryHolder) holder;
            SearchLicenseHistory item = items.get(holder.getAdapterPosition());
            // The DL number goes into the view named for registration numbers, because licence
            // rows reuse the vehicle history row layout.
            h.regNoText.setText(item.getDlNo());
            if (AppUtils.isEmpty(item.getName())) {
                h.nameText.setVisibility(View.GONE);
            } else {
                h.nameText.setText(item.getName());
                h.nameText.setVisibility(View.VISIBLE);
            }
            // The tag holds the adapter position, which counts ad rows.
            h.itemView.setTag(holder.getAdapterPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_search_vehicle_history_item, parent, false);
            return new LicenseHistoryHolder(view, clickListener, longClickListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_banner_ad_view_item, parent, false);
            return new LicenseBannerHolder(view);
        }
    }

    public static class LicenseHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView regNoText, nameText;
        public ItemClickListener clickListener;
        public ActionListener longClickListener;

        public LicenseHistoryHolder(View itemView, ItemClickListener clickListener, ActionListener longClickListener) {
            super(itemView);
            regNoText = itemView.findViewById(R.id.txvRegNo);
            nameText = itemView.findViewById(R.id.txvName);
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            longClickListener.onItemLongClick(getAdapterPosition());
            // Returning true consumes the long press, so no click follows for the same touch.
            return true;
        }
    }

    public static class LicenseBannerHolder extends RecyclerView.ViewHolder {

        public LicenseBannerHolder(View itemView) {
            super(itemView);
            LinearLayout adLayout = itemView.findViewById(R.id.adLayout);
        }
    }

    /**
     * The spacing is 4, or 8 above 29 rows. With 9 rows, i=4 inserts (size 10) and i=8 inserts
     * (size 11), and no other index below the bound of 12 divides by 4, so ads sit at 4 and 8.
     * With 3 rows no index reaches 4, and no ad is added.
     */
    public final void insertAds() {
        if (items == null || items.size() <= 0) return;

        int number = 4; // default
        if (items.size() > 29) {
            number = 8;
        }

        int sourceIndex = 1;
        int totalAds = (items.size() / number) + 1;
        int listSize = items.size();
        for (int i = sourceIndex; i < (totalAds + listSize); i++) {
            if (items.size() <= i) {
                break;
            }
            if (i % number == 0) {
                items.add(i, new SearchLicenseHistory());
            }
        }
    }

    public void setLicenses(List<SearchLicenseHistory> licenses) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items = licenses;
        // Placeholders go in on every call, with no flag to turn them off.
        insertAds();
        notifyDataSetChanged();
    }

    /**
     * The screen removes rows from the list that it shares with this adapter, then calls this.
     */
    public void notifyHistoryChanged() {
        notifyDataSetChanged();
    }
}
