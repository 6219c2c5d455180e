/*
 * Serves a gallery one prebuilt ImageView per book first page, held in a static list shared by
 * every instance. The list is built lazily on the first getView. The constructor rebuilds it
 * instead when it already exists, so its views belong to the new context. The adapter also tracks
 * a current position with a change flag that setCurrentPosition raises and stopAnim clears.
 */
package fr.ixvetia.apps.time4dhikr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import fr.ixvetia.apps.time4dhikr.BookSwitch;
import fr.ixvetia.apps.time4dhikr.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ImageAdapter extends BaseAdapter {
	
	public static List<ImageView> imageCache;

	int mGalleryItemBackground;
	
	private Context mContext;
	
    private int currentPosition;
    private boolean hasChanged;
    
	public ImageAdapter(Context c) {
		mContext = c;
		if (imageCache != null) {
			initCache();
		}
	}
	
	public int getCount() {
		return BookSwitch.getNbOfBook();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (imageCache == null) {
			initCache();
		}
		Logger.getLogger(Main.class.getName()).info("POSITION : "+position);
		// convertView is ignored and the cached view for the position is returned, so position
		// must be below the number of first pages.
		return imageCache.get(position);
	}
	
	private void initCache() {
		
		imageCache = new ArrayList<ImageView>();
		
		// One 150 by 200 pixel params object is shared by every cached view, and each view
		// stretches its image to fill it.
		Gallery.LayoutParams params = new Gallery.LayoutParams(150, 200);

	    for (int id : BookSwitch.getBooksFirstPage()) {
	    	
			ImageView i = new ImageView(mContext);
			
	    	i.setImageResource(id);
	    	i.setLayoutParams(params);
			i.setScaleType(ImageView.ScaleType.FIT_XY);
			
			imageCache.add(i);
	    }
	}
	
	public ImageView getImage(int position) {
		// Fails if the cache has not been built yet, for instance before the first getView of the
		// first adapter.
		return imageCache.get(position);
	}
	
	public void setCurrentPosition(int position) {
		currentPosition = position;
		hasChanged = true;
	}
	
	public int getCurrentPosition() {
		return currentPosition;
	}

	public boolean hasChanged() {
		return hasChanged;
	}

	public void stopAnim() {
		hasChanged = false;
	}
}
