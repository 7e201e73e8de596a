/*
 * List adapter that builds each row from the row layout. The title is shown in bold at the saved
 * font size plus 7, with a numbered icon picked by matching the exact title text.
 */
package com.tortezo.lecture.listVew;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.preference.AppSettings;

public class LetterAdapter extends ArrayAdapter {
	private final Context context;
	private final String[] items;
	private AppSettings settings;

	public LetterAdapter(Context context, String[] items) {
		super(context, R.layout.row, items);
		this.context = context;
		this.items = items;
		settings = new AppSettings(this.context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row from the layout.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.label);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.logo);

		textView.setTextSize(settings.getFontSize()+7);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setText(this.items[position]);
		String title = this.items[position];

		System.out.println(title);

		// Titles are compared exactly, so a change of wording or language falls to the last
		// branch; any title other than the first three gets the fourth icon.
		if (title.equals("Le Secret De La Lecture Par Blocs")) {
			imageView.setImageResource(R.drawable.nb_1);
		} else if (title.equals("Ne pas revenir en arrière")) {
			imageView.setImageResource(R.drawable.nb_2);
		} else if (title.equals("Limitez le nombre de fixations")) {
			imageView.setImageResource(R.drawable.nb_3);
		} else {
			imageView.setImageResource(R.drawable.nb_4);
		}

		return rowView;
	}
}
