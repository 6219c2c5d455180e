/*
 * Fills a nine-row list. Row 0 shows a single banner image, and each later row shows three book
 * covers with three caption lines each, read from the static arrays on BookSwitch. One recycled
 * layout serves both kinds of row, so getView resets visibility, padding and tags on every call.
 * Each filled book cell's parent is tagged with the book's array index plus one.
 */
package fr.ixvetia.apps.time4dhikr.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.BookSwitch;
import fr.ixvetia.apps.time4dhikr.R;

public class BooksGridAdapter extends BaseAdapter {

	/**
	 * The count includes the banner row, so rows 1 to 8 reach book indexes 1 to 24, three per row.
	 * Any index past the cover array is left blank.
	 */
	private final int LINES_COUNT = 9;

	private final int BOOK_PER_LINE = 3;

	/**
	 * These three id arrays and the next ones are indexed in parallel by the cell's slot within a
	 * row, 0 to 2.
	 */
	private final int[] imgs = new int[] {
			R.id.book_item_img_0,
			R.id.book_item_img_1,
			R.id.book_item_img_2
	};

	private final int[] txt1s = new int[] {
			R.id.book_item_txt_10,
			R.id.book_item_txt_20,
			R.id.book_item_txt_30
	};

	private final int[] txt2s = new int[] {
			R.id.book_item_txt_11,
			R.id.book_item_txt_21,
			R.id.book_item_txt_31
	};

	private final int[] txt3s = new int[] {
			R.id.book_item_txt_12,
			R.id.book_item_txt_22,
			R.id.book_item_txt_32
	};

	private Context mContext;

	public BooksGridAdapter(Context c) {

		mContext = c;
	}

	public int getCount() {
		return LINES_COUNT;
	}

	public Object getItem(int position) {
		return BookSwitch.newBookCover[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View grid;

		// The recycled row may have been a banner or a book row, so every branch below sets its
		// views' state explicitly instead of relying on the inflated defaults.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			grid = inflater.inflate(R.layout.book_item, parent, false);
		}
		else {
			grid = convertView;
		}

		if (position == 0) {
			grid.setPadding(0, 0, 0, 0);
			grid.findViewById(R.id.book_1).setVisibility(View.GONE);
			grid.findViewById(R.id.book_2).setVisibility(View.GONE);
			grid.findViewById(R.id.book_3).setVisibility(View.GONE);
			ImageView imageView = (ImageView) grid.findViewById(R.id.banner);
			imageView.setVisibility(View.VISIBLE);

			// Portrait (0 or 180 degrees) stretches the banner to fill the row. Other rotations
			// keep its aspect ratio and center it.
			int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();

			switch (rotation) {
			case Surface.ROTATION_0:
			case Surface.ROTATION_180:
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				break;
			
			default: 
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				break;
			}
			
			imageView.setImageResource(R.drawable.coran_banner);
			// The banner is tagged 1, one below the tag that the first book cell on row 1
			// receives.
			imageView.setTag(1);
		}
		else {
			grid.setPadding(0, 10, 0, 0);
			int linePosition	= position;
			// This is the first book index of the row: row 1 starts at 1, row 2 at 4 and row 8 at
			// 22. Cover index 0 is never shown in a book row.
			int bookPosition	= (linePosition * BOOK_PER_LINE) - (BOOK_PER_LINE - 1);

			grid.findViewById(R.id.book_1).setVisibility(View.VISIBLE);
			grid.findViewById(R.id.book_2).setVisibility(View.VISIBLE);
			grid.findViewById(R.id.book_3).setVisibility(View.VISIBLE);
			grid.findViewById(R.id.banner).setVisibility(View.GONE);
			grid.setBackgroundColor(Color.TRANSPARENT);

			for (int i = 0 ; i < BOOK_PER_LINE ; i++) {
				ImageView imageView = (ImageView) grid.findViewById(imgs[i]);
				TextView textView1	= (TextView)  grid.findViewById(txt1s[i]);
				TextView textView2	= (TextView)  grid.findViewById(txt2s[i]);
				TextView textView3	= (TextView)  grid.findViewById(txt3s[i]);

				// Cells beyond the end of the cover array are emptied and their parent's tag is
				// nulled, so a recycled row shows no stale book.
				if ((bookPosition + i) >= BookSwitch.newBookCover.length) {
					imageView.setImageDrawable(null);
					textView1.setText("");
					textView2.setText("");
					textView3.setText("");
					((View) imageView.getParent()).setTag(null);
				}
				else
				{
					// The titles come from three arrays at the same index. The parent is then
					// tagged with that index plus one, e.g. 2 for row 1, slot 0.
					resample(mContext, imageView, BookSwitch.newBookCover[bookPosition+i]);
					textView1.setText(BookSwitch.title_tr[bookPosition + i]);
					textView2.setText(BookSwitch.title_ar[bookPosition + i]);
					textView3.setText(BookSwitch.title_fr[bookPosition + i]);

					((View) imageView.getParent()).setTag(bookPosition + i + 1);
				}
			}
		}
		
		return grid;
	}

	/**
	 * Decodes the resource at full size, with no density scaling or subsampling, into a 32-bit
	 * ARGB bitmap, then sets it on the view.
	 */
	private void resample(Context context, ImageView img, int drawable) {

		BitmapFactory.Options options = new BitmapFactory.Options();

	    options.inJustDecodeBounds	= false;
	    options.inDither			= false;
	    options.inSampleSize		= 1;
	    options.inScaled			= false;

	    options.inPreferredConfig	= Bitmap.Config.ARGB_8888;
	    options.inPurgeable			= true;

	    Bitmap b = BitmapFactory.decodeResource(context.getResources(), drawable, options);

	    img.setImageBitmap(b);
	}
}
