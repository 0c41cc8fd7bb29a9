package com.brilavan.greeknewspapersandnews;

import android.os.Bundle;
import android.view.View;

import com.brilavan.model.CategoryModel;

import java.util.List;

// Page 1: the saved papers. A row opens its paper as on page 0, its icon removes the paper.
public class FragmentFavorilerim2 extends FragmentBestNews {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MainActivity reaches this page through this static field; each new instance replaces the
		// last.
		MainActivity.fragmentFavoriObj = this;
	}

	// Reloaded from the database each time onActivityCreated runs; MainActivity re-runs it with
	// null once the interstitial is hidden.
	@Override
	protected List<CategoryModel> getDataList() {
		List<CategoryModel> favoriDataList = MainActivity.cache.getFavoriDataList();
		// The cached list is refilled in place, so the cache keeps holding the same list object.
		favoriDataList.clear();
		favoriDataList.addAll(MainActivity.favoriHelper.getFavoriList());
		return favoriDataList;
	}

	@Override
	public void onClick(View v) {
		MainActivity.favoriHelper.deleteFavori((CategoryModel) v.getTag());
		onActivityCreated(null);
	}
}
