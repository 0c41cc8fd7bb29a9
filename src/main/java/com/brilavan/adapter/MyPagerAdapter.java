/*
 * Supplies the pager's two pages, creating each page's fragment when the pager first asks for it.
 */
package com.brilavan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brilavan.greeknewspapersandnews.FragmentBestNews;
import com.brilavan.greeknewspapersandnews.FragmentFavorilerim2;

// Page 0 the newspapers, page 1 the favourites.
public class MyPagerAdapter extends FragmentPagerAdapter {

	public MyPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * FragmentPagerAdapter calls this only when no fragment is stored under the page's tag, so
	 * each page is built once per fragment manager.
	 */
	@Override
	public Fragment getItem(int position) {
		// Any position other than 1 gives the newspapers page; with a count of 2, only 0 reaches
		// it.
		if (position == 1) {
			return new FragmentFavorilerim2();
		}
		return new FragmentBestNews();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
