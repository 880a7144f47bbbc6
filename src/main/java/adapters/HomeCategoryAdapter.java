/*
 * One adapter drives three home-screen lists, chosen once by the categoryType string: top
 * categories, bottom categories or trending celebrity groups. That string fixes the view type, the
 * list counted, the row layout and what a tap does. A top-category tap opens the category's link
 * if it has one. Otherwise it shows an ad through AdManager and, when the ad completes, starts the
 * screen matching the category tag. Bottom taps start their screens directly with no ad. Celebrity
 * taps show an ad, then open the trending vehicles screen with the tapped group as an extra. The
 * setters replace the lists and refresh the whole view.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ads.AdManager;

import com.example.datamodels.TopBottomCategory;
import com.example.datamodels.TrendingPersonList;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.activity.BikeBrandsActivity;
import com.daltabex.vehicleownerinfo.activity.CarBrandsActivity;
import com.daltabex.vehicleownerinfo.activity.ResaleValueCalculatorActivity;
import com.daltabex.vehicleownerinfo.activity.SearchChallanActivity;
import com.daltabex.vehicleownerinfo.activity.SearchLicenseActivity;
import com.daltabex.vehicleownerinfo.activity.SearchLicenseNewActivity;
import com.daltabex.vehicleownerinfo.activity.SearchVehicleActivity;
import com.daltabex.vehicleownerinfo.activity.TrendingPersonsVehiclesActivity;

import utils.ApiUrls;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Only the list matching categoryType is created in the constructor. The other two stay null,
     * and reading them would throw.
     */
    public List<TopBottomCategory> topCategories;
    public List<TopBottomCategory> bottomCategories;
    public List<TrendingPersonList> trendingPersons;
    /**
     * Compared case-insensitively everywhere, so "top_category" behaves like "TOP_CATEGORY".
     */
    public final String categoryType;

    /**
     * Shared by all rows and reassigned on each top-category click and each celebrity bind. A
     * celebrity click reads this field when it fires, so it uses the AdManager from the most
     * recent bind.
     */
    public AdManager adGate;

    /**
     * categoryType must be non-null, since equalsIgnoreCase is called on it. An unknown type
     * creates no list.
     */
    public HomeCategoryAdapter(Activity activity, String categoryType){
        this.activity = activity;
        this.categoryType = categoryType;
        if (categoryType.equalsIgnoreCase("TOP_CATEGORY"))
            topCategories = new ArrayList<>();
        else if(categoryType.equalsIgnoreCase("BOTTOM_CATEGORY"))
            bottomCategories = new ArrayList<>();
        else if(categoryType.equalsIgnoreCase("TRENDING_CELEBRITY")){
            trendingPersons = new ArrayList<>();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Top, bottom and celebrity map to 1, 2 and 3. Any other type maps to 0, which
        // onCreateViewHolder treats like top, although getItemCount returns 0 for it anyway.
        if (categoryType.equalsIgnoreCase("TOP_CATEGORY"))
            return 1;
        else if(categoryType.equalsIgnoreCase("BOTTOM_CATEGORY"))
            return 2;
        else if(categoryType.equalsIgnoreCase("TRENDING_CELEBRITY"))
            return 3;
        else
        return 0;
    }

    /**
     * The count comes from the list selected by categoryType. Example: with 5 top categories the
     * count is 3, so positions 0 to 2 bind. The setters can store null, and a null list here
     * throws.
     */
    @Override
    public int getItemCount() {
        // the last two top categories are not shown; fewer than two show none
        if(categoryType.equalsIgnoreCase("TOP_CATEGORY"))
            return Math.max(0, topCategories.size() - 2);
        else if(categoryType.equalsIgnoreCase("BOTTOM_CATEGORY"))
            return bottomCategories.size();
        else if(categoryType.equalsIgnoreCase("TRENDING_CELEBRITY"))
            return trendingPersons.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch builds the holder's click listener. It is attached once at the end, so every
        // handled holder kind gets exactly one listener per bind.
        View.OnClickListener listener = null;
        if (holder instanceof TopCategoryViewHolder) {
            TopCategoryViewHolder topCategoryViewHolder = (TopCategoryViewHolder) holder;
            final TopBottomCategory category = topCategories.get(holder.getAdapterPosition());
            topCategoryViewHolder.categoryName.setText(category.getCategoryName());

            // A non-empty icon URL is loaded by Picasso, which shows the placeholder while loading
            // and on failure. Otherwise a bundled icon is chosen by tag, and any unmatched tag,
            // CAR_INFO and BIKE_INFO included, gets the placeholder.
            if (!AppUtils.isEmpty(category.getIcon())) {
                Picasso.with(activity)
                        .load(category.getIcon())
                        .placeholder(R.drawable.ic_icon_placeholder)
                        .error(R.drawable.ic_icon_placeholder)
                        .into(topCategoryViewHolder.categoryIcon);
            } else {
                if (category.getCategoryTag().equalsIgnoreCase("VEHICLE_DETAILS")) {
                    topCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_search_vehicle);
                } else if (category.getCategoryTag().equalsIgnoreCase("SEARCH_CHALLAN")) {
                    topCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_search_challan);
                } else if (category.getCategoryTag().equalsIgnoreCase("DRIVING_LICENSE")) {
                    topCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_search_license);
                } else if (category.getCategoryTag().equalsIgnoreCase("CHECK_INSURANCE")) {
                    topCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_insurance);
                } else if (category.getCategoryTag().equalsIgnoreCase("CHECK_FINANCE")) {
                    topCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_finance);
                } else if (category.getCategoryTag().equalsIgnoreCase("RESALE_VALUE_CALCULATOR")) {
                    topCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_resale_value_calculator);
                } else {
                    topCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_icon_placeholder);
                }
            }

            // The row's view carries its category tag, so other code can tell the rows apart from
            // the view alone.
            topCategoryViewHolder.itemView.setTag(category.getCategoryTag());
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new AdManager is created on every top-category tap, replacing the shared
                    // field before any branch uses it.
                    adGate = new AdManager(activity);
                    // A link wins over the tag: with a link, no ad is shown and no app screen is
                    // opened.
                    if (!AppUtils.isEmpty(category.getLink()))
                        AppUtils.openLink(activity, category.getLink());
                    else {
                        if (category.getCategoryTag().equalsIgnoreCase("VEHICLE_DETAILS")) {
                            // Each callback ignores the success flag, so the screen opens whether
                            // or not the ad was shown.
                            adGate.showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdComplete(boolean success) {
                                    // The search screen is shared: "RC", "INSURANCE" and "FINANCE"
                                    // in the TYPE extra select the lookup for vehicle details,
                                    // insurance and finance.
                                    activity.startActivity(new Intent(activity, SearchVehicleActivity.class).putExtra("TYPE", "RC"));
                                }
                            });

                        } else if (category.getCategoryTag().equalsIgnoreCase("SEARCH_CHALLAN")) {
                            adGate.showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdComplete(boolean success) {
                                    activity.startActivity(new Intent(activity, SearchChallanActivity.class));
                                }
                            });
                        } else if (category.getCategoryTag().equalsIgnoreCase("DRIVING_LICENSE")) {
                            adGate.showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdComplete(boolean success) {
                                    // The static search mode is read when the ad completes, not
                                    // when the row was bound. Only a case-insensitive "NEW" opens
                                    // the new license screen, and empty or any other value opens
                                    // the older one.
                                    if (!AppUtils.isEmpty(ApiUrls.licenseSearchMode) && ApiUrls.licenseSearchMode.equalsIgnoreCase("NEW"))
                                        activity.startActivity(new Intent(activity, SearchLicenseNewActivity.class));
                                    else
                                        activity.startActivity(new Intent(activity, SearchLicenseActivity.class));
                                }
                            });

                        } else if (category.getCategoryTag().equalsIgnoreCase("CHECK_INSURANCE")) {
                            adGate.showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdComplete(boolean success) {
                                    activity.startActivity(new Intent(activity, SearchVehicleActivity.class).putExtra("TYPE", "INSURANCE"));
                                }
                            });

                        } else if (category.getCategoryTag().equalsIgnoreCase("CHECK_FINANCE")) {
                            adGate.showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdComplete(boolean success) {
                                    activity.startActivity(new Intent(activity, SearchVehicleActivity.class).putExtra("TYPE", "FINANCE"));
                                }
                            });

                        } else if (category.getCategoryTag().equalsIgnoreCase("RESALE_VALUE_CALCULATOR")) {
                            adGate.showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdComplete(boolean success) {
                                    activity.startActivity(new Intent(activity, ResaleValueCalculatorActivity.class));
                                }
                            });

                        } else if (category.getCategoryTag().equalsIgnoreCase("CAR_INFO")) {
                            // CAR_INFO and BIKE_INFO are handled on tap even though the icon
                            // choice above has no bundled image for them. A tag matching none of
                            // these branches makes the tap do nothing.
                            adGate.showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdComplete(boolean success) {
                                    activity.startActivity(new Intent(activity, CarBrandsActivity.class));
                                }
                            });

                        } else if (category.getCategoryTag().equalsIgnoreCase("BIKE_INFO")) {
                            adGate.showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdComplete(boolean success) {
                                    activity.startActivity(new Intent(activity, BikeBrandsActivity.class));
                                }
                            });

                        }
                    }
                }
            };
        } else if (holder instanceof BottomCategoryViewHolder) {
            BottomCategoryViewHolder bottomCategoryViewHolder = (BottomCategoryViewHolder) holder;
            final TopBottomCategory category = bottomCategories.get(holder.getAdapterPosition());
            bottomCategoryViewHolder.categoryName.setText(category.getCategoryName());
            if (!AppUtils.isEmpty(category.getIcon())) {
                Picasso.with(activity)
                        .load(category.getIcon())
                        .placeholder(R.drawable.ic_icon_placeholder)
                        .error(R.drawable.ic_icon_placeholder)
                        .into(bottomCategoryViewHolder.categoryIcon);
            } else {
                // Bottom rows know only three bundled icons: resale calculator, car and bike.
                // Anything else falls back to the placeholder.
                if (category.getCategoryTag().equalsIgnoreCase("RESALE_VALUE_CALCULATOR")) {
                    bottomCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_resale_value_calculator);
                } else if (category.getCategoryTag().equalsIgnoreCase("CAR_INFO")) {
                    bottomCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_car);
                } else if (category.getCategoryTag().equalsIgnoreCase("BIKE_INFO")) {
                    bottomCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_bike);
                } else {
                    bottomCategoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_icon_placeholder);
                }
            }
            bottomCategoryViewHolder.itemView.setTag(category.getCategoryTag());
            // Unlike top rows, bottom taps create no AdManager and start the screen immediately.
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtils.isEmpty(category.getLink()))
                        AppUtils.openLink(activity, category.getLink());
                    else {
                        if (category.getCategoryTag().equalsIgnoreCase("RESALE_VALUE_CALCULATOR")) {
                            activity.startActivity(new Intent(activity, ResaleValueCalculatorActivity.class));
                        } else if (category.getCategoryTag().equalsIgnoreCase("CAR_INFO")) {
                            activity.startActivity(new Intent(activity, CarBrandsActivity.class));
                        } else if (category.getCategoryTag().equalsIgnoreCase("BIKE_INFO")) {
                            activity.startActivity(new Intent(activity, BikeBrandsActivity.class));
                        }
                    }
                }
            };
        } else if (holder instanceof CelebrityViewHolder) {
            // Created on every celebrity bind and kept in the shared field that the click listener
            // below reads.
            adGate = new AdManager(activity);
            CelebrityViewHolder celebrityViewHolder = (CelebrityViewHolder) holder;
            TrendingPersonList person = trendingPersons.get(holder.getAdapterPosition());
            // A tag outside these seven sets no icon, so the view keeps whatever image it already
            // holds.
            if (person.getTag().equalsIgnoreCase("DANCERS"))
                celebrityViewHolder.icon.setImageResource(R.drawable.ic_dancer);
            else if (person.getTag().equalsIgnoreCase("SINGERS"))
                celebrityViewHolder.icon.setImageResource(R.drawable.ic_singer);
            else if (person.getTag().equalsIgnoreCase("ACTORS"))
                celebrityViewHolder.icon.setImageResource(R.drawable.ic_actor);
            else if (person.getTag().equalsIgnoreCase("ACTRESSES"))
                celebrityViewHolder.icon.setImageResource(R.drawable.ic_actress);
            else if (person.getTag().equalsIgnoreCase("POLITICIANS"))
                celebrityViewHolder.icon.setImageResource(R.drawable.ic_politician);
            else if (person.getTag().equalsIgnoreCase("TYCOONS"))
                celebrityViewHolder.icon.setImageResource(R.drawable.ic_tycoon);
            else if (person.getTag().equalsIgnoreCase("SPORTS_PERSONS"))
                celebrityViewHolder.icon.setImageResource(R.drawable.ic_sportsman);
            // The description, not a name field, is the visible label of a celebrity row.
            celebrityViewHolder.name.setText(person.getDescription());
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adGate.showAd(new AdManager.AdCallback() {
                        @Override
                        public void onAdComplete(boolean success) {
                            Intent intent = new Intent(activity, TrendingPersonsVehiclesActivity.class);
                            // The whole group object travels as the "DATA" extra, which requires
                            // TrendingPersonList to be Parcelable or Serializable for this
                            // putExtra call to compile.
                            intent.putExtra("DATA", person);
                            activity.startActivity(intent);
                        }
                    });
                }
            };
        } else {
            // Unknown holder kinds are left untouched, keeping any listener they already have.
            return;
        }

        holder.itemView.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Top and bottom rows inflate the same layout, and only their holder class and binding
        // differ. Any unrecognised view type falls back to the top holder.
        if (viewType == 1)
            return new TopCategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_top_bottom_category_item, parent, false));
        else if (viewType == 2)
            return new BottomCategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_top_bottom_category_item, parent, false));
        else if (viewType == 3)
            return new CelebrityViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_celebrity_type_item, parent, false));
        else
            return new TopCategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_top_bottom_category_item, parent, false));

    }

    /**
     * The top and bottom holders look up the same two view ids, which must both exist in the
     * shared row layout.
     */
    public static class TopCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryIcon;
        public TextView categoryName;

        public TopCategoryViewHolder(@NonNull View v) {
            super(v);
            categoryIcon = v.findViewById(R.id.categoryImg);
            categoryName = v.findViewById(R.id.categoryName);
        }
    }

    public static class BottomCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryIcon;
        public TextView categoryName;

        public BottomCategoryViewHolder(@NonNull View v) {
            super(v);
            categoryIcon = v.findViewById(R.id.categoryImg);
            categoryName = v.findViewById(R.id.categoryName);
        }
    }

    /**
     * Looks up ids from the celebrity row layout, which differs from the category layout.
     */
    public static class CelebrityViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public CelebrityViewHolder(@NonNull View v) {
            super(v);
            icon = v.findViewById(R.id.icon);
            name = v.findViewById(R.id.txvName);
        }
    }

    /**
     * The new empty list is overwritten at once, so the field ends up holding the caller's list
     * itself, or null if null is passed. The adapter then reads that list directly.
     */
    public void setTopCategories(List<TopBottomCategory> topCategories){
        if (this.topCategories == null){
            this.topCategories = new ArrayList<>();
        }
        this.topCategories = topCategories;
        notifyDataSetChanged();
    }

    /**
     * Same replacement as for top categories: the caller's list becomes the bottom list, and a
     * full refresh follows.
     */
    public void setBottomCategories(List<TopBottomCategory> bottomCategories){
        if (this.bottomCategories == null){
            this.bottomCategories = new ArrayList<>();
        }
        this.bottomCategories = bottomCategories;
        notifyDataSetChanged();
    }

    /**
     * The caller's list becomes the celebrity list as given. A null argument leaves the field
     * null, and the next count or bind then throws.
     */
    public void setTrendingPersons(List<TrendingPersonList> trendingPersonList){
        if(this.trendingPersons == null)
            this.trendingPersons = new ArrayList<>();
        this.trendingPersons = trendingPersonList;
        notifyDataSetChanged();
    }
}
