/*
 * Turns a flat list of score values into table rows. ScoreFileReader loads the values for the
 * given source. populate then adds one header row of four localized labels, followed by one white
 * row for each four consecutive values, matching the four header columns. Text size follows the
 * screen size bucket in the current configuration: sizeCell sizes header cells and styleCell
 * styles body cells.
 */
package com.tortezo.lecture.score;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tortezo.lecture.R;

public class ScoreTable {

	private Context context;
	private ScoreFileReader data;
	private TableLayout table;

	private TableRow headerRow;
	private TextView headerCell;

	private TableRow bodyRow;
	private TextView bodyCell;

	private String[] labels;
	private int headerColor;
	private Typeface roboto;
	
	/**
	 * Constructor of the ScoreTable class.
	 * 
	 * @param context
	 *            application context
	 * @param layout
	 *            the TableLayout within the resource layout file.
	 * @param rowColor
	 * 			color of header row
	 * @param filePath
	 *            source of the scores to be read.
	 * 
	 */
	public ScoreTable(Context context, TableLayout layout, int rowColor,
			String filePath) {

		this.context = context;
		this.table = layout;
		this.headerColor = rowColor;
		data = new ScoreFileReader(context, filePath);
		// Holds the four header labels that populate fills from string resources.
		labels = new String[4];
		// The typeface is loaded once per table from the app's assets, and every header and body
		// cell shares it.
		roboto = Typeface.createFromAsset(context.getAssets(), "CaviarDreams_BoldItalic.ttf");
	}
	
	/**
	 * Styles body cells by screen size bucket: text size 18 on normal screens, 12 on small
	 * screens, and 20 on any other bucket. The font, black text color and 15-pixel padding are the
	 * same in every branch.
	 */
	private void styleCell(TextView cell){
		 if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
			       Configuration.SCREENLAYOUT_SIZE_NORMAL){
				 cell.setTypeface(roboto);
				 cell.setTextSize(18);
				 cell.setTextColor(Color.BLACK);
				 cell.setPadding(15,15,15,15);
			 }
			 else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
				       Configuration.SCREENLAYOUT_SIZE_SMALL){
				 cell.setTypeface(roboto);
				 cell.setTextSize(12);
				 cell.setTextColor(Color.BLACK);
				 cell.setPadding(15,15,15,15);
			 }
		
		      else{
		    	  cell.setTypeface(roboto);
				 cell.setTextSize(20);
				 cell.setTextColor(Color.BLACK);
				 cell.setPadding(15,15,15,15);
		      }
	}
	
	/**
	 * Header cells use the same buckets with larger text: 27 on normal, 14 on small, and 30
	 * otherwise.
	 */
	private void sizeCell(TextView cell){
		if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
			       Configuration.SCREENLAYOUT_SIZE_NORMAL){
				
				 cell.setTextSize(27);
				
			 }
			 else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
				       Configuration.SCREENLAYOUT_SIZE_SMALL){
				
				 cell.setTextSize(14);
				 
			 }
			 else{
					  cell.setTextSize(30);			 
		      }
	}
	/**
	 * Populates a <code>TableLayout</code> by creating rows and cells
	 * and adding them to the table.
	 */
	public void populate() {
		headerRow = new TableRow(context);

		labels[0] = context.getString(R.string.pseudo);
		labels[1] = context.getString(R.string.score);
		labels[2] = context.getString(R.string.date);
		labels[3] = context.getString(R.string.durée_sessions);

		for (int i = 0; i < 4; i++) {
			headerCell = new TextView(context);
			headerCell.setPadding(15, 15, 15, 15);
			headerCell.setText(labels[i]);
			headerRow.addView(headerCell);
			headerCell.setTypeface(roboto);
			sizeCell(headerCell);
			headerCell.setTextColor(Color.BLACK);
			headerRow.setBackgroundColor(headerColor);
		}
		// The header row is added before any score row, so it stays at the top of the table.
		table.addView(headerRow);
		int k = 0;
		try {
			// Integer division keeps only whole groups of four, so 10 values give 2 rows that read
			// indices 0 to 7. k walks the flat array: the three pre-increments move through a
			// row's cells, and the k++ at the end of the row moves to the next row's first value.
			for (int i = 0; i < data.getValues().length / 4; i++) {
				bodyRow = new TableRow(context);
				bodyCell = new TextView(context);
				bodyCell.setText(data.getValues()[k]);
				bodyRow.addView(bodyCell);
				styleCell(bodyCell);
				

				bodyCell = new TextView(context);
				bodyCell.setText(data.getValues()[++k]);
				bodyRow.addView(bodyCell);
				styleCell(bodyCell);

				bodyCell = new TextView(context);
				bodyCell.setText(data.getValues()[++k]);
				bodyRow.addView(bodyCell);
				styleCell(bodyCell);

				bodyCell = new TextView(context);
				bodyCell.setText(data.getValues()[++k]);
				bodyRow.addView(bodyCell);
				styleCell(bodyCell);
				bodyRow.setBackgroundColor(Color.WHITE);
				

				table.addView(bodyRow);
				k++;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
}
