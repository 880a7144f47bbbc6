/*
 * Lists saved vehicle searches in a RecyclerView and mixes native-ad rows into them. setVehicles
 * takes the screen's list and always runs insertAds, which adds blank SearchVehicleHistory
 * placeholders to that same list. getItemViewType then treats an entry with a null registration
 * number as an ad row. History rows show the registration number and an optional name, and ad rows
 * hand their views to AdLoader on each bind. The searchCategory given to the constructor is read
 * only when an ad row binds.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.SearchVehicleHistory;
import com.daltabex.vehicleownerinfo.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdLoader;
import listeners.ActionListener;
import listeners.ItemClickListener;
import utils.AppUtils;

public class VehicleHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Real rows and placeholders share this list, so positions from the listeners count ad rows.
     */
    public List<SearchVehicleHistory> items = new ArrayList<>();
    public ItemClickListener clickListener;
    public ActionListener longClickListener;
    public String searchCategory;

    public VehicleHistoryAdapter(Context context, String searchCategory, ItemClickListener clickListener, ActionListener longClickListener) {
        this.context = context;
        this.searchCategory = searchCategory;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a search row and type 2 an ad placeholder.
        if (items.get(position) == null || items.get(position).getRegistrationNo() != null) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VehicleHistoryHolder) {
            VehicleHistoryHolder h = (VehicleHistoryHolder) holder;
            // Looked up by getAdapterPosition, which is also stored as the view tag.
            SearchVehicleHistory item = items.get(holder.getAdapterPosition());
            h.regNoText.setText(item.getRegistrationNo());
            // An empty name hides its view; the else branch makes it visible again for a recycled
            // row that had hidden it.
            if (AppUtils.isEmpty(item.getName())) {
                h.nameText.setVisibility(View.GONE);
            } else {
                h.nameText.setText(item.getName());
                h.nameText.setVisibility(View.VISIBLE);
            }
            h.itemView.setTag(holder.getAdapterPosition());
        } else if (holder instanceof VehicleBannerHolder) {
            VehicleBannerHolder h = (VehicleBannerHolder) holder;
            // Every search category currently shows the same native ad.
            if (searchCategory != null && searchCategory.equalsIgnoreCase("INSURANCE")) {
            } else if (searchCategory != null && searchCategory.equalsIgnoreCase("FINANCE")) {
            }
            AdLoader.loadAd(context,h.nativeAdLayout, h.spaceStartImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_search_vehicle_history_item, parent,
                    false);
            return new VehicleHistoryHolder(view, clickListener, longClickListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_banner_ad_view_item, parent, false);
            return new VehicleBannerHolder(view);
        }
    }

    public static class VehicleHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView regNoText, nameText;
        public ItemClickListener clickListener;
        public ActionListener longClickListener;

        public VehicleHistoryHolder(View itemView, ItemClickListener clickListener, ActionListener longClickListener) {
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
            // The listener gets an index into items, ad rows included.
            clickListener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            longClickListener.onItemLongClick(getAdapterPosition());
            // True consumes the long press, so no click is delivered for the same touch.
            return true;
        }
    }

    public static class VehicleBannerHolder extends RecyclerView.ViewHolder {
        public RelativeLayout nativeAdLayout;
        public ImageView spaceStartImage;

        public VehicleBannerHolder(View itemView) {
            super(itemView);
            spaceStartImage = itemView.findViewById(R.id.space_start);
            nativeAdLayout = itemView.findViewById(R.id.native_start);
        }
    }

    /**
     * The spacing is 4, or 8 once the list has more than 29 rows. With 8 rows, i=4 inserts (size
     * 9), i=8 is still below 9 and inserts (size 10), and i=10 meets the size and stops. That
     * leaves ads at 4 and 8, with the last real row after the second ad. No ad is placed at index
     * 0.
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
                items.add(i, new SearchVehicleHistory());
            }
        }
    }

    public void setVehicles(List<SearchVehicleHistory> vehicles) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // items now is the caller's list, so the placeholders land in it; passing null leaves an
        // empty list.
        items = vehicles;
        insertAds();
        notifyDataSetChanged();
    }
}
