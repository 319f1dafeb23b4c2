/*
 * Shows a single-choice dialog of three display modes, with the stored "displayIndice" value
 * preselected (2 if none is saved). Tapping a row only changes indiceChecked. OK writes that value
 * to the default shared preferences and then calls the host activity's Communicator with
 * Type.DISPLAY_SELECTED. Cancel closes the dialog without saving. The host activity must implement
 * Communicator, or the cast in onCreateDialog fails.
 */
package com.selvario.hadithsqudsi.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;

import com.selvario.hadithsqudsi.Communicator;
import com.selvario.hadithsqudsi.R;
import com.selvario.hadithsqudsi.utils.Type;

public class DisplayFragment extends DialogFragment {

	private Communicator communicator;
	private SharedPreferences prefs;
	private Context context;
	/**
	 * The pending choice: 0 is Arabic only, 1 is translation only and 2 is both. This matches the
	 * order of choices and the switch in HadithFragment.refreshDisplay.
	 */
	private int indiceChecked;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		super.onCreateDialog(savedInstanceState);
		
		context        = getActivity(); 
		communicator   = (Communicator)getActivity();
		prefs          = PreferenceManager.getDefaultSharedPreferences(context);
		indiceChecked  = prefs.getInt("displayIndice", 2);
		
		// Array order defines the saved index, so reordering changes what each stored value means.
		String[] choices = {
				context.getString(R.string.arabic_only),
				context.getString(R.string.translation_only),
				context.getString(R.string.arabic_and_translation)
		};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(R.string.display));
		
		builder.setSingleChoiceItems(choices, indiceChecked, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				indiceChecked = which;
			}
		});
		
		// The listener does nothing, so Cancel dismisses the dialog and leaves the saved
		// preference unchanged.
		builder.setNegativeButton(R.string.cancel, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
		
			}
		});
		
		builder.setPositiveButton(R.string.ok, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				SharedPreferences.Editor edit = prefs.edit();
				edit.putInt("displayIndice", indiceChecked);
				// commit writes synchronously, so the new index is stored before respond triggers
				// anything that reads the preference.
				edit.commit();
				
				communicator.respond(Type.DISPLAY_SELECTED, null);
			}
		});
		
		return builder.create();
	}

}
