/*
 * Shows the options of one resale step as a plain list dialog. newInstance stores the step type
 * and a copy of the options in the arguments. onCreateDialog then picks one display name per
 * option by that type, and a tap reports the tapped index to the listener.
 */
package lansavio;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.datamodels.ResaleValueVehicleData;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

/**
 * Lists the options of one resale calculator step and reports the tapped position.
 */
public class ListPickerDialog extends DialogFragment {

    /**
     * Kept only in memory, unlike the type and the list in the arguments; while it is unset, taps
     * are ignored.
     */
    public ItemClickListener itemClickListener;

    public static ListPickerDialog newInstance(String type, List<ResaleValueVehicleData> list) {
        ListPickerDialog dialog = new ListPickerDialog();
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        // The list is copied into an ArrayList, which is Serializable, so later changes to the
        // caller's list don't reach the dialog.
        args.putSerializable("LIST", new ArrayList<>(list));
        dialog.setArguments(args);
        return dialog;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String type = requireArguments().getString("TYPE");
        List<ResaleValueVehicleData> list = (List<ResaleValueVehicleData>) requireArguments().getSerializable("LIST");
        // The step's type says which name of each option is shown
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ResaleValueVehicleData item = list.get(i);
            // Matching ignores case, so "model" picks model names; any other type, null included,
            // falls through to km driven.
            if ("BRAND".equalsIgnoreCase(type)) {
                names[i] = item.getBrandName();
            } else if ("MODEL".equalsIgnoreCase(type)) {
                names[i] = item.getModelName();
            } else if ("YEAR".equalsIgnoreCase(type)) {
                names[i] = item.getYear();
            } else if ("VARIANT".equalsIgnoreCase(type)) {
                names[i] = item.getVariantName();
            } else {
                names[i] = item.getKmDriven();
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    if (itemClickListener != null) {
                        // The value of which equals the list index, since names[i] was built from
                        // list.get(i).
                        itemClickListener.onItemClick(which);
                    }
                })
                .create();
    }
}
