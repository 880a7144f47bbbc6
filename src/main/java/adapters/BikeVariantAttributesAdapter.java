/*
 * Shows bike variant specifications in groups: each row is one BikeVariantAttributes whose key is
 * a header and whose name/value attributes are inflated as child rows when the row is bound.
 * setItems stores the list, inserts empty groups at every third index as ad spacers and refreshes.
 * getItemViewType gives entries with a null key type 2, which onCreateViewHolder turns into a
 * banner ad row that binding leaves unchanged.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.bikes.BikeVariantAttribute;
import com.example.datamodels.bikes.BikeVariantAttributes;
import com.daltabex.vehicleownerinfo.R;

import java.util.ArrayList;
import java.util.List;

public class BikeVariantAttributesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BikeVariantAttributes> items = new ArrayList<>();
    public Context context;

    public BikeVariantAttributesAdapter(Context activity) {
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A spacer from insertAdSpacers has a null key and gets type 2 (ad); a null entry or a
        // keyed group gets type 1.
        return items.get(position) == null || items.get(position).getKey() != null ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new AttributeKeyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_bike_variant_attributes_item, parent, false));
        return new BikeAdViewHolder(LayoutInflater.from(context).inflate(R.layout.row_car_bike_banner_ad_view_item, parent, false));
    }

    /**
     * Null attributes are skipped. Each row is inflated with no parent, so the width and height
     * are set by the LayoutParams given to addView, and the attribute itself is stored as the
     * row's tag.
     */
    public final void addAttributeRows(List<BikeVariantAttribute> attributes, LinearLayout layout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout childLayout;
        for (BikeVariantAttribute attr : attributes) {
            if(attr != null) {
                childLayout = (LinearLayout) inflater.inflate(R.layout.row_bike_variant_attribute_item, null, false);
                TextView txvName = childLayout.findViewById(R.id.txvAttrName);
                txvName.setText(attr.getAttrName());

                TextView txvValue = childLayout.findViewById(R.id.txvAttrValue);
                txvValue.setText(attr.getAttrValue());

                childLayout.setTag(attr);

                layout.addView(childLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttributeKeyViewHolder) {
            AttributeKeyViewHolder attributeKeyViewHolder = (AttributeKeyViewHolder) holder;
            // Read by getAdapterPosition(), which is also stored as the row tag.
            BikeVariantAttributes bikeVariantAttributes = items.get(holder.getAdapterPosition());

            attributeKeyViewHolder.keyName.setText(bikeVariantAttributes.getKey());

            // A recycled row still holds the rows of its last bind.
            attributeKeyViewHolder.attributeList.removeAllViews();
            addAttributeRows(bikeVariantAttributes.getItems(), attributeKeyViewHolder.attributeList);
            attributeKeyViewHolder.itemView.setTag(Integer.valueOf(holder.getAdapterPosition()));
        }
    }

    // Inserts an empty entry (shown as an ad) at every third position
    public final void insertAdSpacers() {
        // With 7 groups: noOfAds is 3 and noOfItems 10; offset 3 inserts (size 8), offset 6
        // inserts (size 9), and offset 9 is skipped because the size is not greater than 9, so
        // spacers end up at indexes 3 and 6.
        if (this.items != null && this.items.size() > 0) {
            int noOfAds = (this.items.size() / 3) + 1;
            int noOfItems = this.items.size() + noOfAds;
            for (int offset = 1; offset < noOfItems; offset++) {
                if ((offset % 3) == 0 && this.items.size() > offset)
                    this.items.add(offset, new BikeVariantAttributes());
            }
        }
    }

    /**
     * Keeps the caller's list and inserts spacers into it directly, so the same list passed twice
     * gets spacers twice.
     */
    public void setItems(List<BikeVariantAttributes> items) {
        if (this.items == null)
            this.items = new ArrayList<>();

        this.items = items;

        insertAdSpacers();

        notifyDataSetChanged();
    }

    /**
     * Looks up the key header and the LinearLayout that receives the attribute rows.
     */
    public static class AttributeKeyViewHolder extends RecyclerView.ViewHolder {
        public TextView keyName;
        public LinearLayout attributeList;

        public AttributeKeyViewHolder(View itemView) {
            super(itemView);
            this.keyName = itemView.findViewById(R.id.txvKeyName);
            this.attributeList = itemView.findViewById(R.id.layoutAttributeList);
        }
    }


    /**
     * Ad rows get no binding in onBindViewHolder.
     */
    public static class BikeAdViewHolder extends RecyclerView.ViewHolder {

        public BikeAdViewHolder(View itemView) {
            super(itemView);
            CardView adLayout = itemView.findViewById(R.id.adLayout);
        }
    }

}
