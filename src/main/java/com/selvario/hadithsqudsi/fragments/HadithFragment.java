/*
 * Shows one hadith's Arabic text and translation, picked by the zero-based position that
 * newInstance stores in the arguments. onCreateView finds string resources by a built name. It
 * sets the Arabic text in a font loaded from assets, reshaping it first on 1.x and 2.x releases,
 * and renders the translation as HTML. It then calls refreshDisplay, which reads the
 * "displayIndice" preference that DisplayFragment writes and shows the Arabic, the translation or
 * both. refreshDisplay can be called again to apply a changed preference.
 */
package com.selvario.hadithsqudsi.fragments;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvario.hadithsqudsi.R;
import com.selvario.hadithsqudsi.utils.ArabicUtilities;

public class HadithFragment extends Fragment {

	/**
	 * Stays null until onCreateView runs; refreshDisplay checks this before touching the views.
	 */
	private TextView txtArabic = null;
	private TextView txtTrans  = null;
	
	public static final HadithFragment newInstance(int position) {
		HadithFragment fragment = new HadithFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("position", position);

		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hadith, container, false);

		int pos = getArguments().getInt("position");
		
		// Position 0 resolves to "hadith1_arabic" and "hadith1_translation". If no such resource
		// exists, getIdentifier returns 0 and the getString calls below throw.
		int resIDArabic       = getResources().getIdentifier("hadith" + (pos+1) + "_arabic", "string", getActivity().getPackageName());
		int resIDTransl       = getResources().getIdentifier("hadith" + (pos+1) + "_translation", "string", getActivity().getPackageName());
		Typeface type         = Typeface.createFromAsset(getActivity().getAssets(), "arabic.ttf");
		
		txtArabic  = view.findViewById(R.id.hadithArabic);		
		if (isArabicSupported())
			txtArabic.setText(getString(resIDArabic));		
		else
			txtArabic.setText(ArabicUtilities.reshapeSentence(getString(resIDArabic)));
		
		txtArabic.setTypeface(type);
		
		txtTrans   = view.findViewById(R.id.hadithTranslation);
		txtTrans.setText(Html.fromHtml(getString(resIDTransl)));			
		// Applies the saved display mode to the newly created views.
		refreshDisplay();	

		return view;
	}

	/**
	 * Display the Arabic text, the translation, or both depending on user's preference 
	 */
	public void refreshDisplay() {
		
		// Called before onCreateView has assigned the views, the method logs and returns without
		// reading preferences.
		if ((this.txtArabic == null) || (this.txtTrans == null)) {
			Log.e("", "can't refresh display" );
			return;
		}
		
		Log.e("", "we refresh display" );
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The default 2 shows both texts when nothing is saved. Any value outside 0 to 2 falls to
		// the default branch and leaves visibility as it was.
		int indice              = prefs.getInt("displayIndice", 2);
		
		switch(indice) {
			case 0:
				txtTrans.setVisibility(View.GONE);
				txtArabic.setVisibility(View.VISIBLE);
				break;
			
			case 1:				
				txtTrans.setVisibility(View.VISIBLE);
				txtArabic.setVisibility(View.GONE);
				break;
			
			case 2:
				txtTrans.setVisibility(View.VISIBLE);
				txtArabic.setVisibility(View.VISIBLE);
				break;
				
			default:
				break;
		}
	}
	
	private boolean isArabicSupported() {
		
		// A release such as "2.3.3" returns false and gets reshaped text; "4.4" returns true.
		String version = Build.VERSION.RELEASE;
		
		if ((version.startsWith("1.")) || (version.startsWith("2.")))
			return false;
		
		return true;
	}
}
