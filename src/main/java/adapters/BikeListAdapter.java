/*
 * Shows one of four bike lists in a RecyclerView, chosen by the type string given to the
 * constructor: brands, models, variants or colours. The constructor creates an empty list only for
 * that type, and the matching setter later replaces it and refreshes the view. getItemViewType
 * turns the type into a view-type number, onCreateViewHolder inflates a row layout for that
 * number, and onBindViewHolder fills the row according to the holder's class. Model lists get
 * empty BikeModel spacers inserted, and these become banner ad rows. Clicks on brand, model and
 * variant rows pass the adapter position to the shared ItemClickListener.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.example.datamodels.bikes.BikeBrand;
import com.example.datamodels.bikes.BikeColor;
import com.example.datamodels.bikes.BikeModel;
import com.example.datamodels.bikes.BikeVariant;
import com.daltabex.vehicleownerinfo.R;

import ads.AdLoader;
import listeners.ItemClickListener;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BikeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<BikeBrand> brands;
    public List<BikeModel> models;
    public List<BikeVariant> variants;
    public List<BikeColor> colors;
    /**
     * Compared case-insensitively with BIKE_BRANDS, BIKE_MODELS, BIKE_VARIANTS and BIKE_COLORS by
     * every method that branches on it; any other value leaves all four lists null.
     */
    public String type;
    public ItemClickListener listener;

    public BikeListAdapter(Activity activity, String type, ItemClickListener listener) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        // Only the list for the chosen type is created, so the other three stay null unless their
        // setters are called.
        if (this.type.equalsIgnoreCase("BIKE_BRANDS"))
            this.brands = new ArrayList<>();
        else if (this.type.equalsIgnoreCase("BIKE_MODELS"))
            this.models = new ArrayList<>();
        else if (this.type.equalsIgnoreCase("BIKE_VARIANTS"))
            this.variants = new ArrayList<>();
        else if (this.type.equalsIgnoreCase("BIKE_COLORS"))
            this.colors = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The count comes from the list of the current type; an unrecognised type falls back to
        // the brand list, as getItemViewType does.
        int itemCount = 0;

        if (this.type.equalsIgnoreCase("BIKE_BRANDS"))
            itemCount = brands.size();
        else if (this.type.equalsIgnoreCase("BIKE_MODELS"))
            itemCount = models.size();
        else if (this.type.equalsIgnoreCase("BIKE_VARIANTS"))
            itemCount = variants.size();
        else if (this.type.equalsIgnoreCase("BIKE_COLORS"))
            itemCount = colors.size();
        else
            itemCount = brands.size();

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 1 brand, 2 model, 3 variant, 4 colour and 5 banner ad. A model whose name
        // is null, such as a spacer from addModelAdSpacers, gets 5; a null entry or a named model
        // gets 2.
        if (this.type.equalsIgnoreCase("BIKE_BRANDS"))
            return 1;
        else if (this.type.equalsIgnoreCase("BIKE_MODELS"))
            return models.get(position) == null || models.get(position).getBikeModelName() != null ? 2 : 5;
        else if (this.type.equalsIgnoreCase("BIKE_VARIANTS"))
            return 3;
        else if (this.type.equalsIgnoreCase("BIKE_COLORS"))
            return 4;

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, not by view type, so type 5 reaches the ad branch
        // through the BikeBannerAdViewHolder that onCreateViewHolder builds for it.
        if (holder instanceof BrandViewHolder) {
            BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            // Indexes the list with getAdapterPosition() instead of the position argument, and the
            // same value is stored as the row tag below.
            BikeBrand bikeBrand = brands.get(holder.getAdapterPosition());

            brandViewHolder.brandName.setText(bikeBrand.getBrandName());

            // error() covers images that fail to load; the catch covers exceptions thrown while
            // the request is being built, and then shows the default bike drawable instead.
            try {
                Picasso.with(activity)
                        .load(bikeBrand.getImageUrl())
                        .placeholder(R.drawable.ic_default_bike)
                        .error(R.drawable.ic_default_bike)
                        .into(brandViewHolder.brandImage);
            } catch (Exception ex) {
                Picasso.with(activity)
                        .load(R.drawable.ic_default_bike)
                        .placeholder(R.drawable.ic_default_bike)
                        .error(R.drawable.ic_default_bike)
                        .into(brandViewHolder.brandImage);
            }

            brandViewHolder.itemView.setTag(Integer.valueOf(holder.getAdapterPosition()));
        } else if (holder instanceof ModelViewHolder) {
            ModelViewHolder modelViewHolder = (ModelViewHolder) holder;
            BikeModel bikeModel = models.get(holder.getAdapterPosition());

            // The badge is set in both directions on every bind because holders are reused;
            // setting only VISIBLE would leave the badge on a recycled row that shows a non-BS6
            // model.
            if(bikeModel.isBS6Compliant())
                modelViewHolder.bs6Badge.setVisibility(View.VISIBLE);
            else
                modelViewHolder.bs6Badge.setVisibility(View.GONE);

            modelViewHolder.modelName.setText(bikeModel.getBikeModelName());
            // The price is placed into the format_price string resource, so that resource decides
            // how it appears.
            modelViewHolder.modelPrice.setText(activity.getString(R.string.format_price, bikeModel.getExShowroomPrice()));

            try {
                // fit() scales the image to the ImageView's measured size, which the brand image
                // above does not do.
                Picasso.with(activity)
                        .load(bikeModel.getImageUrl())
                        .placeholder(R.drawable.ic_default_bike)
                        .error(R.drawable.ic_default_bike)
                        .fit()
                        .into(modelViewHolder.modelImage);
            } catch (Exception ex) {
                Picasso.with(activity)
                        .load(R.drawable.ic_default_bike)
                        .placeholder(R.drawable.ic_default_bike)
                        .error(R.drawable.ic_default_bike)
                        .fit()
                        .into(modelViewHolder.modelImage);
            }

            modelViewHolder.itemView.setTag(Integer.valueOf(holder.getAdapterPosition()));
        } else if (holder instanceof VariantViewHolder) {
            VariantViewHolder variantViewHolder = (VariantViewHolder) holder;
            BikeVariant bikeVariant = variants.get(holder.getAdapterPosition());

            variantViewHolder.variantName.setText(bikeVariant.getVariantName());
            variantViewHolder.variantPrice.setText(activity.getString(R.string.format_price, bikeVariant.getVariantPrice()));

            // Each of the three specs falls back to the txt_na string when AppUtils.isEmpty
            // reports it empty, and each is set on every bind so a recycled row never keeps an old
            // value.
            if(AppUtils.isEmpty(bikeVariant.getMaxPower()))
                variantViewHolder.maxPower.setText(activity.getString(R.string.txt_na));
            else
                variantViewHolder.maxPower.setText(bikeVariant.getMaxPower());

            if(AppUtils.isEmpty(bikeVariant.getKerbWeight()))
                variantViewHolder.kerbWeight.setText(activity.getString(R.string.txt_na));
            else
                variantViewHolder.kerbWeight.setText(bikeVariant.getKerbWeight());

            if(AppUtils.isEmpty(bikeVariant.getEngineDisplacement()))
                variantViewHolder.engineDisplacement.setText(activity.getString(R.string.txt_na));
            else
                variantViewHolder.engineDisplacement.setText(bikeVariant.getEngineDisplacement());

            variantViewHolder.itemView.setTag(Integer.valueOf(holder.getAdapterPosition()));
        } else if (holder instanceof ColorViewHolder) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            BikeColor bikeColor = colors.get(holder.getAdapterPosition());

            colorViewHolder.colorName.setText(bikeColor.getColorName());

            // A background name of the form "RRGGBB/RRGGBB" describes a two-tone colour
            if(!bikeColor.getBackgroundName().contains("/")) {
                // Single colour: the small swatch is hidden and the large one is tinted, for
                // example "FF0000" becomes "#FF0000" for Color.parseColor. The cast needs the
                // view's background to be a GradientDrawable.
                colorViewHolder.colorImage.setVisibility(View.VISIBLE);
                colorViewHolder.smallColorImage.setVisibility(View.GONE);
                GradientDrawable bgShape = (GradientDrawable) colorViewHolder.colorImage.getBackground();
                bgShape.setColor(Color.parseColor("#" + bikeColor.getBackgroundName()));
            } else {
                // Both swatches are made visible again because a recycled row may have hidden the
                // small one during an earlier single-colour bind.
                colorViewHolder.colorImage.setVisibility(View.VISIBLE);
                colorViewHolder.smallColorImage.setVisibility(View.VISIBLE);
                // "FF0000 / 000000" splits into "FF0000 " and " 000000", and trim removes the
                // spaces; only the first two parts are used, for the large and small swatch.
                String bgs[] = bikeColor.getBackgroundName().split("/");

                GradientDrawable bgShape1 = (GradientDrawable) colorViewHolder.colorImage.getBackground();
                bgShape1.setColor(Color.parseColor("#" + bgs[0].trim()));

                GradientDrawable bgShape2 = (GradientDrawable) colorViewHolder.smallColorImage.getBackground();
                bgShape2.setColor(Color.parseColor("#" + bgs[1].trim()));
            }

            colorViewHolder.itemView.setTag(Integer.valueOf(holder.getAdapterPosition()));
        } else if (holder instanceof BikeBannerAdViewHolder) {
            BikeBannerAdViewHolder bikeAdHolder = (BikeBannerAdViewHolder) holder;
            // Ad rows take no data from the lists; the holder's container and image are handed to
            // AdLoader.loadAd.
            AdLoader.loadAd(activity, bikeAdHolder.adContainer, bikeAdHolder.adImage);
        }
    }

    /**
     * The list passed in is kept by reference, so the new ArrayList above is replaced at once and
     * later changes to the caller's list show up here.
     */
    public void setBrands(List<BikeBrand> brands) {
        if (this.brands == null)
            this.brands = new ArrayList<>();

        this.brands = brands;

        notifyDataSetChanged();
    }

    // Inserts an empty model (shown as an ad) at every fourth position
    public final void addModelAdSpacers() {
        // Each insert moves later items down one place, so the spacers already added count toward
        // later offsets. With 10 models: noOfAds is 3 and noOfItems 13; offset 4 inserts (size
        // 11), offset 8 inserts (size 12), and offset 12 is skipped because the size is not
        // greater than 12, leaving spacers at indexes 4 and 8.
        if (this.models != null && this.models.size() > 0) {
            int noOfAds = (this.models.size() / 4) + 1;
            int noOfItems = this.models.size() + noOfAds;
            for (int offset = 1; offset < noOfItems; offset++) {
                if ((offset % 4) == 0 && this.models.size() > offset)
                    this.models.add(offset, new BikeModel());
            }
        }
    }

    /**
     * Spacers are inserted into the caller's own list, so passing the same list in again adds
     * another round of spacers.
     */
    public void setModels(List<BikeModel> models) {
        if (this.models == null)
            this.models = new ArrayList<>();

        this.models = models;

        addModelAdSpacers();

        notifyDataSetChanged();
    }

    public void setVariants(List<BikeVariant> variants) {
        if (this.variants == null)
            this.variants = new ArrayList<>();

        this.variants = variants;

        notifyDataSetChanged();
    }

    public void setColors(List<BikeColor> colors) {
        if (this.colors == null)
            this.colors = new ArrayList<>();

        this.colors = colors;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view-type number from getItemViewType has its own row layout, and every holder
        // except ColorViewHolder gets the adapter's listener.
        if (viewType == 1)
            return new BrandViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_bike_brand_item, parent, false), this.listener);

        if (viewType == 2)
            return new ModelViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_bike_model_item, parent, false), this.listener);

        if (viewType == 3)
            return new VariantViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_bike_variant_item, parent, false), this.listener);

        if (viewType == 4)
            return new ColorViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_bike_color_item, parent, false));

        // Any other number, including 5 for model spacers, gets the shared banner ad layout.
        return new BikeBannerAdViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_car_bike_banner_ad_view_item, parent, false));
    }

    /**
     * Looks up the brand row's views once at creation and registers itself as the row's click
     * handler.
     */
    public static class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView brandName;
        public ImageView brandImage;
        public ItemClickListener listener;

        public BrandViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            brandName = itemView.findViewById(R.id.bikeBrandName);
            brandImage = itemView.findViewById(R.id.bikeBrandImg);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position, which the listener can match against
            // the adapter's brand list.
            listener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Holds the model row views, including the BS6 badge that onBindViewHolder shows or hides.
     */
    public static class ModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView modelName;
        public TextView modelPrice;
        public TextView bs6Badge;
        public ImageView modelImage;
        public ItemClickListener listener;

        public ModelViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            bs6Badge = itemView.findViewById(R.id.txvBS6);
            modelName = itemView.findViewById(R.id.txvModelName);
            modelPrice = itemView.findViewById(R.id.txvModelPrice);
            modelImage = itemView.findViewById(R.id.modelImage);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener gets the same getAdapterPosition() value that binding used to index models, so positions
            // count ad spacers too.
            listener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Holds the variant name, price and three spec fields, and reports clicks like the other
     * clickable rows.
     */
    public static class VariantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView variantName;
        public TextView variantPrice;
        public TextView maxPower;
        public TextView kerbWeight;
        public TextView engineDisplacement;
        public ItemClickListener listener;

        public VariantViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            variantName = itemView.findViewById(R.id.txvVariantName);
            variantPrice = itemView.findViewById(R.id.txvVariantPrice);
            maxPower = itemView.findViewById(R.id.txvMaxPower);
            kerbWeight = itemView.findViewById(R.id.txvKerbWeight);
            engineDisplacement = itemView.findViewById(R.id.txvEngineDisplacement);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Sets no click listener, so colour rows do not reach ItemClickListener.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextView colorName;
        public ImageView colorImage;
        public ImageView smallColorImage;

        public ColorViewHolder(View view) {
            super(view);
            colorName = view.findViewById(R.id.txvVariantColor);
            colorImage = view.findViewById(R.id.variantColorImage);
            smallColorImage = view.findViewById(R.id.variantColorSmallImage);
        }
    }

    /**
     * Holds the container and image that AdLoader.loadAd fills when an ad row is bound.
     */
    public static class BikeBannerAdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;
        public RelativeLayout adContainer;

        public BikeBannerAdViewHolder(View itemView) {
            super(itemView);
            CardView adLayout = itemView.findViewById(R.id.adLayout);
            this.adImage = itemView.findViewById(R.id.space_start);
            this.adContainer = itemView.findViewById(R.id.native_start);
        }
    }

}
