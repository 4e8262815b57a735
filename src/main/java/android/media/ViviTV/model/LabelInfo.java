/*
 * Plain data holder for one label: its title, two ids, an image URL and a background image URL.
 * The @SerializedName annotations let Gson fill the fields from JSON keys such as "labelarrid",
 * "labelID" and "imgUrl", which differ from the Java field names. The nested LabelResult is the
 * Gson target for a response whose "list" array holds these labels.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LabelInfo implements Serializable {
	@SerializedName("labelarrid")
	private String labelArrId;
	@SerializedName("labelID")
	private String labelId;
	@SerializedName("title")
	private String title;
	@SerializedName("imgUrl")
	private String imageUrl;
	@SerializedName("bgImgUrl")
	private String bgImageUrl;

	/**
	 * Gson can build instances through this no-argument constructor; every field starts null until
	 * set.
	 */
	public LabelInfo() {
	}

	public LabelInfo(String title, String labelId) {
		this.title = title;
		this.labelId = labelId;
	}

	/**
	 * imageUrl stays null here; only the background image is given.
	 */
	public LabelInfo(String title, String labelId, String bgImageUrl) {
		this.title = title;
		this.labelId = labelId;
		this.bgImageUrl = bgImageUrl;
	}

	/**
	 * The bgImgUrl argument is stored as bgImageUrl by this
	 * constructor.
	 */
	public LabelInfo(String title, String labelId, String labelarrId, String bgImgUrl) {
		this.title = title;
		this.labelId = labelId;
		this.labelArrId = labelarrId;
		this.bgImageUrl = bgImgUrl;
	}

	public String getBgImageUrl() {
		return bgImageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLabelArrId() {
		return labelArrId;
	}

	public String getLabelId() {
		return labelId;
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

	public void setLabelArrId(String labelArrId) {
		this.labelArrId = labelArrId;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Wraps a JSON object whose "list" key holds an array of labels; Gson leaves labelInfoList
	 * null when that key is absent, so callers should check before iterating.
	 */
	public static class LabelResult {

		@SerializedName("list")
		private List<LabelInfo> labelInfoList;

		public List<LabelInfo> getLabelInfoList() {
			return labelInfoList;
		}

		public void setLabelInfoList(List<LabelInfo> labelInfoList) {
			this.labelInfoList = labelInfoList;
		}

	}

}
