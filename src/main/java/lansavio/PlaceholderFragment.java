/*
 * Fragment subclass with no members; it behaves exactly as Fragment.
 */
package lansavio;

import androidx.fragment.app.Fragment;

public class PlaceholderFragment extends Fragment {
}
