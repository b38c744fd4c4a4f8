/*
 * Fills a list with image-only rows. Each LabeledValue's label names a drawable in this package,
 * which Glide loads into the row's image. No other field of the item is shown.
 */
package app.ui.adapter;

import app.model.LabeledValue;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.alpha.mods.dragons.advanced.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class PageRowAdapter extends ArrayAdapter<LabeledValue> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * This is the same list handed to the superclass, and getView indexes it directly, so it must
     * stay in step with the adapter's count.
     */
    public ArrayList<LabeledValue> items;

    public PageRowAdapter(Context context, ArrayList<LabeledValue> items) {
        super(context, R.layout.fragment_row, items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LabeledValue item = this.items.get(position);
        // Only a missing row is inflated; a recycled row keeps its view and just gets a new image
        // request.
        if (view == null) {
            view = this.inflater.inflate(R.layout.fragment_row, parent, false);
        }
        ImageView image = (ImageView) view.findViewById(R.id.image);
        RequestManager manager = Glide.with(this.context);
        Uri uri = Uri.parse("android.resource://" + this.context.getPackageName() + "/drawable/" + item.label);
        manager.asDrawable().load(uri).into(image);
        return view;
    }
}
