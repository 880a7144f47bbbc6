/*
 * Turns an encrypted vehicle-details string into an ExternalVehicleDetailsResponse by decrypting
 * it with the shared key and parsing the JSON with Gson, returning null for empty input, empty
 * decryption or a parse failure.
 */
package app.license;

import com.example.datamodels.ExternalVehicleDetailsResponse;
import com.google.gson.Gson;

import utils.ApiUrls;
import utils.AppUtils;

public class VehicleDetailsParser {

    public static ExternalVehicleDetailsResponse parse(String encryptedCabVehDetails) {
        if (AppUtils.isEmpty(encryptedCabVehDetails)) {
            return null;
        }

        try {
            String strDetails = AesCipher.decryptWithKey(encryptedCabVehDetails, ApiUrls.encryptionKey);
            // decryptWithKey returns an empty string instead of throwing, so this check is what
            // catches a bad key or payload.
            if (AppUtils.isEmpty(strDetails)) {
                return null;
            }

            return new Gson().fromJson(strDetails, ExternalVehicleDetailsResponse.class);
        } catch (Exception ignored) {

        }

        return null;

    }
}
