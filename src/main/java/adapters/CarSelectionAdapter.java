/*
 * Shows one of four car lists in a RecyclerView (brands, models, variants or colours), chosen by
 * the listType string given to the constructor, which stays fixed for the adapter's lifetime. The
 * matching setter stores the list and triggers a full rebind. getItemViewType maps each position
 * to a row kind, onCreateViewHolder inflates the layout for that kind, and onBindViewHolder fills
 * the holder from the item at the holder's adapter position. When a model list is set, empty
 * placeholder entries are spliced into it and rendered as banner ad rows. Brand, model and variant
 * rows report clicks as adapter positions through the shared ItemClickListener, while colour and
 * ad rows have no click handling.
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

import com.example.datamodels.cars.CarBrand;
import com.example.datamodels.cars.CarColor;
import com.example.datamodels.cars.CarModel;
import com.example.datamodels.cars.CarVariant;
import com.daltabex.vehicleownerinfo.R;

import ads.AdLoader;
import listeners.ItemClickListener;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * The constructor creates only the list that matches listType and leaves the other three null,
     * so only the setter for that same type can be used.
     */
    public List<CarBrand> brands;
    public List<CarModel> models;
    public List<CarVariant> variants;
    public List<CarColor> colors;
    /**
     * Compared case-insensitively against CAR_BRANDS, CAR_MODELS, CAR_VARIANTS and CAR_COLORS; any
     * other value is handled like CAR_BRANDS by getItemCount and getItemViewType.
     */
    public String listType;
    public ItemClickListener itemClickListener;

    public CarSelectionAdapter(Activity activity, String listType, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.listType = listType;
        this.itemClickListener = itemClickListener;

        // The chosen list starts out empty, so getItemCount returns 0 until the matching setter
        // supplies data.
        if (this.listType.equalsIgnoreCase("CAR_BRANDS")) {
            this.brands = new ArrayList<>();
        } else if (this.listType.equalsIgnoreCase("CAR_MODELS")) {
            this.models = new ArrayList<>();
        } else if (this.listType.equalsIgnoreCase("CAR_VARIANTS")) {
            this.variants = new ArrayList<>();
        } else if (this.listType.equalsIgnoreCase("CAR_COLORS")) {
            this.colors = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of whichever list listType selects; the last fallback reads brands, the
        // same as the first branch.
        return listType.equalsIgnoreCase("CAR_BRANDS") ?
                brands.size() :
                listType.equalsIgnoreCase("CAR_MODELS") ? models.size() :
                        listType.equalsIgnoreCase("CAR_VARIANTS") ? variants.size() :
                                listType.equalsIgnoreCase("CAR_COLORS") ? colors.size() : brands.size();
    }

    // Models without a name are ad placeholders (view type 5).
    @Override
    public int getItemViewType(int position) {
        // Brands, variants and colours each use a single row kind (1, 3 and 4). Only the model
        // list mixes kinds: it chooses 2 both for a named model and for a null entry.
        return listType.equalsIgnoreCase("CAR_BRANDS") ? 1 :
                listType.equalsIgnoreCase("CAR_MODELS") ?
                        models.get(position) == null || models.get(position).getCarModelName() != null ? 2 : 5 : listType.equalsIgnoreCase("CAR_VARIANTS") ? 3 :
                        listType.equalsIgnoreCase("CAR_COLORS") ? 4 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch reads its item at holder.getAdapterPosition() rather than at position. Each
        // cast matches the holder class that onCreateViewHolder built for the view type.
        if (holder instanceof BrandViewHolder) {
            CarBrand brand = brands.get(holder.getAdapterPosition());
            ((BrandViewHolder) holder).brandName.setText(brand.getBrandName());
            // Picasso shows the default car drawable while loading and if the load fails. If
            // building the request throws, the catch loads that same drawable directly instead.
            try {
                Picasso.with(activity)
                        .load(brand.getImageUrl())
                        .error(R.drawable.ic_default_car)
                        .placeholder(R.drawable.ic_default_car)
                        .into(((BrandViewHolder) holder).brandImage);
            } catch (Exception ex) {
                Picasso.with(activity)
                        .load(R.drawable.ic_default_car)
                        .error(R.drawable.ic_default_car)
                        .placeholder(R.drawable.ic_default_car)
                        .into(((BrandViewHolder) holder).brandImage);
            }


        } else if (holder instanceof ModelViewHolder) {
            CarModel model = models.get(holder.getAdapterPosition());
            // Visibility is set in both branches because holders are recycled; otherwise a badge
            // shown for one model could stay visible on another.
            if (model.isBS6Compliant()) {
                ((ModelViewHolder) holder).bs6Badge.setVisibility(View.VISIBLE);
            } else {
                ((ModelViewHolder) holder).bs6Badge.setVisibility(View.GONE);
            }
            ((ModelViewHolder) holder).modelName.setText(model.getCarModelName());
            ((ModelViewHolder) holder).modelPrice.setText(activity.getString(R.string.format_price, model.getExShowroomPrice()));

            try {
                Picasso.with(activity)
                        .load(model.getImageUrl())
                        .error(R.drawable.ic_default_car)
                        .placeholder(R.drawable.ic_default_car)
                        .into(((ModelViewHolder) holder).modelImage);
            } catch (Exception ex) {
                Picasso.with(activity)
                        .load(R.drawable.ic_default_car)
                        .error(R.drawable.ic_default_car)
                        .placeholder(R.drawable.ic_default_car)
                        .into(((ModelViewHolder) holder).modelImage);
            }

        } else if (holder instanceof VariantViewHolder) {
            CarVariant variant = variants.get(holder.getAdapterPosition());
            ((VariantViewHolder) holder).variantName.setText(variant.getVariantName());
            ((VariantViewHolder) holder).variantPrice.setText(activity.getString(R.string.format_price, variant.getVariantPrice()));

            // An empty transmission, fuel type or displacement shows the txt_na string instead of
            // a blank field. The same pattern repeats for the next two fields.
            if (AppUtils.isEmpty(variant.getTransmissionType())) {
                ((VariantViewHolder) holder).transmissionType.setText(activity.getString(R.string.txt_na));
            } else {
                ((VariantViewHolder) holder).transmissionType.setText(variant.getTransmissionType());
            }

            if (AppUtils.isEmpty(variant.getFuelType())) {
                ((VariantViewHolder) holder).fuelType.setText(activity.getString(R.string.txt_na));
            } else {
                ((VariantViewHolder) holder).fuelType.setText(variant.getFuelType());
            }


            if (AppUtils.isEmpty(variant.getEngineDisplacement())) {
                ((VariantViewHolder) holder).engineDisplacement.setText(activity.getString(R.string.txt_na));
            } else {
                ((VariantViewHolder) holder).engineDisplacement.setText(variant.getEngineDisplacement());
            }

        } else if (holder instanceof ColorViewHolder) {
            CarColor color = colors.get(holder.getAdapterPosition());
            ((ColorViewHolder) holder).colorName.setText(color.getColorName());

            // The background name holds hex digits without the leading '#', which is added before
            // Color.parseColor. A single colour fills colorImage and hides the small swatch.
            if (!color.getBackgroundName().contains("/")) {
                ((ColorViewHolder) holder).colorImage.setVisibility(View.VISIBLE);
                ((ColorViewHolder) holder).colorSmallImage.setVisibility(View.GONE);

                ((GradientDrawable) ((ColorViewHolder) holder).colorImage.getBackground()).setColor(Color.parseColor("#" + color.getBackgroundName()));
            } else {
                ((ColorViewHolder) holder).colorImage.setVisibility(View.VISIBLE);
                ((ColorViewHolder) holder).colorSmallImage.setVisibility(View.VISIBLE);

                // A two-tone value such as "AA0000 / FFFFFF" splits into "AA0000 " and " FFFFFF".
                // After trimming, the first part colours the main swatch and the second the small
                // one, and any further parts are ignored. The swatch backgrounds must be
                // GradientDrawables for these casts to succeed.
                String[] colors = color.getBackgroundName().split("/");
                ((GradientDrawable) ((ColorViewHolder) holder).colorImage.getBackground()).setColor(Color.parseColor("#" + colors[0].trim()));
                ((GradientDrawable) ((ColorViewHolder) holder).colorSmallImage.getBackground()).setColor(Color.parseColor("#" + colors[1].trim()));
            }

        } else {
            // Ad rows hand their container and image views to AdLoader, which fills them with an
            // ad on every bind.
            if (holder instanceof AdViewHolder) {
                AdLoader.loadAd(activity, ((AdViewHolder) holder).adContainer, ((AdViewHolder) holder).adImage);
            }
            // Returning early means ad rows never get a position tag; only data rows reach the
            // setTag below.
            return;
        }

        // Data rows are tagged with their adapter position, which for the model list counts the ad
        // placeholders too.
        holder.itemView.setTag(holder.getAdapterPosition());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 1 to 4 map to brand, model, variant and colour rows. Brand, model and variant
        // rows receive the click listener.
        if (viewType == 1) {
            return new BrandViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_car_brand_item, parent, false), itemClickListener);
        } else if (viewType == 2) {
            return new ModelViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_car_model_item, parent, false), itemClickListener);
        } else if (viewType == 3) {
            return new VariantViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_car_variant_item, parent, false), itemClickListener);
        } else if (viewType == 4) {
            // Colour rows are built without the listener, so tapping them reports nothing.
            return new ColorViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_car_color_item, parent, false));
        } else {
            // Any other type, in practice 5 from an unnamed model, gets the banner ad layout.
            return new AdViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_car_bike_banner_ad_view_item, parent, false));
        }

    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds every row; later changes to that
     * list show only after another notify.
     */
    public void setBrands(List<CarBrand> brands) {
        if (this.brands == null) {
            this.brands = new ArrayList<>();
        }
        this.brands = brands;
        notifyDataSetChanged();
    }

    /**
     * The caller's list is kept and then modified in place by insertAdPlaceholders, so it must be
     * mutable and will afterwards contain the placeholder entries.
     */
    public void setModels(List<CarModel> models) {
        if (this.models == null) {
            this.models = new ArrayList<>();
        }
        this.models = models;
        // Placeholders are inserted before notifyDataSetChanged so the rebind already counts the
        // ad rows.
        insertAdPlaceholders();
        notifyDataSetChanged();
    }

    public void setVariants(List<CarVariant> variants) {
        if (this.variants == null) {
            this.variants = new ArrayList<>();
        }
        this.variants = variants;
        notifyDataSetChanged();
    }

    public void setColors(List<CarColor> colors) {
        if (this.colors == null) {
            this.colors = new ArrayList<>();
        }
        this.colors = colors;
        notifyDataSetChanged();
    }


    /**
     * Brand row holder that forwards taps to the listener.
     */
    public static class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView brandName;
        public ImageView brandImage;

        public ItemClickListener listener;

        public BrandViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            brandName = itemView.findViewById(R.id.carBrandName);
            brandImage = itemView.findViewById(R.id.carBrandImg);

            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() gives the row's current place in the adapter. For models, that
            // position includes the ad rows, so it indexes the adapter's models list and not the
            // list before placeholders were added.
            listener.onItemClick(getAdapterPosition());
        }
    }


    /**
     * Model row holder with the BS6 badge, name, price and image, and the same click forwarding as
     * brand rows.
     */
    public static class ModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView bs6Badge;
        public TextView modelName;
        public TextView modelPrice;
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
            listener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Variant row holder with five text fields, forwarding taps like the other clickable rows.
     */
    public static class VariantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView variantName;
        public TextView variantPrice;
        public TextView transmissionType;
        public TextView fuelType;
        public TextView engineDisplacement;

        public ItemClickListener listener;

        public VariantViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            variantName = itemView.findViewById(R.id.txvVariantName);
            variantPrice = itemView.findViewById(R.id.txvVariantPrice);
            transmissionType = itemView.findViewById(R.id.txvTransmissionType);
            fuelType = itemView.findViewById(R.id.txvFuelType);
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
     * Colour row holder with a large swatch and a small swatch for a second tone; it has no click
     * handling.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {

        public TextView colorName;
        public ImageView colorImage;
        public ImageView colorSmallImage;

        public ColorViewHolder(View itemView) {
            super(itemView);

            colorName = itemView.findViewById(R.id.txvVariantColor);
            colorImage = itemView.findViewById(R.id.variantColorImage);
            colorSmallImage = itemView.findViewById(R.id.variantColorSmallImage);
        }
    }

    /**
     * Holds the two views that AdLoader fills for a banner ad row.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public ImageView adImage;
        public RelativeLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);

            CardView adLayout = itemView.findViewById(R.id.adLayout);
            adImage = itemView.findViewById(R.id.space_start);
            adContainer = itemView.findViewById(R.id.native_start);
        }
    }

    // Inserts an empty CarModel at every fourth position as an ad placeholder.
    public final void insertAdPlaceholders() {
        // A null or empty list is left alone.
        if (models != null && models.size() > 0) {
            // Sets a loop limit only; the size check in the loop condition decides where it
            // actually stops.
            int adCount = (models.size() / 4) + 1;
            int size = models.size();

            // Index 0 is never a placeholder, and the live size check keeps a placeholder from
            // being appended at the end. Trace for 10 models: adCount is 3 and the bound is 13.
            // Placeholders go in at 4 (size becomes 11) and at 8 (size 12); at index 12 the size
            // check fails, giving m0–m3, ad, m4–m6, ad, m7–m9. With 4 models, nothing is inserted.
            for (int index = 1; index < (adCount + size) && models.size() > index; index++) {
                if (index % 4 == 0) {
                    // Each insert shifts later models right, so counting placeholders, every
                    // fourth slot holds an ad. This relies on a new CarModel having no name so
                    // that getItemViewType returns 5 for it.
                    models.add(index, new CarModel());
                }
            }
        }
    }
}
