/*
 * Shows the resale valuation result passed in by the launching Intent, which carries a serialized
 * response under "RESPONSE" and a vehicle type string under "VEHICLE_TYPE". onCreate sets the
 * title, shows or hides each detail card and sorts the price valuations into fields by condition.
 * Four condition buttons then read those fields through updatePriceRange, which writes a
 * two-colored minimum-to-maximum price range. setupAdBanner places a banner according to a stored
 * preference and a global banner setting. The sell button opens an external link only inside
 * AdManager's callback, so adManager is created before that listener is registered.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.datamodels.VehicleValuationData;
import com.example.datamodels.VehicleValuationDataResponse;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import ads.AdManager;

import utils.ApiUrls;
import utils.AppUtils;

public class ResaleValueResultActivity extends AppCompatActivity {
    public AdManager adManager;
    /**
     * Filled by the loop over the price valuations in onCreate. Any of them stays null when the
     * response has no entry for that condition, and updatePriceRange then shows zero bounds.
     * excellentValuation also takes any entry whose condition is not FAIR, GOOD or VERY_GOOD.
     */
    public VehicleValuationData excellentValuation, fairValuation, goodValuation;
    /**
     * Read from the Intent extra and used only in the sell callback, where a case-insensitive
     * match with "CAR" picks the first of two links.
     */
    public String vehicleType;
    public VehicleValuationData veryGoodValuation;

    /**
     * Assigned in setupAdBanner, so it is null until that method has run.
     */
    public FrameLayout adViewContainer;

    /**
     * Fills adViewContainer with a banner unless the "tag_i_khedut_bnr" preference reads "off" in
     * any letter case, in which case the container is hidden instead. When the preference is
     * unset, the default "0" still leads to a banner attempt. Any exception is printed and
     * swallowed, so a banner failure does not stop onCreate.
     */
    public void setupAdBanner() {
        try {
            adViewContainer = findViewById(R.id.ad_view_container);
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");
            if (!bannerSetting.equalsIgnoreCase("off")) {
                // With banner method "0" a new AdBannerView is built from the AdMob and Facebook
                // banner ids plus the preference value. Any other method reuses the banner held by
                // MyApplication.
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    View v = (new AdBannerView(this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), bannerSetting)).detachRootView();
                    // When no view comes back, the container is left as it was, with no banner
                    // added and any earlier children kept.
                    if (v == null) {
                        return;
                    }
                    // Clearing before adding keeps repeated calls from stacking banners in the
                    // container.
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(v);
                } else {
                    if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                        return;
                    }
                    // Takes the view from the application-wide banner instead of building a new
                    // banner for this screen.
                    View v = MyApplication.getInstance().bannerAd.detachRootView();
                    if (v == null) {
                        return;
                    }
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(v);
                }
            } else {
                adViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same back handling as the iv_back view set up
        // in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Other items are still passed to the superclass, but the method returns true whatever the
        // superclass returns, so every item counts as handled.
        super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resale_value_result);

        // Either extra may be absent. A null response leaves every detail card hidden and skips
        // the valuation section entirely. vehicleType is read only when the sell button is tapped
        // while two links are configured.
        this.vehicleType = getIntent().getStringExtra("VEHICLE_TYPE");
        VehicleValuationDataResponse response = (VehicleValuationDataResponse) getIntent().getSerializableExtra("RESPONSE");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResaleValueResultActivity.this.onBackPressed();
            }
        });

        // Created before the sell listener is registered, because that listener calls showAd on
        // this field.
        this.adManager = new AdManager(ResaleValueResultActivity.this);
        setupAdBanner();

        // The title combines year and model through format_year_model only when both are present;
        // otherwise it falls back to the screen's generic title.
        if (response == null || response.getData().getSelectedModel() == null || response.getData().getSelectedYear() == null) {
            ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.activity_resale_value_result);
        } else {
            ((TextView) findViewById(R.id.action_bar_title)).setText(getString(R.string.format_year_model, response.getData().getSelectedYear().getYear(), response.getData().getSelectedModel().getModelName()));
        }
        // A process-wide static counter that goes up on each call of onCreate, so a re-created
        // activity is counted again.
        MyApplication.resaleResultOpenCount++;

        TextView brandText = findViewById(R.id.brandValue);
        TextView modelText = findViewById(R.id.modelValue);
        TextView yearText = findViewById(R.id.yearValue);
        TextView variantText = findViewById(R.id.variantValue);
        TextView kmDrivenText = findViewById(R.id.kmDrivenValue);

        // Each detail card is shown only when its field is non-null and hidden otherwise, as are
        // all of them without a response.
        if (response != null && response.getData().getSelectedBrand() != null) {
            findViewById(R.id.cvBrand).setVisibility(View.VISIBLE);
            brandText.setText(response.getData().getSelectedBrand().getBrandName());
        } else {
            findViewById(R.id.cvBrand).setVisibility(View.GONE);
        }

        if (response != null && response.getData().getSelectedModel() != null) {
            findViewById(R.id.cvModel).setVisibility(View.VISIBLE);
            modelText.setText(response.getData().getSelectedModel().getModelName());
        } else {
            findViewById(R.id.cvModel).setVisibility(View.GONE);
        }

        if (response != null && response.getData().getSelectedYear() != null) {
            findViewById(R.id.cvYear).setVisibility(View.VISIBLE);
            yearText.setText(response.getData().getSelectedYear().getYear());
        } else {
            findViewById(R.id.cvYear).setVisibility(View.GONE);
        }

        if (response != null && response.getData().getSelectedVariant() != null) {
            findViewById(R.id.cvVariant).setVisibility(View.VISIBLE);
            variantText.setText(response.getData().getSelectedVariant().getVariantName());
        } else {
            findViewById(R.id.cvVariant).setVisibility(View.GONE);
        }

        if (response != null && response.getData().getSelectedKmDriven() != null) {
            findViewById(R.id.cvKmDriven).setVisibility(View.VISIBLE);
            // Only the text before the first hyphen is shown, so "10000-20000" reaches
            // format_kms_driven as "10000". A value with no hyphen is shown whole.
            kmDrivenText.setText(getString(R.string.format_kms_driven, response.getData().getSelectedKmDriven().getKmDriven().split("-")[0]));
        } else {
            findViewById(R.id.cvKmDriven).setVisibility(View.GONE);
        }

        // Without a valuation list the range text and the four buttons keep their layout defaults
        // and get no click listeners.
        if (response != null && response.getData().getPriceValuations() != null) {
            // Conditions are matched without regard to case. When two entries share a condition,
            // the later one overwrites the earlier one in its field.
            for (VehicleValuationData vValuationData : response.getData().getPriceValuations()) {
                if (vValuationData.getCondition().equalsIgnoreCase("FAIR")) {
                    fairValuation = vValuationData;
                } else if (vValuationData.getCondition().equalsIgnoreCase("GOOD")) {
                    goodValuation = vValuationData;
                } else if (vValuationData.getCondition().equalsIgnoreCase("VERY_GOOD")) {
                    veryGoodValuation = vValuationData;
                } else {
                    excellentValuation = vValuationData;
                }
            }

            TextView priceRangeText = findViewById(R.id.txvExpectedValueRange);
            TextView poor = findViewById(R.id.poor);
            TextView good = findViewById(R.id.good);
            TextView veryGood = findViewById(R.id.very_good);
            TextView excellent = findViewById(R.id.excellent);

            // The very good range is shown before any button is tapped. No button colors are set
            // here, so the first highlight comes from the layout.
            updatePriceRange(priceRangeText, veryGoodValuation);

            // Each condition button highlights itself (main_bg_color background, white text),
            // greys the other three and shows its range. Poor pairs with the fair valuation.
            poor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    poor.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.main_bg_color));
                    poor.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.colorWhite));

                    good.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    good.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    veryGood.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    veryGood.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    excellent.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    excellent.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    ResaleValueResultActivity.this.updatePriceRange(priceRangeText, fairValuation);
                }
            });

            good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    poor.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    poor.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    good.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.main_bg_color));
                    good.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.colorWhite));

                    veryGood.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    veryGood.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    excellent.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    excellent.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    ResaleValueResultActivity.this.updatePriceRange(priceRangeText, goodValuation);
                }
            });

            veryGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    poor.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    poor.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    good.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    good.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    veryGood.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.main_bg_color));
                    veryGood.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.colorWhite));

                    excellent.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    excellent.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    ResaleValueResultActivity.this.updatePriceRange(priceRangeText, veryGoodValuation);
                }
            });

            excellent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    poor.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    poor.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    good.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    good.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    veryGood.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.window_back_grey_1));
                    veryGood.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.text_color_grey));

                    excellent.setBackgroundColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.main_bg_color));
                    excellent.setTextColor(ContextCompat.getColor(ResaleValueResultActivity.this, R.color.colorWhite));

                    ResaleValueResultActivity.this.updatePriceRange(priceRangeText, excellentValuation);
                }
            });
        }

        // The sell section appears only when the static flag is on and the links string is not
        // empty by AppUtils.isEmpty. When either check fails, tvValuateCon is hidden and btnSell
        // gets no listener.
        if (ApiUrls.sellLinkEnabled && !AppUtils.isEmpty(ApiUrls.sellLinks)) {
            findViewById(R.id.tvValuateCon).setVisibility(View.VISIBLE);

            findViewById(R.id.btnSell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link opens only after the ad callback fires, whether or not the ad was
                    // shown.
                    ResaleValueResultActivity.this.adManager.showAd(new AdManager.AdCallback() {
                        @Override
                        public void onAdComplete(boolean adShown) {
                            // ApiUrls.sellLinks is read again at tap time, not when the listener
                            // was set up. With "a b" a CAR gets "a" and any other type gets "b".
                            if (ApiUrls.sellLinks.contains(" ")) {
                                // space-separated links: first for cars, second for other vehicles
                                String[] links = ApiUrls.sellLinks.split(" ");
                                AppUtils.openLink(ResaleValueResultActivity.this, ResaleValueResultActivity.this.vehicleType.equalsIgnoreCase("CAR") ? links[0] : links[1]);
                            } else {
                                // With no space, the single link is opened for every vehicle type.
                                AppUtils.openLink(ResaleValueResultActivity.this, ApiUrls.sellLinks);
                            }
                        }
                    });
                }
            });
        } else {
            findViewById(R.id.tvValuateCon).setVisibility(View.GONE);
        }
    }

    /**
     * Writes "min - max" into textView, with the minimum segment in value_checker_back and the
     * maximum segment in colorTextGreen. Each bound is formatted by AppUtils.formatPrice and then
     * placed into format_price. A real range ends in two asterisks. A null valuation shows "0" for
     * both bounds with a single asterisk, which sets a missing condition apart from a real range.
     */
    public final void updatePriceRange(TextView textView, VehicleValuationData vValuationData) {
        CharSequence valueText;

        if (vValuationData != null) {
            // The " - " separator is part of the minimum segment, so it takes the minimum color.
            valueText = getString(R.string.format_price, AppUtils.formatPrice(vValuationData.getMinValue())).concat(" - ");
            String maxResaleValue = getString(R.string.format_price, AppUtils.formatPrice(vValuationData.getMaxValue())).concat(" **");
            SpannableString minResaleValueSpannable = SpannableString.valueOf(valueText);
            // The span covers the whole segment, so each
            // bound keeps its own color after concatenation.
            minResaleValueSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.value_checker_back)), 0, minResaleValueSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString maxResaleValueSpannable = SpannableString.valueOf(maxResaleValue);
            maxResaleValueSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTextGreen)), 0, maxResaleValueSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // TextUtils.concat keeps the spans of both parts, so the single CharSequence shows
            // both colors.
            valueText = TextUtils.concat(minResaleValueSpannable, maxResaleValueSpannable);

        } else {
            // Zero bounds go straight into format_price as the string "0" without passing through
            // formatPrice.
            valueText = getString(R.string.format_price, "0").concat(" - ");
            String maxResaleValue = getString(R.string.format_price, "0").concat(" *");

            SpannableString minResaleValueSpannable = SpannableString.valueOf(valueText);
            minResaleValueSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.value_checker_back)), 0, minResaleValueSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString maxResaleValueSpannable = SpannableString.valueOf(maxResaleValue);
            maxResaleValueSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTextGreen)), 0, maxResaleValueSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueText = TextUtils.concat(minResaleValueSpannable, maxResaleValueSpannable);
        }
        // Setting the text replaces whatever range an earlier button tap had shown.
        textView.setText(valueText);
    }
}
