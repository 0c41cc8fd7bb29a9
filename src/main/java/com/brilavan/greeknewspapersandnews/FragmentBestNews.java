/*
 * Lists the newspapers from the shared cache and handles two kinds of tap. A row starts a view
 * intent on the paper's URL. The favourite icon writes the paper to the database. Subclasses
 * change the rows through getDataList and the icon action through onClick.
 */
package com.brilavan.greeknewspapersandnews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.brilavan.adapter.CategoryAdapter;
import com.brilavan.model.CategoryModel;

import java.util.List;

// Page 0: the newspapers. A row opens its paper, its icon adds the paper to the favourites.
public class FragmentBestNews extends ListFragment implements View.OnClickListener {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The fragment itself is the icon listener, so an onClick override changes what every icon
		// on its page does.
		setListAdapter(new CategoryAdapter(getActivity(), getDataList(), this));
	}

	// The rows of this page.
	protected List<CategoryModel> getDataList() {
		return MainActivity.cache.getBestNewsDataList();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		CategoryModel model = (CategoryModel) l.getItemAtPosition(position);
		// ACTION_VIEW on the paper's http URL lets the system choose the app that opens it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
	}

	@Override
	public void onClick(View v) {
		// The tag is the row's model, set by CategoryAdapter; adding an already saved paper is
		// ignored by the database.
		MainActivity.favoriHelper.addFavori((CategoryModel) v.getTag());
	}
}
