/*
 * Gson-mapped detail of a shopping item: a description text, a list of image URLs and a QR code
 * URL, each read from the JSON key named in its annotation.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingItemDetailInfo {

	@SerializedName("description")
	private String description;
	/**
	 * Stays null when the JSON has no imageList key, so callers check for null before iterating.
	 */
	@SerializedName("imageList")
	private List<String> imageList;
	@SerializedName("qrCodeUrl")
	private String qrCodeUrl;

	public String getDescription() {
		return this.description;
	}

	public List<String> getImageList() {
		return this.imageList;
	}

	public String getQrCodeUrl() {
		return this.qrCodeUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageList(List<String> imageList) {
		this.imageList = imageList;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}
}
