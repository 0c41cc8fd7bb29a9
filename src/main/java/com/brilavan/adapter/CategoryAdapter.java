/*
 * Builds one list row per CategoryModel, reusing a recycled row when the list passes one. It fills
 * the logo, name and favourite icon from the model. The icon's click goes to the listener handed
 * in by the hosting fragment, so the same adapter serves both pages with a different icon action.
 */
package com.brilavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavan.greeknewspapersandnews.R;
import com.brilavan.model.CategoryModel;

import java.util.List;

// A row a paper: logo, name and favourite icon. The icon carries its paper as tag for the listener.
public class CategoryAdapter extends ArrayAdapter<CategoryModel> {
	/**
	 * Shared by every row; each fragment passes itself, so the icon adds on page 0 and removes on
	 * page 1.
	 */
	private View.OnClickListener favoriClickListener;

	public CategoryAdapter(Context context, List<CategoryModel> list, View.OnClickListener favoriClickListener) {
		super(context, R.layout.category_row, list);
		this.favoriClickListener = favoriClickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Only a new row is inflated, with attachToRoot false because the ListView adds the row
		// itself.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.category_row, parent, false);
		}
		CategoryModel model = getItem(position);
		((ImageView) row.findViewById(R.id.image)).setImageResource(model.getImageId());
		((TextView) row.findViewById(R.id.name)).setText(model.getName());
		ImageView imageFavori = row.findViewById(R.id.image_favori);
		imageFavori.setImageResource(model.getImageAddFavoriId());
		// Set on every bind, so a recycled row never keeps the previous paper's tag or listener.
		imageFavori.setTag(model);
		imageFavori.setOnClickListener(favoriClickListener);
		return row;
	}
}
