/*
 * Prints the home screen's book list as text. The list is laid out on a 20000-pixel-tall area so
 * that every row gets a child view; then each row is walked depth-first and its visible, non-empty
 * texts are joined with " | ".
 */
package fr.ixvetia.app.time4dhikr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program in its host, Robolectric: LaunchActivity, the permission box, the database install, then MainActivity.
 * Run with `mvn -B -q test -Dtest=Start`; it prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        MainActivity main = TestApp.start();
        System.out.println("Home screen (" + TestApp.shown(main).getClass().getSimpleName() + ")");
        RecyclerView books = main.findViewById(R.id.books);
        // The very tall exact height lets every row be laid out at once; getChildCount counts only
        // rows that have views.
        books.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        books.layout(0, 0, 1080, 20000);
        System.out.println("  [" + ((TextView) main.findViewById(R.id.filter)).getHint() + "]");
        for (int i = 0; i < books.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            print(books.getChildAt(i), row);
            // A row with no visible text is printed as "[Quran]".
            System.out.println("  " + (row.length() == 0 ? "[Quran]" : row));
        }
    }

    private static void print(View view, StringBuilder row) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).length() > 0)
            row.append(row.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), row);
    }
}
