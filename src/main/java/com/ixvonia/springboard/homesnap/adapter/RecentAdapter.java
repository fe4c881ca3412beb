/*
 * Binds a list of RecentItem entries to list_item rows, showing each item's image file and a
 * two-line address. getView inflates a row only when no recycled view is given. It caches the
 * row's child views in a ViewHolder stored as the row's tag. On reuse it clears them before
 * filling in the item at that position, with images loaded asynchronously by the singleton image
 * loader.
 */
package com.ixvonia.springboard.homesnap.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.homesnap.modals.RecentItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class RecentAdapter extends ArrayAdapter<RecentItem> {

    private ArrayList<RecentItem> objects;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private Context context;

    public RecentAdapter(Context context, int textViewResourceId, ArrayList<RecentItem> items) {
        super(context, textViewResourceId, items);
        // The same list is handed to the superclass, so positions given to getView index both
        // consistently.
        this.objects = items;
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        // Missing or failed images fall back to the launcher icon, and results are cached in
        // memory and on disk. RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888,
        // halving bitmap memory.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.init(new ImageLoaderConfiguration.Builder(context).build());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder viewHolder;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.list_item, null);
            viewHolder = new ViewHolder();
            // The typeface is loaded from assets once per newly inflated row, not on reuse.
            Typeface tfb = Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Bold.otf");
            viewHolder.imageView = v.findViewById(R.id.imageView);
            viewHolder.details = v.findViewById(R.id.details);
            viewHolder.details.setTypeface(tfb);
            viewHolder.address = v.findViewById(R.id.address);
            viewHolder.address.setTypeface(tfb);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
            // Clearing first keeps a recycled row from showing the previous item's image or text
            // while the new image loads.
            viewHolder.imageView.setImageBitmap(null);
            viewHolder.details.setText("");
            viewHolder.address.setText("");
        }
        RecentItem recentItem = objects.get(position);
        imageLoader.displayImage("file://" + recentItem.getImgPath(), viewHolder.imageView, options);
        viewHolder.details.setText(recentItem.getCity() + ", " + recentItem.getState() + " " + recentItem.getZip());
        viewHolder.address.setText(recentItem.getAddress());
        return v;
    }
    private static class ViewHolder {
        ImageView imageView;
        TextView details;
        TextView address;
    }
}
