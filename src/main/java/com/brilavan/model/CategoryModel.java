package com.brilavan.model;

// One newspaper: its add-to-favourites icon, name, URL and logo.
public class CategoryModel {
	private int imageAddFavoriId;
	private String name;
	private String url;
	private int imageId;

	// The last argument is empty in every call and nothing reads it, so it is not kept.
	public CategoryModel(int imageAddFavoriId, String name, String url, int imageId, String description) {
		this.imageAddFavoriId = imageAddFavoriId;
		this.name = name;
		this.url = url;
		this.imageId = imageId;
	}

	public int getImageAddFavoriId() {
		return imageAddFavoriId;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public int getImageId() {
		return imageId;
	}
}
