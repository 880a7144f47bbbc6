/*
 * Lists traffic challans in a RecyclerView, one row per ChallanDetails entry, with all rows using
 * the same layout. Each bind fills the challan number, status, amount and date, and shows the
 * payment-date row only when a payment date is present. Rows are tagged with their challan object
 * and have no click handling.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.ChallanDetails;
import com.daltabex.vehicleownerinfo.R;

import utils.AppUtils;

import java.util.List;

public class ChallanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ChallanDetails> challans;

    /**
     * Keeps the caller's list as given; changes to it appear only after the caller notifies the
     * adapter.
     */
    public ChallanAdapter(Context context, List<ChallanDetails> challans) {
        this.context = context;
        this.challans = challans;
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so it must be non-null by the time the RecyclerView asks for a
        // count.
        return challans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChallanViewHolder) {
            // Reads the challan at the holder's adapter position. The challan number goes through
            // format_challan_no, and the amount is turned into a String before format_price.
            ChallanDetails challan = challans.get(holder.getAdapterPosition());

            ((ChallanViewHolder) holder).challanNoText.setText(
                    context.getString(R.string.format_challan_no, challan.getChallanNo()));
            ((ChallanViewHolder) holder).statusText.setText(challan.getChallanStatus());
            ((ChallanViewHolder) holder).amountText.setText(
                    context.getString(R.string.format_price, String.valueOf(challan.getAmount())));
            ((ChallanViewHolder) holder).challanDateText.setText(challan.getChallanDate());

            // Both branches set visibility because holders are recycled; otherwise a payment date
            // shown for one challan could stay on a row for an unpaid one.
            if (AppUtils.isEmpty(challan.getPaymentDate())) {
                ((ChallanViewHolder) holder).paymentDateLayout.setVisibility(View.GONE);
            } else {
                ((ChallanViewHolder) holder).paymentDateLayout.setVisibility(View.VISIBLE);
                ((ChallanViewHolder) holder).paymentDateText.setText(challan.getPaymentDate());
            }


            // The tag here is the ChallanDetails object itself, unlike CarSelectionAdapter, which
            // tags with the value of holder.getAdapterPosition().
            holder.itemView.setTag(challan);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored because only one row layout exists.
        return new ChallanViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_challan_detail_item, parent, false));
    }

    /**
     * Looks up its six views once when the row is inflated, so binding does no view lookups.
     */
    public static class ChallanViewHolder extends RecyclerView.ViewHolder {

        public TextView challanNoText;
        public TextView challanDateText;
        public TextView amountText;
        public TextView statusText;
        public TextView paymentDateText;
        public LinearLayout paymentDateLayout;

        public ChallanViewHolder(View itemView) {
            super(itemView);

            challanNoText = itemView.findViewById(R.id.txvChallanNoValue);
            challanDateText = itemView.findViewById(R.id.txvChallanDate);
            amountText = itemView.findViewById(R.id.txvChallanAmount);
            statusText = itemView.findViewById(R.id.txvChallanStatus);
            paymentDateText = itemView.findViewById(R.id.txvPaymentDate);
            paymentDateLayout = itemView.findViewById(R.id.layoutPaymentDate);
        }
    }
}
