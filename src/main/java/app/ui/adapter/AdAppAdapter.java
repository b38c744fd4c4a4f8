/*
 * Fills a list with app entries. Each row shows the AppInfo name as its title and its icon loaded
 * through Glide. Rows are recycled through convertView, so the ads_app layout is only inflated
 * when no reusable row is handed in.
 */
package app.ui.adapter;

import app.model.AppInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.mods.dragons.advanced.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdAppAdapter extends ArrayAdapter<AppInfo> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds only the image view of the row bound most recently, because each getView call
     * overwrites it.
     */
    public ImageView thumbnail;

    public AdAppAdapter(Context context, ArrayList<AppInfo> resource) {
        super(context, R.layout.ads_app, resource);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the item from the list given to the constructor, at the same position the list
        // view asks for.
        AppInfo item = getItem(position);
        // A recycled row still shows the previous item's title and image until both are replaced
        // below.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.ads_app, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.name);
        this.thumbnail = (ImageView) convertView.findViewById(R.id.imgItem);
        RequestManager manager = Glide.with(this.context);
        // Starts an image request for item.icon with the disk cache off, shown in this
        // row's image.
        manager.asDrawable().load(item.icon).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(this.thumbnail);
        return convertView;
    }
}
