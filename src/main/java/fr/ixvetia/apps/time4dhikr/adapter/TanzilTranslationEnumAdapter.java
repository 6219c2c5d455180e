/*
 * Shows a list of TanzilTranslation entries, each row holding a name, description, author, size
 * with unit, a flag background and a download icon. Rows are recycled, and a ViewHolder is created
 * once per inflated row and kept as the tag of its qdlTop child. The entry whose ordinal matches
 * selection is highlighted and has no download icon. Other rows hide the icon when downloaded is
 * true and show it otherwise. The context must be an Activity, because the inflater is taken from
 * it.
 */
package fr.ixvetia.apps.time4dhikr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr.TanzilTranslation;

import java.util.List;

public class TanzilTranslationEnumAdapter extends ArrayAdapter<TanzilTranslation> {
	final int layoutResourceId;
	final Context context;
	final List<TanzilTranslation> tanzilTranslation;
	/**
	 * Ordinal of the chosen translation, compared with each entry's ordinal().
	 */
	final int selection;
	/**
	 * One flag for the whole list, not one per entry: when true, every row that isn't selected
	 * hides its download icon.
	 */
	final boolean downloaded;
	
	public TanzilTranslationEnumAdapter(Context context, int layoutResourceId,
			List<TanzilTranslation> data, boolean downloaded, int selection) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tanzilTranslation = data;
		this.downloaded = downloaded;
		this.selection = selection;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		if (row == null) {
			// This cast throws ClassCastException if the adapter was built with a context that
			// isn't an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ViewHolder();
			holder.name = (TextView) row.findViewById(R.id.tv0);
			holder.desc = (TextView) row.findViewById(R.id.tv1);
			holder.autor = (TextView) row.findViewById(R.id.tv2);
			holder.size = (TextView) row.findViewById(R.id.tv3);
			holder.country = (ImageView) row.findViewById(R.id.im0);
			holder.download = (ImageView) row.findViewById(R.id.im1);
			holder.position = row;
			// The holder goes on qdlTop rather than on the row, because the row's own tag is
			// overwritten with the data item on every bind.
			row.findViewById(R.id.qdlTop).setTag(holder);
		} else
			holder = (ViewHolder) row.findViewById(R.id.qdlTop)
					.getTag();
		
		TanzilTranslation data = tanzilTranslation.get(position);
		holder.name.setText(data.name);
		// The position in the name view's tag lets a handler on that view find the entry's index.
		holder.name.setTag(position);
		holder.desc.setText(data.desc);
		holder.autor.setText(data.autor);
		// The unit follows the lang string: "Mo" when it equals "FRENCH", otherwise "MB", so a
		// size of 3 gives "3Mo" or "3MB".
		holder.size.setText(data.size + ( context.getString(R.string.lang).equals("FRENCH") ? "Mo" : "MB"));
		row.setTag(data);
		holder.country.setBackgroundResource(data.backgroundResource);
		
		// Every branch sets both the icon visibility and the background, so a recycled row keeps
		// nothing from its previous entry. Selection wins over downloaded.
		if(data.ordinal() == selection){
			holder.download.setVisibility(View.GONE);
			row.setBackgroundResource(R.drawable.ayat_row_selector_on_w);
		} else if(downloaded){
			holder.download.setVisibility(View.GONE);
			row.setBackgroundResource(R.drawable.ayat_row_selector_off_w);
		} else {
			holder.download.setVisibility(View.VISIBLE);
			row.setBackgroundResource(R.drawable.ayat_row_selector_off_w);
		}
		return row;
	}

	static class ViewHolder {
		TextView name;
		TextView desc;
		TextView autor;
		TextView size;

		/**
		 * Holds the row view itself.
		 */
		View position;
		ImageView country;

		ImageView download;
	}
}
