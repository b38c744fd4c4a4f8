/*
 * Shows one page image whose drawable name comes from the "argument_page" fragment argument,
 * loaded as a resource from the app's own package.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alpha.mods.dragons.advanced.R;

public class PageFragment extends Fragment {
    public String pageName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must be set before the fragment is created, or getArguments() returns null
        // here.
        this.pageName = getArguments().getString("argument_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The image URI joins the package name and pageName, so a pageName of page1 reads the
        // drawable page1 from this package.
        View view = inflater.inflate(R.layout.fragment_page, null);
        ((ImageView) view.findViewById(R.id.image_page)).setImageURI(Uri.parse("android.resource://" + this.getActivity().getPackageName() + "/drawable/" + this.pageName));
        return view;
    }
}
