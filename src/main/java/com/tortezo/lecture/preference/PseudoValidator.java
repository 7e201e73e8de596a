/*
 * Checks the text typed as a pseudo and either rejects it, restoring the given hint, or saves it
 * under the "Pseudo" key that AppSettings reads; every outcome shows a short toast and clears the
 * field.
 */
package com.tortezo.lecture.preference;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

public class PseudoValidator 
{
	/**
	 * Vérifie puis sauvegarde le pseudo 
	 */

	// OBJETS 
	private PreferenceWriter writer;
	private Context context;

	public PseudoValidator(Context aContext)
	{
		this.context = aContext;
		this.writer = new PreferenceWriter(context);
	}

	public void savePseudo(EditText pseudoEdit, String pseudoHint, String alertVide,String alertFormat,String alertReussite)
	{
		if(pseudoEdit.getText().toString().equals(""))
		{ 
			Toast.makeText(context, alertVide, Toast.LENGTH_SHORT).show();
			pseudoEdit.setText("");
			pseudoEdit.setHint(pseudoHint);
		}
		else if(pseudoEdit.getText().toString().startsWith(" "))  
		{							
			// Only a leading space is refused: " Ann" is rejected, while "Ann " is saved as typed.
			Toast.makeText(context, alertFormat, Toast.LENGTH_SHORT).show();
			pseudoEdit.setText("");
			pseudoEdit.setHint(pseudoHint);
		}
		else
		{
			writer.saveString("Pseudo", pseudoEdit.getText().toString());
			pseudoEdit.setHint(pseudoEdit.getText().toString());
			Toast.makeText(context, alertReussite+" "+pseudoEdit.getText().toString(), Toast.LENGTH_SHORT).show();
			// Cleared last, since the save, the hint and the toast above all read the typed text.
			pseudoEdit.setText("");
		}
	}
}
