package app.ui.adapter;

import app.model.AppInfo;
import app.request.h;
import app.request.i;
import a.d.a.m.u.k;
import a.d.a.q.f;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.mods.dragons.advanced.R;

import java.util.ArrayList;

/**
 * Lists apps with their title and an icon loaded from item.icon.
 */
public class AdAppAdapter extends ArrayAdapter<AppInfo> {
    public Context context;
    public LayoutInflater inflater;
    public ImageView thumbnail;

    public AdAppAdapter(Context context, ArrayList<AppInfo> resource) {
        super(context, R.layout.ads_app, resource);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppInfo item = getItem(position);
        // Inflates a row only when no recycled view is given; recycled rows are refilled below.
        if (convertView == null) {
            LayoutInflater systemInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = this.inflater.inflate(R.layout.ads_app, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.name);
        // Holds only the most recently bound row's image, not one per row.
        this.thumbnail = (ImageView) convertView.findViewById(R.id.imgItem);
        i manager = a.d.a.b_2.d(this.context);
        // Starts an image request for item.icon with the options from f.p(k.a_5), shown in this
        // row's image.
        new h(manager.a_5, manager, Drawable.class, manager.b).w(item.icon).a(f.p(k.a_5)).v(this.thumbnail);
        return convertView;
    }
}
