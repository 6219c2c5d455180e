/*
 * Fills a grid with one row per ResolveInfo, showing the application's label and icon as loaded
 * from the package manager. getCount follows the list size. getView reuses a recycled row when one
 * is given and otherwise inflates share_row. It then stores the ResolveInfo as the row's tag, so
 * whoever handles a click can recover the target from the view alone.
 */
package fr.ixvetia.apps.time4dhikr.adapter;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.R;

import java.util.List;

public class ShareGridAdapter extends BaseAdapter{
	
	/**
	 * Given by the caller and read in place, so its size and order set the rows.
	 */
	List<ResolveInfo> resolveInfos;
	
    private Context mContext;

    public ShareGridAdapter(Context c, List<ResolveInfo> infos) {
        mContext = c;
        this.resolveInfos = infos;
    }

    public int getCount() {
        return resolveInfos.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // builds a row showing the label and icon of a share target
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        if (convertView == null) {  // if it's not recycled, inflate a new row
        	grid = LayoutInflater.from(mContext).inflate(R.layout.share_row, parent, false);
        } else {
            grid = convertView;
        }
        
        // Position indexes the list directly, so it must be below getCount(), which is the list
        // size.
        ResolveInfo ri = resolveInfos.get(position);
        
        //Set text to textview
        final TextView label = (TextView) grid.findViewById(R.id.text);
        label.setText(ri.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
        
        //Set drawable to imageView
        final ImageView image = (ImageView)grid.findViewById(R.id.img);
        image.setImageDrawable(ri.activityInfo.applicationInfo.loadIcon(mContext.getPackageManager()));
        
        //Store resolveinfo in tag
        grid.setTag(ri);
        return grid;     
    }
    
}
