/*
 * Under the small-screen resource qualifier, checks the sizes that the home screen and the
 * odd-word game receive. The trophy width and the bottom bar height are compared as raw layout
 * values, and the text sizes as sp values converted with the display's scaledDensity.
 */
package com.tortezo.lecture.layout;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.main.MainActivity;
import com.tortezo.lecture.mot_intrus.MotIntrus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class ScreenSizeTest extends AppTestCase {

	@Test
	@Config(qualifiers = "small")
	public void smallScreensTakeTheNormalSizes() {
		float sp = app.getResources().getDisplayMetrics().scaledDensity;
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(55, home.findViewById(R.id.trophe).getLayoutParams().width);
		assertEquals(40, home.findViewById(R.id.barreDuBas).getLayoutParams().height);
		// getTextSize returns pixels, so 22 sp becomes 22 times scaledDensity; the 0.01 tolerance
		// absorbs float rounding.
		assertEquals(22 * sp, ((Button) home.findViewById(R.id.bonus)).getTextSize(), 0.01);
		MotIntrus game = Robolectric.buildActivity(MotIntrus.class).setup().get();
		assertEquals(25 * sp, ((TextView) game.findViewById(R.id.timerIntrus)).getTextSize(), 0.01);
	}
}
