package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alpha.mods.dragons.advanced.R;

/**
 * Shows one page image picked by the resource name passed in its arguments.
 */
public class PageFragment extends Fragment {
    public String pageName;

    @Override
    public void E(Bundle bundle) {
        super.E(bundle);
        // Reads the name under "argument_page"; an absent key leaves pageName null.
        this.pageName = this.f.getString("argument_page");
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_page, null);
        ((ImageView) view.findViewById(R.id.image_page)).setImageURI(Uri.parse(new StringBuilder("android.resource://").append(this.e().getPackageName()).append("/drawable/").append(this.pageName).toString()));
        return view;
    }
}
