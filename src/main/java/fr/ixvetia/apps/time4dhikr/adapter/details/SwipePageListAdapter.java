/*
 * Turns each row of a database cursor into a swipe page. Column 0 tags the top layout and column 3
 * picks an image resource. With no image, columns 1 and 2 fill a title view and a body view.
 * newView inflates the layout and binds it at once, so bindView must undo whatever a reused view
 * still holds. A marker at the start of the description picks the body style, and every text size
 * adds the constructor's scale offset to a fixed base.
 */
package fr.ixvetia.apps.time4dhikr.adapter.details;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr.utils.ColorFlatUI;
import fr.ixvetia.apps.time4dhikr.utils.ColorHolo;

import org.amr.arabic.ArabicUtilities;

public class SwipePageListAdapter extends CursorAdapter  {
    private final Context context;
    private final int scaleText;
    protected ColorHolo color = ColorFlatUI.getInstance();

	public SwipePageListAdapter(Context mContext, Cursor cursor, int mScaleText) {
        super( mContext, cursor);
        this.context = mContext;
        this.scaleText = mScaleText;
	}
	/**
	 * Both entries are column 1 at the cursor's current position; the cursor is not moved to the
	 * page. A page of 0 or less gives two empty strings.
	 */
	public String[] getTitle(int page) {
		String s[] = {"", ""};
		if (page > 0) {
			Cursor cursor = getCursor();
			s[0] = s[1] = cursor.getString(1);
		}
		return s;
	}
	public String getAudioTag(int page) {return Integer.toString(page);}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		int number = cursor.getInt(0);
		int image = cursor.getInt(3);
		LinearLayout llTop = (LinearLayout)view.findViewById(R.id.llTop); 
		llTop.setTag(number);
		// Drops the image from an earlier bind so that a reused view never stacks images.
		llTop.removeView(llTop.findViewWithTag("image"));
		if(image > 0){
			ImageView img = new ImageView(context);
			img.setTag("image");
			img.setVisibility(ImageView.VISIBLE);
			resample(context,img,image);
			llTop.addView(img);
		}else{
			String title = cursor.getString(1);
			String description = cursor.getString(2);
            TextView tv = (TextView)view.findViewById(R.id.tv0);
            TextView t1 = (TextView)view.findViewById(R.id.tv1);
			// Rewrites h2 headings as h3 in a fixed colour before Html.fromHtml renders them.
			description = description.replaceAll("<h2>","<h3><font color=#34495e>").replaceAll("</h2>","</font></h3>");
			// Column 1 is read here as an int, and the title shows only when that value is below
			// 1.
			if(cursor.getInt(1) < 1){
				// A leading "¤" is stripped and centres the title with a larger top padding.
				if(title.startsWith("¤") ){
                    title = title.substring(1);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(0,dipsToPixels(100),dipsToPixels(5),dipsToPixels(0));
                }else{
                    tv.setGravity(Gravity.RIGHT);
                    tv.setPadding(0,dipsToPixels(40),dipsToPixels(5),dipsToPixels(40));
                }
                tv.setTextColor(color.getTitle());
                tv.setText(Html.fromHtml(title));
	            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22 + scaleText);
	            tv.setVisibility(ImageView.VISIBLE);
			}else{
				tv.setVisibility(ImageView.GONE);
			}
			if(description.startsWith("\n#")){
                Main mainContext = (Main)context;
                t1.setTypeface(mainContext.mFace);
                t1.setGravity(Gravity.RIGHT);
                t1.setTextColor(color.getArabic());
                // Each '#' becomes a space before reshaping, and newlines are removed afterwards.
                t1.setText(ArabicUtilities.reshape(description.replace("#"," ")).replace("\n", ""));
	        	t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28 + scaleText);
			}else if(description.startsWith("\n$")){
                t1.setText(description.replace("$"," "));
                t1.setTextColor(color.getTranslit());
	        	t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20 + scaleText);
			}else{
				// For example, "x¤C¤18¤text" splits into four parts: centred gravity, size 18 and
				// body "text". A size that fails to parse keeps 16. An unknown letter leaves the
				// gravity from the previous bind, and any other part count gives left gravity at
				// 16.
				String custom[] = description.split("¤");
	        	int size = 16;
				if(custom.length == 4){
					if("C".equals(custom[1])){
	                    t1.setGravity(Gravity.CENTER);
					}else if("R".equals(custom[1])){
	                    t1.setGravity(Gravity.RIGHT);
					}else if("L".equals(custom[1])){
	                    t1.setGravity(Gravity.LEFT);
					}
					try {
				    	size = Integer.parseInt(custom[2]);
					} catch (Exception e) {}
					description = custom[3];
				}else{
                    t1.setGravity(Gravity.LEFT);
				}
                t1.setText(Html.fromHtml(description));
                // Clears any Arabic typeface left on a reused view.
                t1.setTypeface(null);
		        t1.setTextColor(color.getTranslat());
		        t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size+scaleText);
			}
			// At this point description may be only the last "¤" part.
			if(isProbablyArabic(description)){
                t1.setGravity(Gravity.RIGHT);
			}
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View rl= LayoutInflater.from(context).inflate(R.layout.swipe_page,parent, false);
		bindView(rl, context, cursor);
		return rl;
	}
	
	/**
	 * At density 2.0, 40 dips gives 80 pixels; the cast truncates any fraction.
	 */
	protected final int dipsToPixels(float dips) {
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, displayMetrics);
	}

    /**
     * Decodes at full size, with sample size 1 and no density scaling, into RGB_565.
     */
    private void resample(Context context, ImageView img, int image){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inSampleSize = 1;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), image, options);
        img.setImageBitmap(b);
    }
    /**
     * Returns true only when "&#1" starts within the first 15 characters: index 3 gives true,
     * while index 15 or no match gives false.
     */
    public static boolean isProbablyArabic(String s) {
    	int i = s.indexOf("&#1");
        if( i > -1 && i < 15){return true;}
        return false;
    }
}
