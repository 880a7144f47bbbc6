/*
 * Shows saved challan searches in a RecyclerView, optionally mixed with native-ad rows. The screen
 * hands over a list through setChallans, and if setShowAds(true) came first, insertAds splices
 * blank SearchChallanHistory placeholders into that same list. getItemViewType then tells
 * placeholders apart from real rows by a null registration number. History rows report taps and
 * long presses by adapter position to the two listeners, and banner rows pass their views to
 * AdLoader on each bind.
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

import com.example.datamodels.SearchChallanHistory;
import com.daltabex.vehicleownerinfo.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdLoader;
import listeners.ActionListener;
import listeners.ItemClickListener;
import utils.AppUtils;

public class ChallanHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Real rows and ad placeholders live together here, so every position the listeners receive
     * indexes this list, ads included.
     */
    public List<SearchChallanHistory> items = new ArrayList<>();
    public ItemClickListener clickListener;
    public ActionListener longClickListener;
    // Ad rows are mixed into the list only when the screen asks for them.
    public boolean showAds;

    public ChallanHistoryAdapter(Context context, ItemClickListener clickListener, ActionListener longClickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a history row and type 2 an ad row; a placeholder counts as an ad only while
        // its registration number is null.
        if (items.get(position) == null || items.get(position).getRegistrationNo() != null) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChallanHistoryHolder) {
            ChallanHistoryHolder h = (ChallanHistoryHolder) holder;
            // Reads by getAdapterPosition rather than the position argument, and stores the same
            // value as the view tag.
            SearchChallanHistory item = items.get(holder.getAdapterPosition());
            if (AppUtils.isEmpty(item.getSearchType())) {
                h.searchTypeText.setVisibility(View.GONE);
            } else {
                h.searchTypeText.setVisibility(View.VISIBLE);
                h.searchTypeText.setText(item.getSearchType());
            }
            h.regNoText.setText(item.getRegistrationNo());
            h.itemView.setTag(holder.getAdapterPosition());
        } else if (holder instanceof ChallanBannerHolder) {
            ChallanBannerHolder h = (ChallanBannerHolder) holder;
            AdLoader.loadAd(context, h.nativeAdLayout, h.spaceStartImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_search_challan_history_item, parent, false);
            return new ChallanHistoryHolder(view, clickListener, longClickListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_banner_ad_view_item, parent, false);
            return new ChallanBannerHolder(view);
        }
    }

    public static class ChallanHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView regNoText, searchTypeText;
        public ItemClickListener clickListener;
        public ActionListener longClickListener;

        public ChallanHistoryHolder(View itemView, ItemClickListener clickListener, ActionListener longClickListener) {
            super(itemView);
            searchTypeText = itemView.findViewById(R.id.txvSearchType);
            regNoText = itemView.findViewById(R.id.txvRegNo);
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition counts ad rows, so the listener gets an index into items, not
            // into the real searches alone.
            clickListener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            longClickListener.onItemLongClick(getAdapterPosition());
            // Returning true consumes the long press, so no click is delivered for the same touch.
            return true;
        }
    }

    public static class ChallanBannerHolder extends RecyclerView.ViewHolder {
        public RelativeLayout nativeAdLayout;
        public ImageView spaceStartImage;

        public ChallanBannerHolder(View itemView) {
            super(itemView);
            spaceStartImage = itemView.findViewById(R.id.space_start);
            nativeAdLayout = itemView.findViewById(R.id.native_start);
        }
    }

    /**
     * Inserts a placeholder at each index divisible by the spacing (5, or 8 above 29 rows), as
     * long as that index is still inside the growing list. With 10 rows, i=5 inserts (size 11),
     * i=10 inserts (size 12), and i=12 meets the size and stops, so ads sit at 5 and 10. With
     * exactly 5 rows the loop stops at i=5 before inserting, and index 0 is never an ad.
     */
    public final void insertAds() {
        if (items == null || items.size() <= 0) return;

        int number = 5; // default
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
                items.add(i, new SearchChallanHistory());
            }
        }
    }

    public void setChallans(List<SearchChallanHistory> challans) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // items now refers to the caller's list, so insertAds adds placeholders to that list
        // itself; a null list leaves getItemCount at 0.
        items = challans;
        if (showAds) insertAds();
        notifyDataSetChanged();
    }

    /**
     * Only setChallans reads this flag, so it must be set before the list is passed in.
     */
    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    /**
     * The screen removes rows from the list that it shares with this adapter, then calls this.
     */
    public void notifyHistoryChanged() {
        notifyDataSetChanged();
    }
}
