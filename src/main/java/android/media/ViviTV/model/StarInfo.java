/*
 * Serializable entry for a star, with a title, image URL and background image URL that Gson fills
 * from JSON; the nested StarResult wraps a list of these.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StarInfo implements Serializable {

	/**
	 * Has no SerializedName, so Gson matches it by the field name labelarrId itself.
	 */
	private String labelarrId;
	@SerializedName("title")
	private String title;
	/**
	 * The JSON keys imgUrl and bgImgUrl fill the fields imageUrl and bgImageUrl.
	 */
	@SerializedName("imgUrl")
	private String imageUrl;
	@SerializedName("bgImgUrl")
	private String bgImageUrl;

	public String getBgImageUrl() {
		return bgImageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLabelarrId() {
		return labelarrId;
	}

	public String getTitle() {
		return title;
	}

	public void setBgImageUrl(String bgImageUrl) {
		this.bgImageUrl = bgImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLabelarrId(String labelarrId) {
		this.labelarrId = labelarrId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Static, so Gson can build it without a StarInfo instance; it reads the JSON array under the
	 * key list.
	 */
	public static class StarResult {

		@SerializedName("list")
		private List<StarInfo> starInfoList;

		public List<StarInfo> getStarInfoList() {
			return starInfoList;
		}

		public void setStarInfoList(List<StarInfo> starInfoList) {
			this.starInfoList = starInfoList;
		}

	}

}
